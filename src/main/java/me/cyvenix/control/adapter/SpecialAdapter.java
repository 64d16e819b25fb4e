/*
 * Feeds a list view with special entries, showing each one as a cover image loaded from its URL. A
 * holder is made once per inflated row and kept as the view's tag, so recycled rows skip the view
 * lookup.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.Sora.SLNovel.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import me.cyvenix.model.bean.Special;

/**
 * 特辑Adapter
 */
public final class SpecialAdapter extends BaseAdapter {

    private Context context = null;
    private List specials = null;

    public SpecialAdapter(Context context, List specials) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it show after the list
        // view refreshes.
        this.specials = specials;
    }

    public Special getSpecial(int position) {
        return (Special) specials.get(position);
    }

    @Override
    public int getCount() {
        return specials.size();
    }

    @Override
    public Object getItem(int position) {
        return getSpecial(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Special special = getSpecial(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_special, parent, false);
            SpecialViewHolder viewHolder = new SpecialViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Reached by both new and recycled rows. A recycled row reuses the holder that was set
        // when it was first inflated.
        SpecialViewHolder viewHolder = (SpecialViewHolder) convertView.getTag();

        ImageLoader.getInstance().displayImage(special.getUrl(), viewHolder.cover);

        return convertView;
    }

}
