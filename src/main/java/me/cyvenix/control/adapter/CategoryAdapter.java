/*
 * Feeds a list view the 27 fixed initials, one per row in the platform's simple one-line layout.
 * The position is both the item id and the index into categories, so getCount, getItem and getView
 * must all read the same array.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 分类Adapter
 */
public final class CategoryAdapter extends BaseAdapter {

    /**
     * Initials A to Z, then "#" for books whose title starts with no letter.
     */
    public String[] categories = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Used only to reach a LayoutInflater when a row has to be built.
     */
    private Context context = null;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return categories.length;
    }

    @Override
    public Object getItem(int position) {
        return categories[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds its TextView, so only a new row is inflated. Passing parent
        // with false gives the row the list's layout params without attaching it, which the list
        // does itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(categories[position]);

        return convertView;
    }

}
