package me.cyvenix.control.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Share click handler for the menu row; the debouncing base drops rapid repeat clicks.
 */
final class VolumeItemAdapter$MenuViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final VolumeItemAdapter$MenuViewHolder bindingHolder;

  VolumeItemAdapter$MenuViewHolder$$ViewInjector$1(VolumeItemAdapter$MenuViewHolder padding) {
    bindingHolder = padding;
  }

  @Override
  public final void doClick(View v) {
    VolumeItemAdapter$MenuViewHolder padding = bindingHolder;

    // Without a callback the click is ignored.
    if (padding.adapter.callback != null)
      padding.adapter.callback.onShareClick();

  }
}
