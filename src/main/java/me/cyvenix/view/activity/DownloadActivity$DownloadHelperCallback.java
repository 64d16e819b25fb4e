package me.cyvenix.view.activity;

import com.Sora.SLNovel.R;

import java.text.DecimalFormat;

import me.cyvenix.module.download.DownloadHelper$ICallback;
import me.cyvenix.module.error.ErrorHelper;
import me.cyvenix.view.dialog.DownloadProgressDialog;

// 实现：分卷下载提供者的回调接口
	class DownloadActivity$DownloadHelperCallback implements
			DownloadHelper$ICallback {

		final DownloadActivity activity;
		private DecimalFormat percentFormat;
		/**
		 * The 1-based volume number shown in the progress text.
		 */
		private int currentVolume;

		 DownloadActivity$DownloadHelperCallback(DownloadActivity activity) {
			this.activity = activity;
			currentVolume = 1;
			percentFormat = new DecimalFormat("##%");
		}

		/**
		 * onFinish and onError both end the download state, hide the dialog, clear the selection
		 * and rescan the folder.
		 */
		@Override
		public void onFinished() {

			// 清除选择
            activity. downloading = false;

			// 强制刷新
            activity. progressDialog.hide();
            activity. adapter.clearSelection ();
            activity. adapter.refresh();

		}

		@Override
		public void onVolumeStarted(int position) {

			// 更新视图
            activity. downloading = true;
			// position is 0-based, so the first volume shows as 1.
			currentVolume = position + 1;

			// 强制刷新
            activity. adapter.refresh();

		}

		@Override
		public void onProgress(int page, int count) {

			// 计算百分比
			String progress = percentFormat.format((float) page / count);

			// 更新进度
            activity. downloading = true;
            DownloadProgressDialog progressDialog = activity.progressDialog;
            progressDialog.message = activity.getString(R.string.activity_download_progress,
                    currentVolume, progress);
            // The message is stored on progressDialog even when no dialog exists yet.
            if (progressDialog.dialog != null) {
                progressDialog.dialog.setMessage(progressDialog.message);
            }

			// 强制刷新
            activity. adapter.refresh();

		}

		@Override
		public void onError(Exception e) {

			// 清除选择
            activity. downloading = false;

			// 强制刷新
            activity. progressDialog.hide();
            activity. adapter.clearSelection ();
            activity. adapter.refresh();

			// 显示错误信息
			ErrorHelper.showError(activity.getApplicationContext(), e);

		}

	}
