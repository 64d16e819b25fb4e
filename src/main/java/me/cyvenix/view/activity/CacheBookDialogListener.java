/*
 * Handles a choice from the book dialog built by CacheBookItemListener. Index 0 opens
 * VolumeActivity and index 1 opens CacheVolumeActivity, each with the book under the "book" extra.
 * Index 2 deletes the book's Cache rows and its cache directory, then reloads the activity's cache
 * list. The indexes must match the order of the items array in CacheBookItemListener.
 */
package me.cyvenix.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.io.File;

import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.db.DbManager;

import org.apache.commons.io.FileUtils;

/**
 * 书籍对话框的点击监听器
 * Book dialog click listener.
 * <p/>
 */
final class CacheBookDialogListener implements DialogInterface.OnClickListener {

    final CacheBookItemListener parent;
    final Book book;

    CacheBookDialogListener(CacheBookItemListener parent, final Book book) {
        this.parent = parent;
        this.book = book;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // 打开书籍
                // Open book.
                Bundle bundle = new Bundle();
                bundle.putSerializable("book", book);

                Navigator.openPageWithExtras(CacheBookActivity.getContext(parent.activity), VolumeActivity.class, bundle);
                break;
            case 1:
                // 打开卷
                // Open volumes.
                bundle = new Bundle();
                bundle.putSerializable("book", book);

                Navigator.openPageWithExtras(CacheBookActivity.getCurrentActivity(parent.activity), CacheVolumeActivity.class, bundle);
                break;
            case 2:
                // 删除书籍
                // Delete book.
                DbManager.getInstance().delete(Cache.class, WhereBuilder.b().and("bookid", "=", book.getBookID()));
                // The directory is the external files dir plus /cache/ plus the book ID, for
                // example .../cache/42 for book 42. deleteQuietly returns without throwing if the
                // directory is missing.
                FileUtils.deleteQuietly(new File(parent.activity.getExternalFilesDir(null) + "/cache/" + book.getBookID()));

                // Reloading after both deletes lets the list drop the removed book.
                parent.activity.loadCache();
                break;
            default:
                break;
        }
    }
}
