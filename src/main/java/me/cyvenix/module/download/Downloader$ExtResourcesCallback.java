package me.cyvenix.module.download;

import java.util.List;

import me.cyvenix.model.api.ResourcesCallback;
import me.cyvenix.module.error.ErrorHelper;

/**
 * Starts a volume's resource loop once its list arrives.
 */
class Downloader$ExtResourcesCallback extends ResourcesCallback {
	final Downloader downloader;

	private Downloader$ExtResourcesCallback(Downloader downloader) {
		super();
		this.downloader = downloader;
	}

	Downloader$ExtResourcesCallback(Downloader downloader, byte unused) {
		this(downloader);
	}

	@Override
	public final void onFailure(Exception exception) {
		super.onFailure(exception);
		ErrorHelper.showError(downloader.context, exception);
		downloader.callback.onError(exception);
	}

	@Override
	public final void onResources(List resources) {
		super.onResources(resources);
		// The index is reset before the list is replaced and the first download is queued.
		downloader.resourceIndex = 0;
		downloader.resources = resources;
		Downloader.downloadNextResource(downloader);

	}
}
