/*
 * Wires the menu row of the volume list. inject stores the favourite label and icon on a
 * MenuViewHolder and attaches debounced click listeners to the share and favourite areas; reset
 * clears only the two view fields. Each listener keeps the holder and, on a click, reaches the
 * callback through the holder's adapter field, so clicks are forwarded only after the adapter has
 * been given a callback.
 */
package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.Sora.SLNovel.R;

public class VolumeItemAdapter$MenuViewHolder$$ViewInjector {
  public static void inject(Finder finder, final VolumeItemAdapter.MenuViewHolder target, Object source) {
    target.favouriteText = (TextView) finder.findRequiredView(source, R.id.favourite_text, "field 'favouriteText'");
    target.favouriteImage = (ImageView) finder.findRequiredView(source, R.id.favourite_image, "field 'favouriteImage'");
    View view;
    // The share area is not kept as a field; it only receives a listener.
    view = finder.findRequiredView(source, R.id.share_linear, "method 'onShareClick'");
    view.setOnClickListener(
      new ShareClickListener(
        target));
    view = finder.findRequiredView(source, R.id.favourite_linear, "method 'onFavouriteClick'");
    view.setOnClickListener(
      new FavouriteClickListener(
        target));
  }

  public static void reset(VolumeItemAdapter.MenuViewHolder target) {
    target.favouriteText = null;
    target.favouriteImage = null;
  }

    static final class ShareClickListener extends DebouncingOnClickListener {
      final VolumeItemAdapter.MenuViewHolder bindingHolder;

      ShareClickListener(VolumeItemAdapter.MenuViewHolder holder) {
        bindingHolder = holder;
      }

      @Override
      public final void doClick(View v) {
        // With a null callback the click does nothing.
        if (bindingHolder.adapter.callback != null)
          bindingHolder.adapter.callback.onShareClick();

      }
    }

    static final class FavouriteClickListener extends DebouncingOnClickListener {
      final VolumeItemAdapter.MenuViewHolder bindingHolder;

      FavouriteClickListener(VolumeItemAdapter.MenuViewHolder holder) {
        bindingHolder = holder;
      }

      @Override
      public final void doClick(View v) {
        if (bindingHolder.adapter.callback != null)
          bindingHolder.adapter.callback.onFavouriteClick();

      }
    }
}
