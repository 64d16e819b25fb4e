package me.cyvenix.control.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

// 类：视图存储器
public class DownloadItemAdapter$ViewHolder extends
			RecyclerView.ViewHolder {

		/**
		 * The injected click listeners read this at click time to reach adapter.callback.
		 */
		final DownloadItemAdapter adapter;

		@InjectView(R.id.title_text)
		public TextView titleText;
		@InjectView(R.id.createtime_tv)
		public TextView createTimeText;
		@InjectView(R.id.cover_image)
		public ImageView coverImage;
		@InjectView(R.id.download_check)
		public CheckBox downloadCheck;
		@InjectView(R.id.delete_image)
		public ImageView deleteImage;

		/**
		 * The adapter is stored before injection, and the row views are bound from the inflated
		 * item view.
		 */
		public DownloadItemAdapter$ViewHolder(DownloadItemAdapter adapter, View view) {

			// 依赖关系
			super(view);
			this.adapter = adapter;

			// 初始化
			ButterKnife.inject(this, view);
		}

	}
