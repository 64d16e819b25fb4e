package me.cyvenix.control.adapter;

/**
 * Neither method is called while the adapter's callback is null.
 */
public interface DownloadVolumeItemAdapter$ICallback {
    public abstract void onItemClick(int i);
    public abstract void onItemDeleteClick(int i);
}
