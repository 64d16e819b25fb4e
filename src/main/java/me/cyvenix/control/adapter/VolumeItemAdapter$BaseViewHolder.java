package me.cyvenix.control.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps the adapter so click listeners can reach its callback.
 */
public abstract class VolumeItemAdapter$BaseViewHolder extends RecyclerView.ViewHolder {

  final VolumeItemAdapter adapter;

  public VolumeItemAdapter$BaseViewHolder(VolumeItemAdapter volumeItemAdapter,
      View itemView) {
    super(itemView);
    adapter = volumeItemAdapter;
  }
}
