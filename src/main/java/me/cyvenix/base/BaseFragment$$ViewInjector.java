package me.cyvenix.base;

import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

public class BaseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final me.cyvenix.base.BaseFragment target, Object source) {
    // An optional lookup: a layout without R.id.content leaves contentHolder null instead of
    // failing.
    target.contentHolder = (FrameLayout) finder.findOptionalView(source, R.id.content);
  }

  public static void reset(me.cyvenix.base.BaseFragment target) {
    target.contentHolder = null;
  }
}
