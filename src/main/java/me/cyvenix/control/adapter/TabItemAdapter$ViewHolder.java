package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

/**
 * A plain tag object for ListView rows. Its fields are filled during construction.
 */
public class TabItemAdapter$ViewHolder {		
	
	public TabItemAdapter$ViewHolder(View view) {		 
		ButterKnife.inject(this, view);
	}
	
	@InjectView(R.id.indicator_image) public ImageView indicatorImage;
	@InjectView(R.id.indicator_line) public View indicatorLine;
	@InjectView(R.id.item_text) public TextView itemText;
	
}
