/*
 * Shows a list of Book objects as rows in the item_book layout. Each row keeps a BookViewHolder in
 * its tag. getView inflates and tags a row only when no recycled view is passed, then rebinds
 * every field, so a reused row never keeps the previous book's text. The cover is requested
 * through the shared ImageLoader from the server download address that CacheController builds.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.Sora.SLNovel.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import me.cyvenix.control.cache.CacheController;
import me.cyvenix.model.bean.Book;

/**
 * 类表Adapter，视图缓存
 */
public final class BookAdapter extends BaseAdapter {

    private Context context;
    private List<Book> books;

    /**
     * 构造函数
     */
    public BookAdapter(Context context, List<Book> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public final int getCount() {
        return books.size();
    }

    public final Book getBook(int position) {
        return books.get(position);
    }

    @Override
    public final Object getItem(int i) {
        return getBook(i);
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the position, so ids change whenever the list changes.
        return i;
    }

    @Override
    public final View getView(int position, View root, ViewGroup parent) {
        Book book = getBook(position);

        if (root == null) { // 初始化创建视图
            // Inflating against parent with attachToRoot false applies the parent's layout params
            // without adding the row itself; the list adds it.
            root = LayoutInflater.from(context).inflate(R.layout.item_book, parent, false);
            root.setTag(new BookViewHolder(root));
        }

        /* 初始化内容 */
        BookViewHolder holder = (BookViewHolder) root.getTag();
        holder.titleText.setText(book.getTitle());
        holder.idText.setText(context.getString(R.string.item_book_id, book.getBookID()));
        holder.pressText.setText(context.getString(R.string.item_book_press, book.getPress()));
        holder.authorText.setText(context.getString(R.string.item_book_author, book.getAuthor()));

        /* 封面可以走缓存 */
        ImageLoader.getInstance().displayImage(CacheController.getDownloadUrl(book.getCover()),
                holder.coverImage);

        return root;
    }

}
