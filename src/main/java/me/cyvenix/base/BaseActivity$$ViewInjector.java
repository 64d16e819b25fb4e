/*
 * Binds and clears BaseActivity's two container views: the window's content frame is required and
 * fails if missing, while the layout's own content frame is optional and stays null when absent.
 */
package me.cyvenix.base;

import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

public class BaseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final me.cyvenix.base.BaseActivity target, Object source) {
    target.defaultContainer = (FrameLayout) finder.findRequiredView(source, android.R.id.content, "field 'defaultContainer'");
    target.customContainer = (FrameLayout) finder.findOptionalView(source, R.id.content);
  }

  public static void reset(me.cyvenix.base.BaseActivity target) {
    target.defaultContainer = null;
    target.customContainer = null;
  }
}
