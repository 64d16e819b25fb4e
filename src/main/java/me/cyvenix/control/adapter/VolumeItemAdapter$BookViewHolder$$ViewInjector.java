/*
 * Binds the five book-header views of a BookViewHolder by resource id, and clears them again on
 * reset. inject must run on the holder's item view before its fields are read. Every lookup is
 * required, so a layout that lacks one of these ids fails inside inject instead of leaving a null
 * field.
 */
package me.cyvenix.control.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.Sora.SLNovel.R;

public class VolumeItemAdapter$BookViewHolder$$ViewInjector {
  public static void inject(Finder finder, VolumeItemAdapter.BookViewHolder target, Object source) {
    target.idText = (TextView) finder.findRequiredView(source, R.id.id_text, "field 'idText'");
    target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.pressText = (TextView) finder.findRequiredView(source, R.id.press_text, "field 'pressText'");
    target.authorText = (TextView) finder.findRequiredView(source, R.id.author_text, "field 'authorText'");
    target.coverImage = (ImageView) finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
  }

  public static void reset(VolumeItemAdapter.BookViewHolder target) {
    target.idText = null;
    target.titleText = null;
    target.pressText = null;
    target.authorText = null;
    target.coverImage = null;
  }
}
