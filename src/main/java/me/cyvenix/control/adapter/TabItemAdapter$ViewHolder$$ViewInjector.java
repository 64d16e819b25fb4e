/*
 * Looks up the tab row's indicator image, selection line and label by id, and stores them on a
 * TabItemAdapter.ViewHolder; reset sets those fields back to null.
 */
package me.cyvenix.control.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

public class TabItemAdapter$ViewHolder$$ViewInjector {
	
	public static void inject(ButterKnife.Finder finder, TabItemAdapter.ViewHolder target, Object source)
	{
		target.indicatorImage = (ImageView)finder.findRequiredView(source, R.id.indicator_image, "field 'indicatorImage'");
		// The line is kept as a plain View, so it needs no cast.
		target.indicatorLine = finder.findRequiredView(source, R.id.indicator_line, "field 'indicatorLine'");
		target.itemText = (TextView)finder.findRequiredView(source, R.id.item_text, "field 'itemText'");
	}
	  
	public static void reset(TabItemAdapter.ViewHolder target)
	{
		target.indicatorImage = null;
		target.indicatorLine = null;
		target.itemText = null;
	}
}
