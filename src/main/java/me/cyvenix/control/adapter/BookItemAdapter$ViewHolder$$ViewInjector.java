/*
 * Binds a book row's four text views and cover image, all required, and wires its click area to
 * the owning adapter's callback. Clicks go through a debouncing listener and report the holder's
 * position at the moment of the click; nothing happens when the adapter has no callback set. reset
 * clears only the view fields, leaving the click listener and adapter link in place.
 */
package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Sora.SLNovel.R;

public class BookItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BookItemAdapter.ViewHolder target, Object source) {
    target.idText = (TextView) finder.findRequiredView(source, R.id.id_text, "field 'idText'");
    target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.pressText = (TextView) finder.findRequiredView(source, R.id.press_text, "field 'pressText'");
    target.authorText = (TextView) finder.findRequiredView(source, R.id.author_text, "field 'authorText'");
    target.coverImage = (ImageView) finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
    View view;
    view = finder.findRequiredView(source, R.id.click_holder, "method 'onItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public final void doClick(View v) {
          // Forward the click position to the adapter's callback
          if (target.adapter.callback != null) {
            target.adapter.callback.onItemClick(target.getPosition());
          }
        }
      });
  }

  public static void reset(BookItemAdapter.ViewHolder target) {
    target.idText = null;
    target.titleText = null;
    target.pressText = null;
    target.authorText = null;
    target.coverImage = null;
  }
}
