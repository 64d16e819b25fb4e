/*
 * Receives a volume's chapter list, stamps each chapter with the cacher's book and volume ids,
 * saves it, and then starts the resource downloads.
 */
package me.cyvenix.control.volumecache;

import java.util.List;

import me.cyvenix.control.cache.ChapterCallBack;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.db.DbManager;

final class ChapterCallback extends ChapterCallBack {

    final VolumeCacher owner;

    ChapterCallback(VolumeCacher cacher) {
        owner = cacher;
    }

    @Override
    public final void onError(String info) {
        // Errors are only reported; downloadNext is not called, so caching stops here.
        owner.listener.showMessage(info);
    }

    @Override
    public final void onChapters(final List chapters) {
        // 保存章节信息
        owner.chapters = chapters;

        // 补全章节所属的书与卷并写入数据库
        for (Object object : owner.chapters) {
            Chapter chapter = (Chapter) object;
            // Chapter's JSON mapping has no book or volume id field, so both come from the cacher.
            chapter.setBookID(owner.bookId);
            chapter.setVolumeID(owner.volumeId);
            DbManager.getInstance().saveOrUpdate(chapter);
        }

        VolumeCacher.downloadNext(owner);
    }
}
