/*
 * Binds the view fields of DownloadVolumeActivity. inject runs the base activity's binding and
 * then finds the required recycler by id. reset clears the base bindings and nulls that field, so
 * the view is not kept after reset.
 */
package me.cyvenix.view.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

import me.cyvenix.base.BaseActivity$$ViewInjector;

public class DownloadVolumeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, DownloadVolumeActivity downloadVolumeActivity, Object source) {
        BaseActivity$$ViewInjector.inject(finder, downloadVolumeActivity, source);
        // If the layout lacks download_recycler, the lookup fails, and its message names the
        // quoted field.
        downloadVolumeActivity.downloadRecycler = (RecyclerView) finder.findRequiredView(source, R.id.download_recycler, "field 'downloadRecycler'");
    }

    public static void reset(DownloadVolumeActivity downloadVolumeActivity) {
        BaseActivity$$ViewInjector.reset(downloadVolumeActivity);
        downloadVolumeActivity.downloadRecycler = null;
    }
}
