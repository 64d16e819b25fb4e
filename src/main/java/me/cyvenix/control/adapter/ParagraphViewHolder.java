/*
 * Holds the text view and image card of one paragraph row, filled by annotation-driven injection
 * from the row view. Only code in this package can create it.
 */
package me.cyvenix.control.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * RecyclerView ViewHolder
 */
public final class ParagraphViewHolder extends RecyclerView.ViewHolder {

    @ViewInject(R.id.content_text)
    TextView contentText;

    @ViewInject(R.id.image_card)
    CardView imageCard;

    ParagraphViewHolder(View view) {
        super(view);
        ViewUtils.inject(this, view);
    }

}
