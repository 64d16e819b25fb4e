package me.cyvenix.view.activity;

import java.util.Set;

import me.cyvenix.control.adapter.DownloadItemAdapter$ICallback;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.view.dialog.DownloadDeleteDialog;

// 事件类：卷选择
class DownloadActivity$DownloadItemAdapterCallback implements
			DownloadItemAdapter$ICallback {

		final DownloadActivity activity;

		 DownloadActivity$DownloadItemAdapterCallback(DownloadActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(int position) {

			// 选择操作
			Volume volume = activity.adapter.getVolume(position);
            // Stamps the book ID on the volume, as onItemDeleteClick does, because the delete
            // callback builds the folder path from volume.getBookID().
            volume.setBookID(activity. book.getBookID());

			// 无法选择
			if (!activity.adapter. downloadedIds.contains(volume.getVolumeID())) {

				// 切换选择状态
				boolean selected = !activity.adapter.selectedIds
						.contains(activity.adapter.getVolume(position).getVolumeID());
				Set ids = activity.adapter.selectedIds;
				int id = activity.adapter.getVolume(position).getVolumeID();
				// Toggles the ID: it is added when absent and removed when present.
				if (selected) {
					ids.add(id);
				} else {
					ids.remove(id);
				}

				// 刷新UI
                activity. adapter.refresh();

			}

		}

		@Override
		public void onItemDeleteClick(int position) {

			// 删除下载好的文件
			Volume volume = activity.adapter.getVolume(position);
            volume.setBookID(activity. book.getBookID());
			// Files are removed only after the user confirms in the dialog.
			DownloadDeleteDialog dialog = DownloadDeleteDialog.newInstance
                    ( new DownloadActivity$VolumeDeleteDialogCallback( activity, volume));
			dialog.show(activity.getFragmentManager(),
					"DownloadDeleteDialog");

		}

	}
