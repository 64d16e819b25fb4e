/*
 * Binds a favourite row's four text views and its cover image into the ViewHolder. It also
 * attaches a debounced listener to the click holder that reports the row position to the adapter's
 * callback. reset nulls all five view references; the listener stays on the click holder view.
 */
package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Sora.SLNovel.R;

public class FavouriteItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FavouriteItemAdapter.ViewHolder target, Object source) {
    target.idText = (TextView) finder.findRequiredView(source, R.id.id_text, "field 'idText'");
    target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.pressText = (TextView) finder.findRequiredView(source, R.id.press_text, "field 'pressText'");
    target.authorText = (TextView) finder.findRequiredView(source, R.id.author_text, "field 'authorText'");
    target.coverImage = (ImageView) finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
    // findRequiredView fails on a missing id, so the inflated row layout must contain all six ids
    // used here.
    finder.findRequiredView(source, R.id.click_holder, "method 'onItemClick'")
        .setOnClickListener(new ItemClickListener(target));
  }

  public static void reset(FavouriteItemAdapter.ViewHolder target) {
    target.idText = null;
    target.titleText = null;
    target.pressText = null;
    target.authorText = null;
    target.coverImage = null;
  }

    static final class ItemClickListener extends DebouncingOnClickListener {
        final FavouriteItemAdapter.ViewHolder holder;

        ItemClickListener(FavouriteItemAdapter.ViewHolder holder) {
            super();
            this.holder = holder;
        }

        @Override
        public final void doClick(View v) {
            // Ignored while callback is null; the position is read at click time.
            if (holder.adapter.callback != null) holder.adapter.callback.onItemClick(holder.getPosition());
        }
    }
}
