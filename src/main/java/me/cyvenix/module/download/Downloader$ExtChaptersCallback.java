package me.cyvenix.module.download;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.cyvenix.model.api.ChaptersCallback;
import me.cyvenix.module.error.ErrorHelper;

import org.apache.commons.io.FileUtils;

/**
 * Saves the volume's chapter list, reports size + 1, then continues with saveVolumeInfo.
 */
class Downloader$ExtChaptersCallback extends ChaptersCallback {
	final Downloader downloader;

	private Downloader$ExtChaptersCallback(Downloader downloader) {
		super();
		this.downloader = downloader;
	}

	Downloader$ExtChaptersCallback(Downloader downloader, byte unused) {
		this(downloader);
	}

	@Override
	public final void onFailure(Exception exception) {
		super.onFailure(exception);
		ErrorHelper.showError(downloader.context, exception);
		downloader.callback.onError(exception);
	}

	@Override
	public final void onChapters(List chapters) {
		try {
			FileUtils.writeStringToFile(
					new File(downloader.volumeDirectory + "/"
							+ "info/chapters.json"), JSON
							.toJSONString(chapters));
			downloader.handler.sendMessage(downloader.handler.obtainMessage(1,
					downloader.resources.size() + 1,
					downloader.resources.size() + 4));
			Downloader.saveVolumeInfo(downloader);
		} catch (IOException e) {
			e.printStackTrace();
			// Called directly on the thread delivering this callback, not through the handler.
			downloader.callback.onError(e);
		}
	}
}
