package me.cyvenix.control.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DownloadVolumeItemAdapter$ViewHolder$$ViewInjector$2 extends DebouncingOnClickListener {
    final DownloadVolumeItemAdapter$ViewHolder holder;

    DownloadVolumeItemAdapter$ViewHolder$$ViewInjector$2(DownloadVolumeItemAdapter$ViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void doClick(View v) {
        DownloadVolumeItemAdapter$ViewHolder holder = this.holder;
        // A delete tap is dropped while the adapter's callback is null.
        if (holder.adapter.callback != null) holder.adapter.callback.onItemDeleteClick(holder.getPosition());
    }
}
