/*
 * Receives the result of a book-list request for BookActivity. An error or an empty list shows the
 * empty view. A non-empty list is first saved through DbManager and then bound to the activity's
 * book list through a new BookAdapter, which is also stored in the activity's bookAdapter field.
 */
package me.cyvenix.view.activity;

import android.widget.Toast;

import me.cyvenix.control.adapter.BookAdapter;
import me.cyvenix.control.cache.BookCallBack;
import me.cyvenix.model.db.DbManager;

import java.util.List;

/**
 * Book callback to process book list.
 * <p/>
 */
final class BookListCallback extends BookCallBack {

    final BookActivity activity;

    BookListCallback(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String error) {
        activity.showEmptyView();
        Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBooks(final List books) {
        // A list of size zero skips both the database write and the adapter, so any adapter
        // already set stays in place.
        if (books.size() == 0) {
            activity.showEmptyView();
        } else {
            activity.showContentView();

            // 将本次的书单加入数据库
            // Save the books into db.
            DbManager dbManager = DbManager.getInstance();
            dbManager.saveOrUpdateAll(books);

            //创建书架适配器并展示书架
            //Create book shelf adapter and display the books.
            activity.bookAdapter = new BookAdapter(activity.getApplicationContext(), books);
            activity.bookList.setAdapter(activity.bookAdapter);
        }
    }
}
