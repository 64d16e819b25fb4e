package me.cyvenix.control.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

public class DownloadBookItemAdapter$ViewHolder$$ViewInjector {
  /**
   * The row and the delete image have separate listeners. findRequiredView throws if any of the
   * three ids is missing.
   */
  public static void inject(ButterKnife.Finder finder, final DownloadBookItemAdapter$ViewHolder target, Object source) {
    target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    finder.findRequiredView(source, R.id.click_holder, "method 'onItemClick'")
        .setOnClickListener(new DownloadBookItemAdapter$ViewHolder$$ViewInjector$1(target));
    finder.findRequiredView(source, R.id.delete_image, "method 'onItemDeleteClick'")
        .setOnClickListener(new DownloadBookItemAdapter$ViewHolder$$ViewInjector$2(target));
  }

  /**
   * Clears titleText only. Both click listeners stay attached to their views.
   */
  public static void reset(DownloadBookItemAdapter$ViewHolder target) {
    target.titleText = null;
  }
}
