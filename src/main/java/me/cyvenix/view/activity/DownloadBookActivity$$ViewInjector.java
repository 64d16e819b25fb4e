/*
 * Binds the view fields of DownloadBookActivity. inject first runs the base activity's binding and
 * then looks up the recycler by id. reset undoes both in the same order by clearing the base
 * bindings and nulling the field.
 */
package me.cyvenix.view.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

import me.cyvenix.base.BaseActivity$$ViewInjector;

public class DownloadBookActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, DownloadBookActivity downloadBookActivity, Object source) {
        BaseActivity$$ViewInjector.inject(finder, downloadBookActivity, source);
        // findRequiredView fails if the layout has no download_recycler, and its message uses the
        // quoted field description.
        downloadBookActivity.downloadRecycler = (RecyclerView) finder.findRequiredView(source, R.id.download_recycler, "field 'downloadRecycler'");
    }

    public static void reset(DownloadBookActivity downloadBookActivity) {
        BaseActivity$$ViewInjector.reset(downloadBookActivity);
        downloadBookActivity.downloadRecycler = null;
    }
}
