package me.cyvenix.control.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.Sora.SLNovel.R;

import java.util.ArrayList;
import java.util.List;

import me.cyvenix.control.util.I18NUtil;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Volume;

/**
 * Shows volumes of the book field. The list starts empty, and titles are simplified until
 * traditional is set.
 */
public class DownloadVolumeItemAdapter extends RecyclerView.Adapter {

    public Context context;
    public boolean traditional;

    public Book book;
    public List volumes;
    public DownloadVolumeItemAdapter$ICallback callback;

    public DownloadVolumeItemAdapter(Context context) {
        this.context = context;
        volumes = new ArrayList();
    }

    /**
     * A null volumes list gives zero rows.
     */
    @Override public int getItemCount() {
        return volumes != null ? volumes.size() : 0;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadVolumeItemAdapter$ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_download_volume, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadVolumeItemAdapter$ViewHolder viewHolder = (DownloadVolumeItemAdapter$ViewHolder)holder;
        Volume volume = getVolume(position);

        // 设置卷信息
        viewHolder.titleText.setText(!traditional
                ? I18NUtil.toSimplified(volume.getTitle() + " " + volume.getSubtitle())
                : I18NUtil.toTraditional(volume.getTitle() + " " + volume.getSubtitle()));
    }

    /**
     * Returns null only when volumes is null. An out-of-range position throws.
     */
    public Volume getVolume(int position) {
        return volumes != null ? (Volume)volumes.get(position) : null;
    }
}
