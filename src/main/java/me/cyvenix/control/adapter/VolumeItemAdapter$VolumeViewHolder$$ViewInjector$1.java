package me.cyvenix.control.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Delete icon handler; the icon shows only for downloaded volumes in edit mode.
 */
final class VolumeItemAdapter$VolumeViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
  final VolumeItemAdapter$VolumeViewHolder bindingHolder;

  VolumeItemAdapter$VolumeViewHolder$$ViewInjector$1(VolumeItemAdapter$VolumeViewHolder padding) {
    bindingHolder = padding;
  }

  @Override
  public final void doClick(View v) {
    VolumeItemAdapter$VolumeViewHolder padding = bindingHolder;

    // The position is taken when clicked, not when the listener was attached.
    if (padding.adapter.callback != null)
      padding.adapter.callback.onItemDeleteClick(padding.getPosition());

  }
}
