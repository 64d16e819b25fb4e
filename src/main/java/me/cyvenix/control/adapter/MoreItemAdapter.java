/*
 * Supplies a list with four fixed text rows, read from string resources in the constructor;
 * getView inflates a row layout only when no recycled view is passed in, then writes that row's
 * text into it.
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

public class MoreItemAdapter extends BaseAdapter {

	private Context context;
	private List items;
		
	public MoreItemAdapter(Context context) {
		this.context = context;
		// The order of these adds fixes the row order: position 0 is the first string, position 3
		// the last, and getCount returns 4.
		items = new ArrayList<String>();		 
		items.add(context.getString(R.string.fragment_more_person));
		items.add(context.getString(R.string.fragment_more_cache));
		items.add(context.getString(R.string.fragment_more_setting)); 
		items.add(context.getString(R.string.fragment_more_about)); 	  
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
		View view = convertView;
		
		// A convertView offered by the list is reused, so inflation happens only for rows with no
		// view to recycle.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_more, parent, false);
		}			
				
		((TextView)view.findViewById(R.id.content_text)).setText(getItemText(position));  //设置内容
		
		return view;
	}

}
