package me.cyvenix.control.adapter;

/**
 * Not called while the adapter's callback is null.
 */
public interface FavouriteItemAdapter$ICallback {
    public abstract void onItemClick(int position);
}
