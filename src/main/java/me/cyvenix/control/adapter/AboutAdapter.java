/*
 * Feeds a list of strings to a ListView-style widget, one item_about row per string. getView
 * inflates a row only when the widget passes no recycled view and stores an AboutViewHolder as
 * that view's tag. On every call it rebinds the holder's text to the string at the given position.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.Sora.SLNovel.R;

import java.util.List;

/**
 * 关于用的类表Adapter
 */
public final class AboutAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    /**
     * 构造函数
     */
    public AboutAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Positions index straight into items, so a position outside 0 to size-1 throws.
     */
    private String getText(int position) {
        return items.get(position);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return getText(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View root, ViewGroup parent) {
        String text = getText(position);

        if (root == null) { // 初始化创建视图
            root = LayoutInflater.from(context).inflate(R.layout.item_about, null);
            root.setTag(new AboutViewHolder(root));
        }

        /* 初始化内容 */
        AboutViewHolder holder = (AboutViewHolder) root.getTag();
        holder.aboutText.setText(text);

        return root;
    }

}
