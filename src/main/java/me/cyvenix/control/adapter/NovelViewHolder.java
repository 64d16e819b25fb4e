/*
 * Holds the views of one novel row in a RecyclerView. The constructor fills each field by looking
 * up the ID in its ViewInject annotation inside the given row view.
 */
package me.cyvenix.control.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * RecyclerView ViewHolder
 */
public final class NovelViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so adapters in this package can set it directly.
     */
    @ViewInject(R.id.id_text)
    TextView idText;

    @ViewInject(R.id.cover_image)
    ImageView coverImage;

    @ViewInject(R.id.title_text)
    TextView titleText;

    @ViewInject(R.id.author_text)
    TextView authorText;

    @ViewInject(R.id.press_text)
    TextView pressText;

    public NovelViewHolder(View view) {
        super(view);
        ViewUtils.inject(this, view);
    }

}
