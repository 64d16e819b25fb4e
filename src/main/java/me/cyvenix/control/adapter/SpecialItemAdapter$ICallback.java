package me.cyvenix.control.adapter;

/**
 * Whoever sets the adapter's callback implements this to react to entry taps.
 */
public interface SpecialItemAdapter$ICallback {
	public void onItemClick(int position);
}
