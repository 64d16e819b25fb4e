package me.cyvenix.control.volumecache;

/**
 * Receives progress text and completion from the volume caching steps.
 */
public interface ProgressListener {

    public void onStart();

    public void showProgress(String message);

    public void showMessage(String message);

    public void onItemDone();

    public void onFinish();

}
