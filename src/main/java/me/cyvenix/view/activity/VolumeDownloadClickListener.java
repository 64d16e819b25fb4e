/*
 * Starts caching the volume picked in a dialog. The shared VolumeCacher singleton is pointed at
 * that volume's book and volume ids and given the activity's progress listener. Its old cache
 * directory is emptied, then the volume's source is requested with VolumeCallback handling the
 * reply. The cacher holds one job's state at a time, so a new click overwrites the ids of the
 * previous one.
 */
package me.cyvenix.view.activity;

import android.content.Context;
import android.content.DialogInterface;

import com.Sora.SLNovel.R;

import java.io.File;
import java.util.List;

import me.cyvenix.control.cache.CacheController;
import me.cyvenix.control.volumecache.ProgressListener;
import me.cyvenix.control.volumecache.VolumeCacher;
import me.cyvenix.control.volumecache.VolumeCallback;
import me.cyvenix.model.bean.Volume;

import org.apache.commons.io.FileUtils;

/**
 * 卷缓存点击监听
 */
final class VolumeDownloadClickListener implements DialogInterface.OnClickListener {
    private final VolumeActivity activity;
    private final List volumeList;

    VolumeDownloadClickListener(final VolumeActivity givenActivity, final List givenvolumeList) {
        activity = givenActivity;
        volumeList = givenvolumeList;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Context context = activity.getApplicationContext();
        // Created lazily on first use, built on the application context.
        if (VolumeCacher.instance == null) {
            VolumeCacher.instance = new VolumeCacher(context);
        }
        final VolumeCacher cacher = VolumeCacher.instance;
        // which is the index of the tapped dialog item, so volumeList must be in the same order as
        // the items shown.
        final Volume volume = (Volume) volumeList.get(which);
        final ProgressListener listener = cacher.listener = activity.getVolumeDownloadListener();
        cacher.bookId = volume.getBookID();
        cacher.volumeId = volume.getVolumeID();
        // onStart comes before the cleanup, so the progress dialog is already up during the file
        // work.
        listener.onStart();
        try {
            // Empties <external files dir>/cache/<bookId>/<volumeId>, for example
            // .../cache/12/345, so files from an earlier download of this volume are gone. The
            // directory itself is kept.
            FileUtils.cleanDirectory(new File(cacher.context.getExternalFilesDir(null) + "/cache/" + cacher.bookId + "/" + cacher.volumeId));
        } catch (Exception e) {
            // 目录不存在或清理失败时忽略
        }
        cacher.listener.showProgress(cacher.context.getString(R.string.activity_volume_progress_res));
        CacheController.getInstance(cacher.context).sendGet("http://novel-api.example/haru/GetSourceByVid/" + cacher.volumeId, new VolumeCallback(cacher));
    }

}
