/*
 * Shows a book's volumes in a RecyclerView, labelling each row with the volume title and subtitle
 * in the chosen script, and provides a comparator that orders volumes. Callers set volumes,
 * traditional and callback directly and must notify the adapter themselves. Taps on a row or its
 * delete image reach callback through the view injector.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import me.cyvenix.control.util.I18NUtil;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Volume;

public class DownloadVolumeItemAdapter extends RecyclerView.Adapter {

    public Context context;
    public boolean traditional;

    public Book book;
    public List volumes;
    public ICallback callback;

    public DownloadVolumeItemAdapter(Context context) {
        this.context = context;
        // An empty initial list gives a count of 0 before the caller supplies volumes.
        volumes = new ArrayList();
    }

    @Override public int getItemCount() {
        return volumes != null ? volumes.size() : 0;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_download_volume, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // Title and subtitle are joined with one space before conversion, so a title "Vol 1" and
        // subtitle "Dawn" display as "Vol 1 Dawn".
        Volume volume = getVolume(position);

        // 设置卷信息
        viewHolder.titleText.setText(!traditional
                ? I18NUtil.toSimplified(volume.getTitle() + " " + volume.getSubtitle())
                : I18NUtil.toTraditional(volume.getTitle() + " " + volume.getSubtitle()));
    }

    /**
     * Returns null only when volumes is null; a position outside the list makes List.get throw.
     */
    public Volume getVolume(int position) {
        return volumes != null ? (Volume)volumes.get(position) : null;
    }

    /**
     * Sorts volumes by ascending getOrder, so orders 3, 1, 2 come out as 1, 2, 3. Equal orders
     * compare as 0, so a stable sort such as Collections.sort keeps their existing relative order.
     */
    public static class VolumeOrderComparator implements Comparator {
        final DownloadVolumeItemAdapter adapter;

        public VolumeOrderComparator(DownloadVolumeItemAdapter adapter) {
            this.adapter = adapter;
        }

        @Override public int compare(Object o1, Object o2) {
            Volume left = (Volume)o1;
            Volume right = (Volume)o2;
            // Compares the values directly rather than subtracting them, so widely separated order
            // values cannot overflow the result.
            return left.getOrder() < right.getOrder() ? -1
                    : left.getOrder() > right.getOrder() ? 1 : 0;
        }
    }

    public interface ICallback {
        public abstract void onItemClick(int position);
        public abstract void onItemDeleteClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(DownloadVolumeItemAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
        final DownloadVolumeItemAdapter adapter;
        @InjectView(R.id.title_text) public TextView titleText;
    }
}
