package me.cyvenix.control.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

public class SpecialItemAdapter$ViewHolder extends RecyclerView.ViewHolder {
	
	public SpecialItemAdapter$ViewHolder(SpecialItemAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		// New holders start unsized, so the first bind sets the cover height.
		this.coverSized = false;
		ButterKnife.inject(this, view);
	}
	
	/**
	 * Kept so the click listener can reach the adapter's callback.
	 */
	final SpecialItemAdapter adapter;

	@InjectView(R.id.title_text) public TextView titleText;
	@InjectView(R.id.cover_image) public ImageView coverImage;
	@InjectView(R.id.indicator_image) public ImageView indicatorImage;	
	public boolean coverSized;
}
