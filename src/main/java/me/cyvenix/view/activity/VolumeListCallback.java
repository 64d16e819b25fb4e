/*
 * Handles the volume-list response for a VolumeActivity. An error, or an empty list, shows the
 * empty view. A non-empty list is written to the database and bound to the list view through a
 * VolumeAdapter for the activity's book.
 */
package me.cyvenix.view.activity;

import java.util.List;

import me.cyvenix.control.adapter.VolumeAdapter;
import me.cyvenix.control.cache.VolumeCallBack;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.model.db.DbManager;

/**
 * 监听卷列表请求回调
 */
final class VolumeListCallback extends VolumeCallBack {
    private final VolumeActivity activity;

    VolumeListCallback(final VolumeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onError(final String result) {
        activity.showEmptyView();
        ToastUtil.showToastText(activity.getApplicationContext(), result);
    }

    @Override
    public final void onVolumes(final List list) {
        // An empty list is treated like an error, except that no toast is shown.
        if (list.size() == 0) {
            activity.showEmptyView();
        } else {
            activity.showContentView();
            // Stored in the database before the adapter is created.
            DbManager.getInstance().saveOrUpdateAll(list);
            activity.volumeLV.setAdapter(new VolumeAdapter(activity.getApplicationContext(), list, activity.book.getBookID()));
        }
    }

}
