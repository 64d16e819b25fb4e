package me.cyvenix.module.download;

import java.io.File;

import me.cyvenix.model.bean.Volume;

import org.apache.commons.io.FileUtils;

/**
 * Turns one Downloader's events into DownloadHelper messages for the volume that was current when
 * it was built.
 */
class DownloadHelper$DownloaderCallback implements Downloader$ICallback {
	final DownloadHelper helper;
	private Volume volume;

	private DownloadHelper$DownloaderCallback(DownloadHelper helper) {
		this.helper = helper;
		// Captured once, so later messages still name this volume after currentIndex moves on.
		volume = ((Volume) helper.volumes.get(helper.currentIndex));
	}

	/**
	 * The byte argument is ignored; it only gives this constructor a distinct signature.
	 */
	DownloadHelper$DownloaderCallback(DownloadHelper helper, byte unused) {
		this(helper);
	}

	@Override
	public final void onFinished() {
		// arg1 is the index before advancing plus one. Finishing volume 0 of 3 delivers 1.
		helper.handler.sendMessage(helper.handler.obtainMessage(1,
				helper.currentIndex + 1, helper.volumes.size(), volume));
		// continue with the next volume, or report that all are done
		if (helper.currentIndex < helper.volumes.size() - 1) {
			helper.currentIndex = helper.currentIndex + 1;
			helper.startDownload();
		} else {
			helper.handler.sendMessage(helper.handler.obtainMessage(3));
		}

	}

	@Override
	public final void onError(Exception exception) {
		FileUtils.deleteQuietly(new File(helper.bookDirectory + "/" + volume.getVolumeID()));
		// A manual stop ends the run as finished, not as an error.
		if ((exception instanceof ManualStopException)) {
			helper.handler.sendMessage(helper.handler.obtainMessage(3));
		} else {
			helper.handler.sendMessage(helper.handler.obtainMessage(4,
					exception));
		}

	}

	@Override
	public final void onProgress(int position, int total) {
		helper.handler.sendMessage(helper.handler.obtainMessage(2, position, total,
				volume));
	}
}
