/*
 * Lists Volume objects in item_cachevolume rows and forwards taps on each row's menu image to a
 * VolumeMenuListener. Rows are inflated and tagged with a ViewHolder only when no recycled view is
 * passed. Every bind then stores the current volume in the holder, sets the combined title and the
 * creation time, and asks the shared ImageLoader for the cover from the server download address.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import me.cyvenix.control.cache.CacheController;
import me.cyvenix.model.bean.Volume;

public final class CacheVolumeItemAdapter extends BaseAdapter {

    private Context context;
    private List<Volume> volumes;
    private VolumeMenuListener adapterListener;

    /**
     * 构造函数
     */
    public CacheVolumeItemAdapter(Context context, List<Volume> volumes, VolumeMenuListener listener) {
        this.context = context;
        this.volumes = volumes;
        this.adapterListener = listener;
    }

    @Override
    public final int getCount() {
        return volumes.size();
    }

    public final Volume getVolume(int position) {
        return volumes.get(position);
    }

    @Override
    public final Object getItem(int i) {
        return getVolume(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View root, ViewGroup parent) {
        Volume volume = getVolume(position);
        if (root == null) {
            root = LayoutInflater.from(context).inflate(R.layout.item_cachevolume, null);
            // The holder is built only when a new row is inflated; a reused row gets its new volume.
            root.setTag(new ViewHolder(root, volume, adapterListener));
        }

        /* 初始化内容 */
        ViewHolder holder = (ViewHolder) root.getTag();
        // Reassigned on every bind so that a recycled row's menu tap reports the volume it now
        // shows, not the one it was created with.
        holder.volume = volume;
        // Title and subtitle are joined with one space before formatting; for example, title "Vol
        // 1" and subtitle "Start" give "Vol 1 Start", and a null subtitle becomes the text "null".
        holder.titleText.setText(context.getString(R.string.item_volume_title, (volume.getTitle() + " " + volume.getSubtitle())));
        holder.createTimeText.setText(context.getString(R.string.item_volume_createtime, volume.getCreateTime()));

        /* 封面可以走缓存 */
        ImageLoader.getInstance().displayImage(CacheController.getDownloadUrl(volume.getCover()),
                holder.coverImage);

        return root;
    }

    /**
     * 视图容器
     */
    static class ViewHolder {

        @ViewInject(R.id.title_text)
        TextView titleText;
        @ViewInject(R.id.createtime_tv)
        TextView createTimeText;
        @ViewInject(R.id.cover_image)
        ImageView coverImage;

        private Volume volume;
        private VolumeMenuListener listener;

        /**
         * A single xUtils injection call fills the three views and hooks onMenuImageClick to the
         * menu_image view.
         */
        public ViewHolder(View root, Volume volume, VolumeMenuListener listener) {
            ViewUtils.inject(this, root);
            this.volume = volume;
            this.listener = listener;
        }

        @OnClick(R.id.menu_image)
        public void onMenuImageClick(View view) {
            listener.onVolumeMenuClick(volume);
        }

    }

}
