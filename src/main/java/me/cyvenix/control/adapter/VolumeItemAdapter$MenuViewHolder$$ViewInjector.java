package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.Sora.SLNovel.R;

public class VolumeItemAdapter$MenuViewHolder$$ViewInjector {
  /**
   * Binds the favourite label and icon, and hooks the share and favourite areas to the callback.
   */
  public static void inject(Finder finder, final VolumeItemAdapter$MenuViewHolder target, Object source) {
    target.favouriteText = (TextView) finder.findRequiredView(source, R.id.favourite_text, "field 'favouriteText'");
    target.favouriteImage = (ImageView) finder.findRequiredView(source, R.id.favourite_image, "field 'favouriteImage'");
    View view;
    // The clickable areas are not kept as fields; only their listeners hold the holder.
    view = finder.findRequiredView(source, R.id.share_linear, "method 'onShareClick'");
    view.setOnClickListener(
      new VolumeItemAdapter$MenuViewHolder$$ViewInjector$1(
        target));
    view = finder.findRequiredView(source, R.id.favourite_linear, "method 'onFavouriteClick'");
    view.setOnClickListener(
      new VolumeItemAdapter$MenuViewHolder$$ViewInjector$2(
        target));
  }

  /**
   * The listeners stay attached; only the field references are cleared.
   */
  public static void reset(VolumeItemAdapter$MenuViewHolder target) {
    target.favouriteText = null;
    target.favouriteImage = null;
  }
}
