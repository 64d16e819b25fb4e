/*
 * Feeds a RecyclerView with six fixed feature tiles, each pairing a title string with a bundled
 * asset image named by its one-based position. The constructor works out a square cover width
 * once, so three covers and four 8dp gaps fill the screen width. onBindViewHolder applies that
 * size once per holder, sets the title, shows the indicator only on the last tile when the donate
 * flag is set, and loads the cover. Clicks reach ICallback through each holder's adapter
 * reference.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

import me.cyvenix.control.helper.ImageHelper;
import me.cyvenix.control.util.MiscUtil;
import me.cyvenix.control.util.UnitUtil;
import me.cyvenix.control.util.ViewUtil;
import me.cyvenix.model.sp.MiscSP;

public class SpecialItemAdapter extends RecyclerView.Adapter<SpecialItemAdapter.ViewHolder> {

	public ICallback callback;
	
	private Context context;
	
	private int coverWidth;
	
	public SpecialItemAdapter(Context context) {
		this.context = context;	
		
		int screenWidth = MiscUtil.getScreenWidth(context);
		int coverPadding = UnitUtil.dpToPx(context, 8);
		// For example, if the padding comes back as 24px on a 1080px screen, each cover is (1080 -
		// 96) / 3 = 328px wide.
		coverWidth = (screenWidth - coverPadding * 4) / 3;
	}

	@Override
	public final int getItemCount() {
		return 6;
	}

	@Override
	public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_special, parent, false);
		return new ViewHolder(this, view);
	}

	@Override
	public final void onBindViewHolder(ViewHolder holder, final int position) {
		String coverUrl = "file:///android_asset/";  //封面
		int titleResId = 0;  //保存获取到的string资源ID
		
		//根据位置设置标题和封面
		switch (position) {  
			// Position 0 maps to 1.jpg and position 5 to 6.jpg; with getItemCount at 6, every
			// bound position hits a case, so titleResId is not left at 0.
			case 0: coverUrl += (position + 1) + ".jpg"; titleResId = R.string.fragment_special_1;break;
			case 1: coverUrl += (position + 1) + ".jpg"; titleResId = R.string.fragment_special_2;break;
			case 2: coverUrl += (position + 1) + ".jpg"; titleResId = R.string.fragment_special_3;break;
			case 3: coverUrl += (position + 1) + ".jpg"; titleResId = R.string.fragment_special_4;break;
			case 4: coverUrl += (position + 1) + ".jpg"; titleResId = R.string.fragment_special_5;break;			
			case 5: coverUrl += (position + 1) + ".jpg"; titleResId = R.string.fragment_special_6;break;
		}
		
		// coverSized means the height is set only once per holder; a recycled holder keeps the
		// size from its first bind.
		if (!holder.coverSized) {			 
			holder.coverSized = true;			
			ViewUtil.setHeightByRatio(holder.coverImage, coverWidth, 1);  //按宽度和比例设置封面尺寸
		}
					
		holder.titleText.setText(titleResId);  //更新标题
		holder.indicatorImage.setVisibility((position == 5 && MiscSP.getInstance(context).isDonate()) ? View.VISIBLE : View.GONE);  //更新指示器是否显示
		ImageHelper.getInstance(context).load(coverUrl, holder.coverImage, null);  //加载特集封面				
	}	

	public interface ICallback {
		public void onItemClick(int position);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
	
		public ViewHolder(SpecialItemAdapter adapter, View view) {
			super(view);
			this.adapter = adapter;
			this.coverSized = false;
			ButterKnife.inject(this, view);
		}
	
		final SpecialItemAdapter adapter;

		@InjectView(R.id.title_text) public TextView titleText;
		@InjectView(R.id.cover_image) public ImageView coverImage;
		@InjectView(R.id.indicator_image) public ImageView indicatorImage;	
		public boolean coverSized;
	}
}
