package me.cyvenix.module.download;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import me.cyvenix.model.api.ApiHelper;

import org.apache.commons.io.FileUtils;

/**
 * Cover step, run on the executor. It saves cover.jpg in the volume directory, reports size + 3,
 * then writes the book info.
 */
class Downloader$1 implements Runnable {
	final Downloader downloader;

	Downloader$1(Downloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public void run() {
		File coverFile = new File(downloader.volumeDirectory + "/cover.jpg");
		try {
			FileUtils.copyInputStreamToFile(((HttpURLConnection) new URL(ApiHelper
					.getDownloadUrl("/" + downloader.volume.getCover()))
					.openConnection()).getInputStream(), coverFile);
			downloader.handler
					.sendMessage(downloader.handler.obtainMessage(1,
							downloader.resources.size() + 3,
							downloader.resources.size() + 4));
			Downloader.saveBookInfo(downloader);
		} catch (IOException e) {
			e.printStackTrace();
			// Called on the executor thread, not through the handler.
			downloader.callback.onError(e);
		}

	}
}
