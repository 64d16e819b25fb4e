/*
 * Lists Favourite entries in the same item_book row layout that book lists use, with every field
 * taken from the favourite's Book. Rows are inflated and tagged with a NovelViewHolder only when
 * no recycled view is passed. All four texts and the cover are then rebound on each call, so
 * recycled rows show the current entry. Covers load through the shared ImageLoader from the server
 * download address.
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
import me.cyvenix.model.bean.Favourite;

public final class FavouriteAdapter extends BaseAdapter {

    private Context context;
    private List<Favourite> favourites;

    /**
     * 构造函数
     */
    public FavouriteAdapter(Context context, List<Favourite> favourites) {
        this.context = context;
        this.favourites = favourites;
    }

    @Override
    public final int getCount() {
        return favourites.size();
    }

    public final Favourite getFavourite(int position) {
        return favourites.get(position);
    }

    @Override
    public final Object getItem(int i) {
        return getFavourite(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids equal positions and change whenever the list changes.
        return i;
    }

    @Override
    public final View getView(int position, View root, ViewGroup parent) {
        Favourite favourite = getFavourite(position);

        if (root == null) { // 初始化创建视图
            root = LayoutInflater.from(context).inflate(R.layout.item_book, parent, false);
            root.setTag(new NovelViewHolder(root));
        }

        /* 初始化内容 */
        NovelViewHolder holder = (NovelViewHolder) root.getTag();
        // Each field calls getBook again, and a Favourite whose getBook returns null makes this
        // line throw NullPointerException.
        holder.titleText.setText(favourite.getBook().getTitle());
        holder.idText.setText(context.getString(R.string.item_book_id, favourite.getBook().getBookID()));
        holder.pressText.setText(context.getString(R.string.item_book_press, favourite.getBook().getPress()));
        holder.authorText.setText(context.getString(R.string.item_book_author, favourite.getBook().getAuthor()));

        /* 封面可以走缓存 */
        ImageLoader.getInstance().displayImage(CacheController.getDownloadUrl(favourite.getBook().getCover()),
                holder.coverImage);

        return root;
    }

}
