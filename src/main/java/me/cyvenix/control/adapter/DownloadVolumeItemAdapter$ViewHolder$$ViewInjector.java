/*
 * Wires a download volume row into its ViewHolder. The title view is bound, and two debounced
 * listeners are attached: the click holder sends onItemClick and the delete image sends
 * onItemDeleteClick, both with the holder's position at the time of the tap. reset drops only the
 * title reference, since the tap targets are not stored in fields.
 */
package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Sora.SLNovel.R;

public class DownloadVolumeItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DownloadVolumeItemAdapter.ViewHolder target, Object source) {
    target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    finder.findRequiredView(source, R.id.click_holder, "method 'onItemClick'")
        .setOnClickListener(new ItemClickListener(target));
    // The delete image gets its own listener, so tapping it calls onItemDeleteClick instead of
    // onItemClick for the same row.
    finder.findRequiredView(source, R.id.delete_image, "method 'onItemDeleteClick'")
        .setOnClickListener(new ItemDeleteClickListener(target));
  }

  public static void reset(DownloadVolumeItemAdapter.ViewHolder target) {
    target.titleText = null;
  }

    static final class ItemClickListener extends DebouncingOnClickListener {
        final DownloadVolumeItemAdapter.ViewHolder holder;

        ItemClickListener(DownloadVolumeItemAdapter.ViewHolder holder) {
            super();
            this.holder = holder;
        }

        @Override
        public final void doClick(View v) {
            // Does nothing while callback is null; otherwise it passes the position the holder has
            // when the tap arrives.
            if (holder.adapter.callback != null) holder.adapter.callback.onItemClick(holder.getPosition());
        }
    }

    static final class ItemDeleteClickListener extends DebouncingOnClickListener {
        final DownloadVolumeItemAdapter.ViewHolder holder;

        ItemDeleteClickListener(DownloadVolumeItemAdapter.ViewHolder holder) {
            super();
            this.holder = holder;
        }

        @Override
        public final void doClick(View v) {
            if (holder.adapter.callback != null) holder.adapter.callback.onItemDeleteClick(holder.getPosition());
        }
    }
}
