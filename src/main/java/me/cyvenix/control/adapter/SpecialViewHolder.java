/*
 * Holds the cover image view of one special row. SpecialAdapter creates it once per inflated row
 * and stores it as the row's tag.
 */
package me.cyvenix.control.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * ListView ViewHolder
 */
public final class SpecialViewHolder extends RecyclerView.ViewHolder {

    @ViewInject(R.id.cover_image)
    ImageView cover;

    public SpecialViewHolder(View view) {
        super(view);
        ViewUtils.inject(this, view);
    }

}
