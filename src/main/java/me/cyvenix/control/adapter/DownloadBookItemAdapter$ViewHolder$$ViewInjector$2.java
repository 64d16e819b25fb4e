package me.cyvenix.control.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DownloadBookItemAdapter$ViewHolder$$ViewInjector$2 extends DebouncingOnClickListener {
    final DownloadBookItemAdapter$ViewHolder holder;

    DownloadBookItemAdapter$ViewHolder$$ViewInjector$2(DownloadBookItemAdapter$ViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void doClick(View v) {
        DownloadBookItemAdapter$ViewHolder holder = this.holder;
        // Same null guard as the row click. A delete tap is dropped until a callback is set.
        if (holder.adapter.callback != null) holder.adapter.callback.onItemDeleteClick(holder.getPosition());
    }
}
