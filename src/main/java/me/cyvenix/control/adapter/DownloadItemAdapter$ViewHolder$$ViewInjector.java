package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

/**
 * Binds the ViewHolder fields to views in item_download and hooks up the two click targets.
 */
public class DownloadItemAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DownloadItemAdapter$ViewHolder target,
                              Object source) {
        // findRequiredView fails when the id is absent from the inflated layout, so the layout and
        // this list must match.
        target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text,
                "field 'titleText'");
        target.createTimeText = (TextView) finder.findRequiredView(source,
                R.id.createtime_tv, "field 'createTimeText'");
        target.coverImage = (ImageView) finder.findRequiredView(source,
                R.id.cover_image, "field 'coverImage'");
        target.downloadCheck = (CheckBox) finder.findRequiredView(source,
                R.id.download_check, "field 'downloadCheck'");
        // delete_image is both a field and a click target, so one lookup serves both.
        View view = finder.findRequiredView(source, R.id.delete_image,
                "field 'deleteImage' and method 'onItemDeleteClick'");
        target.deleteImage = (ImageView) view;
        view.setOnClickListener(new DownloadItemAdapter$ViewHolder$$ViewInjector$1(target));
        // click_holder is only a click target and is not kept in a field.
        view = finder.findRequiredView(source, R.id.click_holder,
                "method 'onItemClick'");
        view.setOnClickListener(new DownloadItemAdapter$ViewHolder$$ViewInjector$2(target));
    }

    /**
     * Clears only the view fields; the adapter reference is left in place.
     */
    public static void reset(DownloadItemAdapter$ViewHolder target) {
        target.titleText = null;
        target.createTimeText = null;
        target.coverImage = null;
        target.downloadCheck = null;
        target.deleteImage = null;
    }
}
