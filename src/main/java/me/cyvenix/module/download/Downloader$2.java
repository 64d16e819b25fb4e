package me.cyvenix.module.download;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import me.cyvenix.model.api.ApiHelper;
import me.cyvenix.model.bean.Resource;

import org.apache.commons.io.FileUtils;

/**
 * Handles one resource per run. The same instance is re-queued and reads resourceIndex fresh each
 * time. Index 0 is read unconditionally, so the list must not be empty.
 */
class Downloader$2 implements Runnable {
	final Downloader downloader;

	Downloader$2(Downloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public void run() {
		Resource resource = (Resource) (downloader.resources
				.get(downloader.resourceIndex));
		try {
			// Resources are stored relative to the book directory, not the volume directory.
			File file = new File(downloader.bookDirectory + "/"
					+ resource.getContent());
			String basePath = downloader.bookDirectory.getCanonicalPath();
			// getCanonicalPath resolves ".." first. The added separator keeps a sibling such as
			// books/123 from passing for books/12.
			if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
				throw new IOException("Resource path outside book directory: "
						+ resource.getContent());
			}
			FileUtils.copyInputStreamToFile(((HttpURLConnection) new URL(ApiHelper
					.getDownloadUrl(resource.getContent())).openConnection())
					.getInputStream(), file);
			// The flag is checked only after a file is written, so the file in progress is not
			// interrupted. After the last resource it is no longer read.
			if (downloader.stopped)
				throw new ManualStopException();
			// No progress is sent for the last resource; the chapters step reports size + 1 next.
			if (downloader.resourceIndex >= downloader.resources.size() - 1) {
				Downloader.requestChapters(downloader);
			} else {
				// Reports resourceIndex + 1 before advancing. After index 0 of 10 resources it
				// sends 1 of 14.
				downloader.handler.sendMessage(downloader.handler.obtainMessage(
								1, downloader.resourceIndex + 1,
								downloader.resources.size() + 4));
				downloader.resourceIndex = downloader.resourceIndex + 1;
				downloader.executor.execute(this);
			}
		} catch (IOException e) {
			e.printStackTrace();
			downloader.callback.onError(e);
		} catch (ManualStopException e) {
			e.printStackTrace();
			downloader.callback.onError(e);
		}
	}
}
