/*
 * Builds and shows a two-item selection dialog for a volume's menu in CacheVolumeActivity, handing
 * the volume to a new CacheVolumeDialogListener. The dialog is stored in the activity's dialog
 * field.
 */
package me.cyvenix.view.activity;

import android.app.AlertDialog;

import com.Sora.SLNovel.R;

import me.cyvenix.control.adapter.VolumeMenuListener;
import me.cyvenix.model.bean.Volume;

/**
 * Volume menu listener.
 * <p/>
 */
final class CacheVolumeItemListener implements VolumeMenuListener {

    final CacheVolumeActivity activity;

    CacheVolumeItemListener(CacheVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVolumeMenuClick(final Volume volume) {

        // When user click volume menu, show a system popup dialog.
        String[] items = {activity.getString(R.string.activity_cachevolume_volume), activity.getString(R.string.activity_cachevolume_delete)};
        // The items are ordered open then delete, matching indexes 0 and 1 in
        // CacheVolumeDialogListener.
        activity.dialog = new AlertDialog.Builder(CacheVolumeActivity.getActivity(activity))
                .setTitle(activity.getString(R.string.common_select))
                .setItems(items, new CacheVolumeDialogListener(this, volume))
                .create();

        activity.dialog.show();
    }
}
