package me.cyvenix.module.download;

/**
 * All methods are called on DownloadHelper's handler thread.
 */
public abstract interface DownloadHelper$ICallback {
	public abstract void onVolumeStarted(int position);

	public abstract void onProgress(int position, int total);

	public abstract void onFinished();

	public abstract void onError(Exception exception);
}
