/*
 * Builds and shows a selection dialog when a book's menu is clicked in CacheBookActivity, handing
 * the chosen book to a new CacheBookDialogListener. The dialog is stored in the activity's dialog
 * field, replacing any earlier one.
 */
package me.cyvenix.view.activity;

import android.app.AlertDialog;

import com.Sora.SLNovel.R;

import me.cyvenix.control.adapter.BookMenuListener;
import me.cyvenix.model.bean.Book;

/**
 * 书籍菜单的点击监听器
 * Book menu listener
 * <p/>
 */
final class CacheBookItemListener implements BookMenuListener {

    final CacheBookActivity activity;

    CacheBookItemListener(CacheBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBookMenuClick(final Book book) {
        // 用户点击书籍菜单的三小点时候，显示弹出一个系统对话框
        // When user click book menu, show a system popup dialog.
        String[] items = {activity.getString(R.string.activity_cachebook_book), activity.getString(R.string.activity_cachebook_volume), activity.getString(R.string.activity_cachebook_delete)};
        // The item order (book, volume, delete) fixes the indexes 0, 1 and 2 that
        // CacheBookDialogListener switches on.
        activity.dialog = new AlertDialog.Builder(CacheBookActivity.getActivity(activity))
                .setTitle(activity.getString(R.string.common_select))
                .setItems(items, new CacheBookDialogListener(this, book))
                .create();

        activity.dialog.show();
    }
}
