/*
 * Caches the title_text TextView of an item_chapter row; xUtils annotation injection fills it when
 * the row is first inflated.
 */
package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 用来简化视图获取的类
 */
final class ChapterViewHolder {

    @ViewInject(R.id.title_text)
    TextView titleText;

    ChapterViewHolder(View root) {
        ViewUtils.inject(this, root);
    }

}
