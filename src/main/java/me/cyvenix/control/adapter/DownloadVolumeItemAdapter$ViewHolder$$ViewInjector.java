package me.cyvenix.control.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

public class DownloadVolumeItemAdapter$ViewHolder$$ViewInjector {
  /**
   * The row and the delete image get separate listeners. findRequiredView throws if any of the
   * three ids is missing.
   */
  public static void inject(ButterKnife.Finder finder, final DownloadVolumeItemAdapter$ViewHolder target, Object source) {
    target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    finder.findRequiredView(source, R.id.click_holder, "method 'onItemClick'")
        .setOnClickListener(new DownloadVolumeItemAdapter$ViewHolder$$ViewInjector$1(target));
    finder.findRequiredView(source, R.id.delete_image, "method 'onItemDeleteClick'")
        .setOnClickListener(new DownloadVolumeItemAdapter$ViewHolder$$ViewInjector$2(target));
  }

  /**
   * Clears titleText only. Both click listeners stay on their views.
   */
  public static void reset(DownloadVolumeItemAdapter$ViewHolder target) {
    target.titleText = null;
  }
}
