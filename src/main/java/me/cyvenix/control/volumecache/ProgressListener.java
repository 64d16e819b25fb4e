package me.cyvenix.control.volumecache;

/**
 * Receives progress text and completion from the volume caching steps. showError also carries
 * ordinary progress messages.
 */
public interface ProgressListener {

    public void onStart();

    public void showError(String error);

    public void showMessage(String message);

    public void onItemDone();

    public void onFinish();

}
