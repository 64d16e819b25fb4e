/*
 * Shows each string from a given list in its own about row. A row is inflated only when no
 * recycled view is offered; the holder created with it is stored as the view's tag and reused to
 * set the text each time the row is bound again. The position also serves as the item id.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

import java.util.List;

public class AboutItemAdapter extends BaseAdapter {
    private Context context;

    /**
     * Untyped list; every element must be a String, or getItemText throws a ClassCastException.
     */
    private List items;

    public AboutItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    private String getItemText(int position) {
        return (String) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View item = convertView;

        // Only a fresh row gets a holder; a recycled convertView already carries one in its tag.
        if (convertView == null) {
            item = LayoutInflater.from(context).inflate(R.layout.item_about, parent, false);
            item.setTag(new ViewHolder(item));
        }

        String about = getItemText(position);

        ViewHolder holder = (ViewHolder) item.getTag();
        holder.aboutText.setText(about);

        return item;
    }

    public static class ViewHolder {
        @InjectView(R.id.about_text)
        public TextView aboutText;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
