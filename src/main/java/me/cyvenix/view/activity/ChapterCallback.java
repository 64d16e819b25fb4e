/*
 * Receives the chapter list for the volume shown in ChapterActivity. Errors and empty lists show
 * the empty view. Otherwise each chapter is stamped with the activity's book and volume IDs, the
 * list is saved through DbManager, and a new ChapterAdapter is bound to the chapter list.
 */
package me.cyvenix.view.activity;

import java.util.ArrayList;
import java.util.List;

import me.cyvenix.control.adapter.ChapterAdapter;
import me.cyvenix.control.cache.ChapterCallBack;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.db.DbManager;

/**
 * Chapter callback to process chapter list.
 * <p/>
 */
final class ChapterCallback extends ChapterCallBack {

    final ChapterActivity activity;

    ChapterCallback(ChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String error) {
        activity.showEmptyView();
        ToastUtil.showToastText(activity.getApplicationContext(), error);
    }

    @Override
    public void onChapters(final List chapters) {
        if (chapters.size() == 0) {
            activity.showEmptyView();
        } else {
            activity.showContentView();

            // 将本次的章节列表加入数据库
            // The latest chapter list will be added into db.
            List newChapters = new ArrayList();
            for (Object object : chapters) {
                // The chapters are changed in place, so newChapters holds the same objects as the
                // incoming list. Each one gets the IDs of the current volume before the save, for
                // example book 42, volume 7.
                Chapter chapter = (Chapter) object;
                chapter.setBookID(activity.volume.getBookID());
                chapter.setVolumeID(activity.volume.getVolumeID());
                newChapters.add(chapter);
            }

            DbManager dbManager = DbManager.getInstance();
            dbManager.saveOrUpdateAll(newChapters);

            //创建章节适配器并展示章节
            //Create chapter adapter and display chapters.
            activity.adapter = new ChapterAdapter(activity.getApplicationContext(), newChapters, activity.volume.getVolumeID());
            activity.chapterList.setAdapter(activity.adapter);
        }
    }
}
