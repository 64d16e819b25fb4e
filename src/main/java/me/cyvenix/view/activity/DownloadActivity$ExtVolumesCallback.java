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
		public void onError(Exception e) {
			super.onError(e);

			// 加载完成
            DownloadActivity.showLoadError(activity);

			// 显示错误信息
			ErrorHelper.handle(activity.getApplicationContext(), e);

		}

		@Override
		public void onVolumesLoaded(List volumes) {
			super.onVolumesLoaded(volumes);

			// 更新UI
			if (volumes.isEmpty()) {
                DownloadActivity.showNoVolumes(activity);
			} else {
                DownloadActivity.showVolumes(activity);
                // book and downloadDir must be set before refresh(), which scans downloadDir
                // whenever book is set.
                activity. adapter.volumes = volumes;
                activity. adapter.book = activity.book;
                activity. adapter.downloadDir = new File(Constants.DOWNLOAD_PATH
                        + "/" + activity.book.getBookID());
                activity. adapter.refresh();
				// Volumes are saved to the database only when the list is non-empty.
				DBHelper.getInstance().saveVolumes(volumes);
			}

		}

	}
