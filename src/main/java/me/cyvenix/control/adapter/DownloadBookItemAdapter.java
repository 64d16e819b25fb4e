/*
 * Lists books in a RecyclerView, each row showing its title in simplified or traditional script as
 * chosen by the public traditional flag. Callers fill books and set traditional and callback
 * directly, then notify the adapter themselves, because nothing here triggers a redraw. The view
 * injector routes row taps and delete taps to callback with the row position.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

import java.util.ArrayList;
import java.util.List;

import me.cyvenix.control.util.I18NUtil;
import me.cyvenix.model.bean.Book;

public class DownloadBookItemAdapter extends RecyclerView.Adapter {

    public Context context;
    public boolean traditional;
    public List books;
    public ICallback callback;

    public DownloadBookItemAdapter(Context context) {
        this.context = context;
        // Starts with an empty list, so the adapter shows no rows until books is filled or
        // replaced.
        books = new ArrayList();
    }

    @Override public int getItemCount() {
        return books != null ? books.size() : 0;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_download_book, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // The title is converted on every bind, so a change to traditional shows on rows rebound
        // after the caller's notify call.
        Book book = getBook(position);

        // 设置图书信息
        viewHolder.titleText.setText(!traditional ? I18NUtil.toSimplified(book.getTitle()) : I18NUtil.toTraditional(book.getTitle()));
    }

    /**
     * Returns null only when books is null. A position outside the list makes List.get throw.
     */
    public Book getBook(int position) {
        return books != null ? (Book)books.get(position) : null;
    }

    public interface ICallback {
        public abstract void onItemClick(int position);
        public abstract void onItemDeleteClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(DownloadBookItemAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
        final DownloadBookItemAdapter adapter;
        @InjectView(R.id.title_text) public TextView titleText;
    }
}
