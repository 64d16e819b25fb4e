/*
 * Binds a SpecialItemAdapter.ViewHolder's three view fields to children of the row and sends
 * clicks on the click holder view to the adapter's callback, with the holder's position; reset
 * clears the same three fields.
 */
package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Sora.SLNovel.R;

public class SpecialItemAdapter$ViewHolder$$ViewInjector {
	
	public static void inject(ButterKnife.Finder finder, final SpecialItemAdapter.ViewHolder holder, Object source)
	{
		holder.titleText = (TextView)finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
		holder.coverImage = (ImageView)finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
		holder.indicatorImage = (ImageView)finder.findRequiredView(source, R.id.indicator_image, "field 'indicatorImage'");
		// The click target is wired but not stored; the listener keeps the holder so the position
		// is read at click time, not at bind time.
		finder.findRequiredView(source, R.id.click_holder, "method 'onItemClick'").setOnClickListener(new ItemClickListener(holder));
	}
		  
	public static void reset(SpecialItemAdapter.ViewHolder target)
	{
		target.titleText = null;
		target.coverImage = null;
		target.indicatorImage = null;
	}

	static final class ItemClickListener extends DebouncingOnClickListener{
	
		final SpecialItemAdapter.ViewHolder holder;
	
		ItemClickListener(SpecialItemAdapter.ViewHolder holder) {
			this.holder = holder;
		}
	
		@Override
		public final void doClick(View v) {			
			// With no callback set, a click does nothing.
			if (holder.adapter.callback != null) {
				holder.adapter.callback.onItemClick(holder.getPosition());
			}
		}
	
	}
}
