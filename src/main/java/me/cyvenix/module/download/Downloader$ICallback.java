package me.cyvenix.module.download;

/**
 * onProgress and onFinished arrive through the handler; onError may be called from any thread.
 */
public abstract interface Downloader$ICallback {
	public abstract void onFinished();

	public abstract void onProgress(int position, int total);

	public abstract void onError(Exception exception);
}
