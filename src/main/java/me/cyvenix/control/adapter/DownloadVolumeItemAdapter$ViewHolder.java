package me.cyvenix.control.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

/**
 * Holds its adapter so both listeners see the adapter's current callback at click time.
 */
public class DownloadVolumeItemAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public DownloadVolumeItemAdapter$ViewHolder(DownloadVolumeItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Binds fields after adapter is set.
        ButterKnife.inject(this, view);
    }
    final DownloadVolumeItemAdapter adapter;
    @InjectView(R.id.title_text) public TextView titleText;
}
