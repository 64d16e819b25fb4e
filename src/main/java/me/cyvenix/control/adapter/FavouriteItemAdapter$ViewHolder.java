package me.cyvenix.control.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

/**
 * Holds its adapter so the injected click listener reads the adapter's current callback.
 */
public class FavouriteItemAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public FavouriteItemAdapter$ViewHolder(FavouriteItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Binds fields after adapter is set.
        ButterKnife.inject(this, view);
    }
    final FavouriteItemAdapter adapter;
    @InjectView(R.id.id_text) public TextView idText;
    @InjectView(R.id.title_text) public TextView titleText;
    @InjectView(R.id.press_text) public TextView pressText;
    @InjectView(R.id.author_text) public TextView authorText;
    @InjectView(R.id.cover_image)public ImageView coverImage;
}
