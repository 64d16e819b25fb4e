package me.cyvenix.control.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the whole volume row, fired through click_holder in either mode.
 */
final class VolumeItemAdapter$VolumeViewHolder$$ViewInjector$2 extends DebouncingOnClickListener {
  final VolumeItemAdapter$VolumeViewHolder bindingHolder;

  VolumeItemAdapter$VolumeViewHolder$$ViewInjector$2(VolumeItemAdapter$VolumeViewHolder padding) {
    bindingHolder = padding;
  }

  @Override
  public final void doClick(View v) {
    VolumeItemAdapter$VolumeViewHolder padding = bindingHolder;

    // Ignored without a callback; the argument is read at click time, not at attach time.
    if (padding.adapter.callback != null)
      padding.adapter.callback.onItemClick(padding.getPosition());

  }
}
