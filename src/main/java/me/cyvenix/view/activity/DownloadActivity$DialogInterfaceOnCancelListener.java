package me.cyvenix.view.activity;

import android.content.DialogInterface;

import me.cyvenix.module.download.DownloadHelper;

// 实现：对话框的回调接口
	class DownloadActivity$DialogInterfaceOnCancelListener
			implements
			DialogInterface.OnCancelListener {

		final DownloadActivity activity;

		DownloadActivity$DialogInterfaceOnCancelListener(
				DownloadActivity activity) {
			this.activity = activity;
		}

		/**
		 * Cancelling the progress dialog drops the selection and sets the stopped flag on the
		 * downloader of the helper from getInstance.
		 */
		@Override
		public void onCancel(DialogInterface dialog) {

			// 清除所有选择
            activity. adapter.clearSelection ();

			// 取消下载
			DownloadHelper helper = DownloadHelper.getInstance(activity.getApplicationContext());
			helper. downloader.stopped = true;

		}

	}
