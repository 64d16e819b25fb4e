/*
 * Renders Book entries as RecyclerView rows showing id, title, press, author and a cover image.
 * The caller sets books, traditional and callback directly on the public fields; a null list
 * simply yields zero rows. Each bind converts every text to simplified or traditional Chinese per
 * the traditional flag, formatting id, press and author through string resources first, and asks
 * ImageHelper to load the cover from its download URL. Holders keep a reference to this adapter so
 * the generated click binding can reach callback.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

import java.util.List;

import me.cyvenix.control.helper.ImageHelper;
import me.cyvenix.control.util.I18NUtil;
import me.cyvenix.model.api.ApiHelper;
import me.cyvenix.model.bean.Book;

public class BookItemAdapter extends RecyclerView.Adapter<BookItemAdapter.ViewHolder> {

    public Context context;

    /**
     * False, the default, renders simplified text; true renders traditional.
     */
    public boolean traditional;

    /**
     * Untyped list whose elements must be Book, since getBook casts each one.
     */
    public List books;

    public ICallback callback;

    public BookItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return books != null ? books.size() : 0;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_book, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        Book book = getBook(position);
        holder.titleText.setText(
                traditional == false ?
                        I18NUtil.toSimplified(book.getTitle()) :
                        I18NUtil.toTraditional(book.getTitle()));
        // The whole formatted string is converted, so the resource text around the id changes
        // script along with it.
        holder.idText.setText(
                traditional == false ?
                        I18NUtil.toSimplified(context.getString(R.string.item_book_id, book.getBookID())) :
                        I18NUtil.toTraditional(context.getString(R.string.item_book_id, book.getBookID())));
        holder.pressText.setText(
                traditional == false ?
                        I18NUtil.toSimplified(context.getString(R.string.item_book_press, book.getPress())) :
                        I18NUtil.toTraditional(context.getString(R.string.item_book_press, book.getPress())));
        holder.authorText.setText(
                traditional == false ?
                        I18NUtil.toSimplified(context.getString(R.string.item_book_author, book.getAuthor())) :
                        I18NUtil.toTraditional(context.getString(R.string.item_book_author, book.getAuthor())));
        ImageHelper.getInstance(context).load(ApiHelper.getDownloadUrl(book.getCover()), holder.coverImage, null);
    }

    /**
     * Returns null only when no list is set; with a list, an out-of-range position throws.
     */
    public final Book getBook(int position) {
        return books != null ? (Book) books.get(position) : null;
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface ICallback {

        void onItemClick(int position);

    }

    @SuppressWarnings("unused")
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.id_text)
        public TextView idText;
        @InjectView(R.id.title_text)
        public TextView titleText;
        @InjectView(R.id.press_text)
        public TextView pressText;
        @InjectView(R.id.author_text)
        public TextView authorText;
        @InjectView(R.id.cover_image)
        public ImageView coverImage;

        /**
         * Read by the generated injector to reach the adapter's callback when the row is clicked.
         */
        final BookItemAdapter adapter;

        public ViewHolder(BookItemAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
