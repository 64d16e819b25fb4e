/*
 * Holds the five views of an item_book row, which xUtils annotation injection fills in the
 * constructor. It extends RecyclerView.ViewHolder, whose constructor needs a non-null root,
 * although the adapters here keep it as a ListView row tag.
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
 * 用来简化视图获取的类
 */
public final class BookViewHolder extends RecyclerView.ViewHolder {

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

    public BookViewHolder(View root) {
        super(root);
        ViewUtils.inject(this, root);
    }

}
