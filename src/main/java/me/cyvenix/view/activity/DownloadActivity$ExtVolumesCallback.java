package me.cyvenix.view.activity;

import java.io.File;
import java.util.List;

import me.cyvenix.Constants;
import me.cyvenix.model.api.VolumesCallback;
import me.cyvenix.model.dao.DBHelper;
import me.cyvenix.module.error.ErrorHelper;

// 实现：分卷回调接口
class DownloadActivity$ExtVolumesCallback extends VolumesCallback {

		final DownloadActivity activity;

		 DownloadActivity$ExtVolumesCallback(DownloadActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onFailure(Exception e) {
			super.onFailure(e);

			// 加载完成
            DownloadActivity.showLoadError(activity);

			// 显示错误信息
			ErrorHelper.showError(activity.getApplicationContext(), e);

		}

		@Override
		public void onVolumes(List volumes) {
			super.onVolumes(volumes);

			// 更新UI
			if (volumes.isEmpty()) {
                DownloadActivity.showNoVolumes(activity);
			} else {
                DownloadActivity.showVolumes(activity);
                // book and downloadDir must be set before refresh(), which scans downloadDir
                // whenever book is set.
                activity. adapter.volumes = volumes;
                activity. adapter.book = activity.book;
                activity. adapter.downloadDir = new File(Constants.bookDir
                        + "/" + activity.book.getBookID());
                activity. adapter.refresh();
				// Volumes are saved to the database only when the list is non-empty.
				DBHelper.getInstance().saveOrUpdateList(volumes);
			}

		}

	}
