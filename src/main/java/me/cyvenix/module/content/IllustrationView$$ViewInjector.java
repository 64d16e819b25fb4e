/*
 * Binds and unbinds an IllustrationView's image view: inject looks up R.id.image_view in source
 * and requires it to exist, and reset drops the reference.
 */
package me.cyvenix.module.content;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

public class IllustrationView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final me.cyvenix.module.content.IllustrationView target, Object source) {
    target.imageView = (android.widget.ImageView) finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
  }

  public static void reset(me.cyvenix.module.content.IllustrationView target) {
    target.imageView = null;
  }
}
