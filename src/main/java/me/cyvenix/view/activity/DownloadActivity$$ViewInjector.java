/*
 * Wires DownloadActivity's views: the base activity's injection runs first, then downloadRecycler
 * is bound and must exist in the layout; reset undoes both in the same order.
 */
package me.cyvenix.view.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

import me.cyvenix.base.BaseActivity$$ViewInjector;

public class DownloadActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, DownloadActivity target, Object source) {
        BaseActivity$$ViewInjector.inject(finder, target, source);

        target.downloadRecycler = (RecyclerView) finder.findRequiredView(source, R.id.download_recycler, "field 'downloadRecycler'");
    }

    public static void reset(DownloadActivity target) {
        BaseActivity$$ViewInjector.reset(target);

        target.downloadRecycler = null;
    }
}
