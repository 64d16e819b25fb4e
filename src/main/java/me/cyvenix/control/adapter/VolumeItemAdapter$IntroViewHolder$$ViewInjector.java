/*
 * Looks up the one required intro text view in an IntroViewHolder's item view and stores it in the
 * holder; reset sets that field back to null.
 */
package me.cyvenix.control.adapter;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.Sora.SLNovel.R;

public class VolumeItemAdapter$IntroViewHolder$$ViewInjector {
  public static void inject(Finder finder, VolumeItemAdapter.IntroViewHolder target, Object source) {
    target.introText = (TextView) finder.findRequiredView(source, R.id.intro_text, "field 'introText'");
  }

  public static void reset(VolumeItemAdapter.IntroViewHolder target) {
    target.introText = null;
  }
}
