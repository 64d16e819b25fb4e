/*
 * Handles a choice from the volume dialog built by CacheVolumeItemListener. Index 0 opens
 * ChapterActivity with the volume added to the activity's intent extras. Index 1 deletes the
 * volume's Cache rows and its cache directory, then reloads the activity's volumes.
 */
package me.cyvenix.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.io.File;

import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.db.DbManager;

import org.apache.commons.io.FileUtils;

/**
 * Volume dialog click listener.
 * <p/>
 */
final class CacheVolumeDialogListener implements DialogInterface.OnClickListener {

    final CacheVolumeItemListener parent;
    final Volume volume;

    CacheVolumeDialogListener(CacheVolumeItemListener parent, final Volume volume) {
        this.parent = parent;
        this.volume = volume;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Open volume.
                Bundle bundle = parent.activity.getIntent().getExtras();
                bundle.putSerializable("volume", volume);

                Navigator.openPageWithExtras(CacheVolumeActivity.getContext(parent.activity), ChapterActivity.class, bundle);
                break;
            case 1:
                // Delete volume.
                DbManager.getInstance().delete(Cache.class, WhereBuilder.b().and("volumeid", "=", volume.getVolumeID()));
                // The directory nests the volume under its book, for example .../cache/42/7 for
                // book 42, volume 7.
                FileUtils.deleteQuietly(new File(parent.activity.getExternalFilesDir(null) + "/cache/" + volume.getBookID() + "/" + volume.getVolumeID()));

                parent.activity.loadVolumes();
                break;
            default:
                break;
        }
    }
}
