/*
 * Backs a four-tab bar whose labels come from a fixed array of string ids. Two pieces of state
 * shape each row: selectedPosition, set through setSelectedPosition, shows the underline on one
 * tab, and the public indicatorStates map, keyed by position, shows or hides each tab's indicator
 * image. Every newly inflated row carries a ViewHolder as its tag, so a recycled row reuses the
 * views it already looked up.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

import java.util.HashMap;
import java.util.Map;

public class TabItemAdapter extends BaseAdapter {

	private Context context;
	
	private Integer[] titles = new Integer[] {
		R.string.activity_main_special,
		R.string.activity_main_favourite,
		R.string.activity_main_category,
		R.string.activity_main_more
	};
	
	public Map indicatorStates;
	/**
	 * -1 matches no tab, so no underline shows until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;
	
	public TabItemAdapter(Context context) {
		this.context = context;
		// Each position from 0 to 3 needs an entry, because getView unboxes the value directly and
		// a missing key would throw a NullPointerException there.
		indicatorStates = new HashMap<Integer, Boolean>();
		indicatorStates.put(0, false);
		indicatorStates.put(1, false);
		indicatorStates.put(2, false);
		indicatorStates.put(3, false);
	}

	public final void setSelectedPosition(int position) {
		selectedPosition = position;
		// Redraws every row, so the previous tab loses its line and the new tab gains it.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false);
			view.setTag(new ViewHolder(view));
		}
		
		//从复用ViewHolder中获取关联的页面所有控件
		int titleResId = titles[position];
		ViewHolder holder = (ViewHolder) view.getTag();
		
		holder.itemText.setText(titleResId);  //更新标题文字
		holder.indicatorLine.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);  //更新选中线条是否显示
		holder.indicatorImage.setVisibility((Boolean) indicatorStates.get(position) ? View.VISIBLE : View.GONE);  //更新指示器是否显示
		
		return view;
	}

	public static class ViewHolder {		
	
		public ViewHolder(View view) {		 
			ButterKnife.inject(this, view);
		}
	
		@InjectView(R.id.indicator_image) public ImageView indicatorImage;
		@InjectView(R.id.indicator_line) public View indicatorLine;
		@InjectView(R.id.item_text) public TextView itemText;
	
	}
}
