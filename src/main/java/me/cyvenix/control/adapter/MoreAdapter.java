/*
 * Feeds a list view the four fixed entries of the more menu, read from string resources once in
 * the constructor. Each row shows one entry in the content_text view of item_more.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Sora.SLNovel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多Adapter
 */
public final class MoreAdapter extends BaseAdapter {

    private Context context = null;
    private List items = null;

    public MoreAdapter(Context context) {
        this.context = context;

        // The order here is the row order: position 0 is the person entry and position 3 the about
        // entry.
        items = new ArrayList();
        items.add(context.getString(R.string.activity_main_more_person));
        items.add(context.getString(R.string.activity_main_more_cache));
        items.add(context.getString(R.string.activity_main_more_setting));
        items.add(context.getString(R.string.activity_main_more_about));
    }

    private String getText(int position) {
        return (String) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getText(position);
    }

    @Override
    public long getItemId(int position) {
        // The rows never change, so the position itself serves as a stable ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled row. A reused row keeps its layout and just gets
        // new text below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_more, null);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.content_text);
        textView.setText(getText(position));

        return convertView;
    }

}
