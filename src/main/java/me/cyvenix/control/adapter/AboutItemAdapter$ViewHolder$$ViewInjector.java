/*
 * Binds the about row's text view, failing if the layout lacks it, and clears that reference on
 * reset.
 */
package me.cyvenix.control.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

public class AboutItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutItemAdapter.ViewHolder target, Object source) {
    target.aboutText = (TextView) finder.findRequiredView(source, R.id.about_text, "field 'aboutText'");
  }

  public static void reset(AboutItemAdapter.ViewHolder target) {
    target.aboutText = null;
  }
}
