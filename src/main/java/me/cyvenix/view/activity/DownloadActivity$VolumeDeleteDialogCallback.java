package me.cyvenix.view.activity;

import com.Sora.SLNovel.R;

import java.io.File;

import me.cyvenix.Constants;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.view.dialog.DownloadDeleteDialog;

import org.apache.commons.io.FileUtils;

// 实现：分卷对话框的回调接口
	class DownloadActivity$VolumeDeleteDialogCallback implements
			DownloadDeleteDialog.ICallback {

		final DownloadActivity activity;
		private Volume volume;

		 DownloadActivity$VolumeDeleteDialogCallback(DownloadActivity activity, Volume volume) {
			this.activity = activity;
			this.volume = volume;
		}

		/**
		 * Runs after the user confirms deleting one volume's folder.
		 */
		@Override
		public void onConfirm() {

			// 删除目录
			try {

				// 文件夹
				File dir = new File(Constants.bookDir + "/"
						+ volume.getBookID() + "/"
						+ volume.getVolumeID());
				// The folder is bookDir/bookID/volumeID, the same digit-named folder the
				// adapter scans.
				FileUtils.forceDelete(dir);

				// 消息
				ToastUtil.showToast(activity.getApplicationContext(),
						R.string.activity_download_delete_success);

			} catch (Exception e) {
				// A failure only prints the stack trace and shows no toast. The finally block
				// still rescans so the row matches what is left on disk.
				e.printStackTrace();
			} finally {

				// 更新UI
                activity. adapter.refresh();

			}

		}

	}
