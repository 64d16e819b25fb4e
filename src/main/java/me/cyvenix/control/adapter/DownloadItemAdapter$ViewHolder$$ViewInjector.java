/*
 * Binds the five view fields of a DownloadItemAdapter.ViewHolder to views in its row and attaches
 * two click listeners. The listeners pass the holder's position to the owning adapter's callback.
 * inject must run before the holder's fields are read. reset nulls the field references again but
 * leaves both listeners attached to their views.
 */
package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Sora.SLNovel.R;

public class DownloadItemAdapter$ViewHolder$$ViewInjector {
    /**
     * Each findRequiredView call fails with its description string when the row lacks that ID, so
     * the item layout must contain all six IDs.
     */
    public static void inject(ButterKnife.Finder finder, final DownloadItemAdapter.ViewHolder target,
                              Object source) {
        target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text,
                "field 'titleText'");
        target.createTimeText = (TextView) finder.findRequiredView(source,
                R.id.createtime_tv, "field 'createTimeText'");
        target.coverImage = (ImageView) finder.findRequiredView(source,
                R.id.cover_image, "field 'coverImage'");
        target.downloadCheck = (CheckBox) finder.findRequiredView(source,
                R.id.download_check, "field 'downloadCheck'");
        View view = finder.findRequiredView(source, R.id.delete_image,
                "field 'deleteImage' and method 'onItemDeleteClick'");
        // One lookup of delete_image serves both as the deleteImage field and as the target of the
        // delete listener.
        target.deleteImage = (ImageView) view;
        view.setOnClickListener(new ItemDeleteClickListener(target));
        view = finder.findRequiredView(source, R.id.click_holder,
                "method 'onItemClick'");
        // click_holder is looked up only for its listener; no field keeps it.
        view.setOnClickListener(new ItemClickListener(target));
    }

    public static void reset(DownloadItemAdapter.ViewHolder target) {
        target.titleText = null;
        target.createTimeText = null;
        target.coverImage = null;
        target.downloadCheck = null;
        target.deleteImage = null;
    }

    // 删除按钮的点击事件
    static final class ItemDeleteClickListener extends DebouncingOnClickListener {
        final DownloadItemAdapter.ViewHolder target;

        ItemDeleteClickListener(DownloadItemAdapter.ViewHolder target) {
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            // The callback is read at click time, not at injection, so it may be assigned after
            // holders exist; while it is null the click does nothing.
            if (target.adapter.callback != null) {
                // getPosition gives the holder's current place in the list, which the callback
                // turns back into a Volume through the adapter's getVolume.
                target.adapter.callback.onItemDeleteClick(target.getPosition());
            }
        }
    }

    // 条目的点击事件
    static final class ItemClickListener extends DebouncingOnClickListener {
        final DownloadItemAdapter.ViewHolder target;

        ItemClickListener(DownloadItemAdapter.ViewHolder target) {
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            if (target.adapter.callback != null) {
                target.adapter.callback.onItemClick (target.getPosition ());
            }
        }
    }
}
