package me.cyvenix.control.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.Sora.SLNovel.R;

import java.util.List;

import me.cyvenix.control.helper.ImageHelper;
import me.cyvenix.control.util.I18NUtil;
import me.cyvenix.model.api.ApiHelper;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Favourite;

/**
 * Shows each favourite's book with its cover. The list starts null until assigned, and text is
 * simplified until traditional is set.
 */
public class FavouriteItemAdapter extends RecyclerView.Adapter {

    public Context context;
    public boolean traditional;

    public List favourites;
    public FavouriteItemAdapter$ICallback callback;

    public FavouriteItemAdapter(Context context) {
        this.context = context;
    }

    @Override public int getItemCount() {
        // A null favourites list gives zero rows.
        return favourites != null ? favourites.size() : 0;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavouriteItemAdapter$ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_book, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavouriteItemAdapter$ViewHolder viewHolder = (FavouriteItemAdapter$ViewHolder)holder;
        Favourite favourite = getFavourite(position);
        // Each favourite must carry a non-null book. Every text field below reads from it.
        Book book = favourite.getBook();

        // 设置图书信息
        viewHolder.titleText.setText(!traditional
                ? I18NUtil.toSimplified(book.getTitle())
                : I18NUtil.toTraditional(book.getTitle()));
        // The resource string is formatted first and then converted as a whole, so its label
        // changes script too.
        viewHolder.idText.setText(!traditional
                ? I18NUtil.toSimplified(context.getString(R.string.item_book_id, book.getBookID()))
                : I18NUtil.toTraditional(context.getString(R.string.item_book_id, book.getBookID())));
        viewHolder.pressText.setText(!traditional
                ? I18NUtil.toSimplified(context.getString(R.string.item_book_press, book.getPress()))
                : I18NUtil.toTraditional(context.getString(R.string.item_book_press, book.getPress())));
        viewHolder.authorText.setText(!traditional
                ? I18NUtil.toSimplified(context.getString(R.string.item_book_author, book.getAuthor()))
                : I18NUtil.toTraditional(context.getString(R.string.item_book_author, book.getAuthor())));
        // Runs on every bind because holders are recycled. Otherwise the ImageView would keep the
        // previous book's cover.
        ImageHelper.getInstance(context).load(ApiHelper.getDownloadUrl(book.getCover()), viewHolder.coverImage, null);
    }

    /**
     * Returns null only when favourites is null. An out-of-range position throws.
     */
    public Favourite getFavourite(int position) {
        return favourites != null ? (Favourite)favourites.get(position) : null;
    }
}
