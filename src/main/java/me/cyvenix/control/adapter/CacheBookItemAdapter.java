/*
 * Lists cached books held in a SparseArray, one item_cachebook row each, and routes taps on a
 * row's menu image to a BookMenuListener. Position p maps to the p-th key in ascending key order,
 * so row order follows the keys and not the order of insertion. Each row carries a ViewHolder tag
 * built on first inflation. getView rewrites the holder's book and all of its text on every bind,
 * and the holder's click handler reports whatever book it holds at the moment of the tap.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;

import me.cyvenix.control.cache.CacheController;
import me.cyvenix.model.bean.Book;

public final class CacheBookItemAdapter extends BaseAdapter {

    private Context context;
    private SparseArray<Book> books;
    private BookMenuListener adapterListener;

    /**
     * 构造函数
     */
    public CacheBookItemAdapter(Context context, SparseArray<Book> books, BookMenuListener listener) {
        this.context = context;
        this.books = books;
        this.adapterListener = listener;
    }

    @Override
    public final int getCount() {
        return books.size();
    }

    public final Book getBook(int position) {
        // Example: with keys {3, 10}, position 0 gives the book stored under 3 and position 1 the
        // book stored under 10.
        return books.get(books.keyAt(position));
    }

    @Override
    public final Object getItem(int i) {
        return getBook(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View root, ViewGroup parent) {
        Book book = getBook(position);
        if (root == null) {
            root = LayoutInflater.from(context).inflate(R.layout.item_cachebook, null);
            // The holder is built only when a new row is inflated; a reused row gets its new book.
            root.setTag(new ViewHolder(root, book, adapterListener));
        }

        /* 初始化内容 */
        ViewHolder holder = (ViewHolder) root.getTag();
        // Without this line a recycled row would keep the book it was first built for, and its
        // menu tap would report that book instead of the one now on screen.
        holder.book = book;
        holder.titleText.setText(book.getTitle());
        holder.idText.setText(context.getString(R.string.item_book_id, book.getBookID()));
        holder.pressText.setText(context.getString(R.string.item_book_press, book.getPress()));
        holder.authorText.setText(context.getString(R.string.item_book_author, book.getAuthor()));

        /* 封面可以走缓存 */
        ImageLoader.getInstance().displayImage(CacheController.getDownloadUrl(book.getCover()),
                holder.coverImage);

        return root;
    }

    /**
     * 视图容器
     */
    static class ViewHolder {

        @ViewInject(R.id.title_text)
        TextView titleText;
        @ViewInject(R.id.id_text)
        TextView idText;
        @ViewInject(R.id.press_text)
        TextView pressText;
        @ViewInject(R.id.author_text)
        TextView authorText;
        @ViewInject(R.id.cover_image)
        ImageView coverImage;

        private Book book;
        private BookMenuListener listener;

        public ViewHolder(View root, Book book, BookMenuListener listener) {
            ViewUtils.inject(this, root);
            this.book = book;
            this.listener = listener;
        }

        @OnClick(R.id.menu_image)
        public void onMenuImageClick(View view) {
            listener.onBookMenuClick(book);
        }
    }

}
