package me.cyvenix.control.adapter;

/**
 * Receives the list's clicks; while the adapter has no callback, clicks are ignored.
 */
public interface VolumeItemAdapter$ICallback {

  void onShareClick();

  void onFavouriteClick();

  void onItemClick(int position);

  void onItemDeleteClick(int position);
}
