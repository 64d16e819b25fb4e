package me.cyvenix.control.adapter;

/**
 * Stored in ChapterItemAdapter.callback. Clicks are dropped while it is null.
 */
public interface ChapterItemAdapter$ICallback {
    public abstract void onItemClick(int position);
}
