/*
 * Renders a list of favourites in a RecyclerView, each row showing the book's id, title, press,
 * author and cover. Every text is passed through the simplified or traditional converter picked by
 * the public traditional flag. The cover is handed to ImageHelper using a URL built by ApiHelper.
 * Callers assign favourites, traditional and callback and then notify the adapter; favourites
 * starts null, which getItemCount treats as an empty list.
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
import me.cyvenix.model.bean.Favourite;

public class FavouriteItemAdapter extends RecyclerView.Adapter {

    public Context context;
    public boolean traditional;

    public List favourites;
    public ICallback callback;

    public FavouriteItemAdapter(Context context) {
        this.context = context;
    }

    @Override public int getItemCount() {
        return favourites != null ? favourites.size() : 0;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_book, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        Favourite favourite = getFavourite(position);
        // Every field below reads from this Book, so each favourite in the list must carry one.
        Book book = favourite.getBook();

        // 设置图书信息
        viewHolder.titleText.setText(!traditional
                ? I18NUtil.toSimplified(book.getTitle())
                : I18NUtil.toTraditional(book.getTitle()));
        // The id, press and author lines are built from format strings and converted as a whole,
        // so the label text around each value changes script along with the value.
        viewHolder.idText.setText(!traditional
                ? I18NUtil.toSimplified(context.getString(R.string.item_book_id, book.getBookID()))
                : I18NUtil.toTraditional(context.getString(R.string.item_book_id, book.getBookID())));
        viewHolder.pressText.setText(!traditional
                ? I18NUtil.toSimplified(context.getString(R.string.item_book_press, book.getPress()))
                : I18NUtil.toTraditional(context.getString(R.string.item_book_press, book.getPress())));
        viewHolder.authorText.setText(!traditional
                ? I18NUtil.toSimplified(context.getString(R.string.item_book_author, book.getAuthor()))
                : I18NUtil.toTraditional(context.getString(R.string.item_book_author, book.getAuthor())));
        // The stored cover value is turned into a full download URL first, and the image is loaded
        // into this holder's reused cover view.
        ImageHelper.getInstance(context).load(ApiHelper.getDownloadUrl(book.getCover()), viewHolder.coverImage, null);
    }

    /**
     * Returns null only when favourites is null, and then the count is 0, so onBindViewHolder
     * never receives that null.
     */
    public Favourite getFavourite(int position) {
        return favourites != null ? (Favourite)favourites.get(position) : null;
    }

    public interface ICallback {
        public abstract void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(FavouriteItemAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
        final FavouriteItemAdapter adapter;
        @InjectView(R.id.id_text) public TextView idText;
        @InjectView(R.id.title_text) public TextView titleText;
        @InjectView(R.id.press_text) public TextView pressText;
        @InjectView(R.id.author_text) public TextView authorText;
        @InjectView(R.id.cover_image)public ImageView coverImage;
    }
}
