package me.cyvenix.control.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favourite click handler for the menu row; it reaches the callback through the holder's adapter.
 */
final class VolumeItemAdapter$MenuViewHolder$$ViewInjector$2 extends DebouncingOnClickListener {
  final VolumeItemAdapter$MenuViewHolder bindingHolder;

  VolumeItemAdapter$MenuViewHolder$$ViewInjector$2(VolumeItemAdapter$MenuViewHolder padding) {
    bindingHolder = padding;
  }

  @Override
  public final void doClick(View v) {
    VolumeItemAdapter$MenuViewHolder padding = bindingHolder;

    // Ignored while no callback is set.
    if (padding.adapter.callback != null)
      padding.adapter.callback.onFavouriteClick();

  }
}
