/*
 * Feeds a RecyclerView with one row per Volume of a book, showing title, creation time and cover.
 * Each row also shows either a selection checkbox or a delete icon, depending on whether the
 * volume is found on disk. refresh rebuilds the downloaded set by scanning downloadDir and redraws
 * every row. The owner fills volumes, book and downloadDir, edits selectedIds and receives row
 * clicks through callback. Both ID sets hold volume IDs as boxed Integers, matched against
 * Volume.getVolumeID.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.cyvenix.control.helper.ImageHelper;
import me.cyvenix.control.util.I18NUtil;
import me.cyvenix.model.api.ApiHelper;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.sp.SettingSP;

public class DownloadItemAdapter
		extends
        RecyclerView.Adapter<DownloadItemAdapter.ViewHolder> {

	// 回调
	public ICallback callback;

	// 数据
	public List volumes;
	public Book book;
	public File downloadDir;
	/**
	 * Filled and emptied by the owner; binding only reads it to tick checkboxes.
	 */
	public Set selectedIds;
	public Set downloadedIds;

	// 其它
	private Context context;
	/**
	 * Stays false, so text goes through toSimplified, until the first refresh reads the setting.
	 */
	private boolean traditional;

	public DownloadItemAdapter(Context context) {
		this.context = context;
		this.selectedIds = new HashSet();
		this.downloadedIds = new HashSet();
	}

	@Override
	public int getItemCount() {
		// A null list renders as an empty list.
		return volumes != null ? volumes.size() : 0;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_download, parent, false);
		// The holder keeps this adapter so its click listeners can reach callback.
		return new ViewHolder(this, view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		// 初始化
		Volume volume = getVolume(position);
		int id = volume.getVolumeID();

		// 标记图标
		boolean isDownloaded = downloadedIds.contains(id);
		// A downloaded volume cannot be ticked again: its row shows only the delete icon, and
		// every other row shows only the checkbox.
		if (isDownloaded) {
			holder.deleteImage.setVisibility(View.VISIBLE);
			holder.downloadCheck.setVisibility(View.GONE);
		} else if (!isDownloaded) {
			holder.deleteImage.setVisibility(View.GONE);
			holder.downloadCheck.setVisibility(View.VISIBLE);
		}

		// 创建日期
		String createtime;
		if (!traditional) {
            createtime = context.getString ( R.string.item_volume_createtime , volume.getCreateTime () );
            createtime = I18NUtil.toSimplified ( createtime );
        } else {
            createtime = context.getString ( R.string.item_volume_createtime , volume.getCreateTime () );
            createtime = I18NUtil.toTraditional ( createtime );
        }

		holder.createTimeText.setText(createtime);

		// 标题
		String title;
		if (!traditional) {
            // Title and subtitle are joined with one space before the string resource formats them
            // and the script conversion runs.
            title = context.getString ( R.string.item_volume_title , volume.getTitle() + " " + volume.getSubtitle () );
            title = I18NUtil.toSimplified ( title );
        } else {
            title = context.getString ( R.string.item_volume_title , volume.getTitle() + " " + volume.getSubtitle () );
            title = I18NUtil.toTraditional ( title );
        }

		holder.titleText.setText(title);

		// 选择的条目
		holder.downloadCheck.setChecked(selectedIds.contains(id));

		// 封面
		ImageHelper.getInstance(context).load(ApiHelper.getDownloadUrl(volume.getCover()),
				holder.coverImage, null);

	}

	/** 获得指定卷对象 */
	public Volume getVolume(int pos) {
		// Returns null while no list is set; an out-of-range pos throws from List.get.
		return volumes != null ? (Volume) volumes.get(pos) : null;
	}

	/** 清除所有选择 */
	public void clearSelection() {
		// Does not redraw the rows; callers follow with refresh.
		selectedIds.clear();
	}

	/** 刷新 */
	public void refresh() {
		// 刷新配置
		traditional = SettingSP.getInstance(context).isTraditional();

		// 下载完成的ID
		if (book != null) {

			// 查询
			downloadedIds.clear();
			// Runs only when book is set, otherwise the previous downloadedIds stay. The set was
			// just cleared, so it ends up holding only IDs found in this scan.
			File[] files = downloadDir.listFiles();
			if (files != null) {

				// 循环文件夹
				for (File file : files) {

					// 检查是否是数字
					String name = file.getName();
					// Only digit-named entries count. A folder named "1024" becomes ID 1024 and is
					// kept only if ApiHelper reports volume info files for it under this book,
					// while "cover.jpg" is skipped.
					if (TextUtils.isDigitsOnly(name)) {

						// 判断是否是卷
						int id = Integer.parseInt(name);
						if (ApiHelper.hasVolumeInfoFiles(book.getBookID(), id)) {
							downloadedIds.add(id);
						}

					}
				}
			}
		}

		// UI
		notifyDataSetChanged();
	}

	// 类：回调接口
	public interface ICallback {
		void onItemDeleteClick(int position);

		void onItemClick(int position);
	}

	// 类：视图存储器
	public static class ViewHolder extends
			RecyclerView.ViewHolder {

		/**
		 * Lets the click listeners reach the adapter's callback.
		 */
		final DownloadItemAdapter adapter;

		@InjectView(R.id.title_text)
		public TextView titleText;
		@InjectView(R.id.createtime_tv)
		public TextView createTimeText;
		@InjectView(R.id.cover_image)
		public ImageView coverImage;
		@InjectView(R.id.download_check)
		public CheckBox downloadCheck;
		@InjectView(R.id.delete_image)
		public ImageView deleteImage;

		public ViewHolder(DownloadItemAdapter adapter, View view) {

			// 依赖关系
			super(view);
			// Must run after super so the field binding and listeners attach to the row view.
			this.adapter = adapter;

			// 初始化
			ButterKnife.inject(this, view);
		}

	}
}
