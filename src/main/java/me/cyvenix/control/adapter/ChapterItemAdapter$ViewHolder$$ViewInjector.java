/*
 * Connects a chapter row's title view and tap area to its ViewHolder. inject fills titleText and
 * attaches a debounced listener to the click holder, and that listener passes the holder's
 * position to the adapter's callback. reset clears the title reference.
 */
package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Sora.SLNovel.R;

public class ChapterItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChapterItemAdapter.ViewHolder target, Object source) {
    target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    finder.findRequiredView(source, R.id.click_holder, "method 'onItemClick'")
        .setOnClickListener(new ItemClickListener(target));
  }

  public static void reset(ChapterItemAdapter.ViewHolder target) {
    target.titleText = null;
  }

    static final class ItemClickListener extends DebouncingOnClickListener {
        final ChapterItemAdapter.ViewHolder holder;

        ItemClickListener(ChapterItemAdapter.ViewHolder holder) {
            super();
            this.holder = holder;
        }

        @Override
        public final void doClick(View v) {
            // A null callback ignores the tap. The position is read when the click arrives, so it
            // reflects whatever the holder is bound to at that moment.
            if (holder.adapter.callback != null) holder.adapter.callback.onItemClick(holder.getPosition());
        }
    }
}
