/*
 * Receives a volume's resource list and resets the cacher's loop state from it. It then asks
 * CacheController for the volume's chapters, which hands control to ChapterCallback.
 */
package me.cyvenix.control.volumecache;

import com.Sora.SLNovel.R;

import java.util.List;

import me.cyvenix.control.cache.CacheController;
import me.cyvenix.control.cache.ResourceCallBack;
import me.cyvenix.model.bean.Volume;

public final class VolumeCallback extends ResourceCallBack {

    final VolumeCacher owner;

    public VolumeCallback(VolumeCacher cacher) {
        owner = cacher;
    }

    @Override
    public final void onError(String info) {
        owner.listener.showMessage(info);
    }

    @Override
    public final void onResources(List resources) {
        // 从0开始记数 0-[total-1] 结束
        owner.index = 0;
        owner.resources = resources;
        owner.total = resources.size();

        // 提示下载章节正文
        owner.listener.showProgress(owner.context.getString(R.string.activity_volume_progress_chapter));

        // 开始下载章节正文信息
        final Volume volume = new Volume();
        // The request volume carries only these two ids.
        volume.setBookID(owner.bookId);
        volume.setVolumeID(owner.volumeId);
        CacheController.getInstance(owner.context).loadChapters(volume, new ChapterCallback(owner));
    }
}
