package me.cyvenix.control.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

public class ChapterItemAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView throws if the layout has no title_text or click_holder.
   */
  public static void inject(ButterKnife.Finder finder, final ChapterItemAdapter$ViewHolder target, Object source) {
    target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    finder.findRequiredView(source, R.id.click_holder, "method 'onItemClick'")
        .setOnClickListener(new ChapterItemAdapter$ViewHolder$$ViewInjector$1(target));
  }

  /**
   * Only the field is cleared. The click listener stays on the view.
   */
  public static void reset(ChapterItemAdapter$ViewHolder target) {
    target.titleText = null;
  }
}
