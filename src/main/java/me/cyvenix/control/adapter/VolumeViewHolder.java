/*
 * Plain holder for the views of one volume row, kept as the row's tag by VolumeAdapter. Its
 * constructor fills each field from the row view by the ID in its ViewInject annotation.
 */
package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 卷列表ViewHolder
 */
final class VolumeViewHolder {

	@ViewInject(R.id.title_text)
	TextView titleText;

	@ViewInject(R.id.createtime_tv)
	TextView createTimeText;

	@ViewInject(R.id.last_image)
	ImageView lastImage;

	@ViewInject(R.id.cache_image)
	ImageView cacheImage;

	@ViewInject(R.id.cover_image)
	ImageView coverImage;

	public VolumeViewHolder(View view) {
		ViewUtils.inject(this, view);
	}

}
