/*
 * Lists a book's volumes with title, creation time and cover, and marks the volume last read and
 * any volume already cached. Both markers come from database queries filtered by bookId. These
 * queries run in the constructor and again in notifyDataSetChanged before the list redraws, so
 * getView only checks in-memory sets.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.cyvenix.control.cache.CacheController;
import me.cyvenix.model.bean.AutoMark;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.db.DbManager;

/**
 * 卷列表Adapter
 */
public final class VolumeAdapter extends BaseAdapter {

    public List volumes = null;
    /**
     * Volume IDs with at least one cache record for this book. Duplicate records collapse into one
     * entry in the set.
     */
    public Set cachedVolumeIds = new HashSet();

    private Context context = null;
    private int bookId = -1;
    /**
     * Holds exactly one ID after each load: the volume of the newest mark, or -1 when the book has
     * no marks.
     */
    private Set autoMarkVolumeIds = new HashSet();

    public VolumeAdapter(Context context, List volumes, int bookId) {
        this.context = context;
        this.volumes = volumes;
        this.bookId = bookId;

        loadAutoMark();
        loadCaches();
    }

    // 载入书签
    private void loadAutoMark() {
        // Ordered by updateTime descending, so the first result is the latest mark.
        List autoMarks = DbManager.getInstance().findAll(Selector.from(AutoMark.class)
                .where("bookID", "=", bookId).orderBy("updateTime", true));
        autoMarkVolumeIds.clear();
        // The set is cleared first so a reload drops the previous volume. With marks on volumes 5
        // (older) and 7 (newer), the set becomes {7}.
        autoMarkVolumeIds.add(autoMarks.size() > 0 ? ((AutoMark) autoMarks.get(0)).getVolumeID() : -1);
    }

    // 加载缓存
    private void loadCaches() {
        List caches = DbManager.getInstance().findAll(Selector.from(Cache.class).where("bookID", "=", bookId));
        cachedVolumeIds.clear();
        for (Object item : caches) {
            Cache cache = (Cache) item;
            cachedVolumeIds.add(cache.getVolumeID());
        }
    }

    public Volume getVolume(int position) {
        return (Volume) volumes.get(position);
    }

    @Override
    public int getCount() {
        return volumes.size();
    }

    @Override
    public Object getItem(int position) {
        return getVolume(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Volume volume = getVolume(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_volume, null);
            VolumeViewHolder viewHolder = new VolumeViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        VolumeViewHolder viewHolder = (VolumeViewHolder) convertView.getTag();

        // Title and subtitle are joined with one space and passed as the single format argument of
        // item_volume_title.
        viewHolder.titleText.setText(context.getString(R.string.item_volume_title,
                volume.getTitle() + " " + volume.getSubtitle()));

        viewHolder.createTimeText.setText(context.getString(R.string.item_volume_createtime, volume.getCreateTime()));

        // 判断是否为上次阅读
        viewHolder.lastImage.setVisibility(
                autoMarkVolumeIds.contains(volume.getVolumeID()) ? View.VISIBLE : View.GONE);

        // 判断是否缓存过
        viewHolder.cacheImage.setVisibility(cachedVolumeIds.contains(volume.getVolumeID()) ? View.VISIBLE : View.GONE);

        // The cover field goes through CacheController.getDownloadUrl before the image is loaded.
        ImageLoader.getInstance().displayImage(CacheController.getDownloadUrl(volume.getCover()), viewHolder.coverImage);

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Reloading before the base call means the rows it redraws see the current marks and
        // caches.
        loadAutoMark();
        loadCaches();

        super.notifyDataSetChanged();
    }
}
