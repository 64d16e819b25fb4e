package me.cyvenix.control.adapter;

// 类：回调接口
public interface DownloadItemAdapter$ICallback {
		/**
		 * Both methods receive the adapter position of the tapped row.
		 */
		void onItemDeleteClick(int position);

		void onItemClick(int position);
	}
