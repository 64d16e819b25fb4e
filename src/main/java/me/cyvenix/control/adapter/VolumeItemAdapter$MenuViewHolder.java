package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

/**
 * Holder for the menu row at position 1. favouriteText and favouriteImage are set on each bind
 * from the favourites table.
 */
public class VolumeItemAdapter$MenuViewHolder extends VolumeItemAdapter$BaseViewHolder {

  @InjectView(R.id.favourite_text)
  public TextView favouriteText;
  @InjectView(R.id.favourite_image)
  public ImageView favouriteImage;

  public VolumeItemAdapter$MenuViewHolder(VolumeItemAdapter volumeItemAdapter,
      View itemView) {
    super(volumeItemAdapter, itemView);
    ButterKnife.inject(this, itemView);
  }
}
