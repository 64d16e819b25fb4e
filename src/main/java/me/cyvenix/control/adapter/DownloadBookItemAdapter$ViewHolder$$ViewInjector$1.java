package me.cyvenix.control.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DownloadBookItemAdapter$ViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final DownloadBookItemAdapter$ViewHolder holder;

    DownloadBookItemAdapter$ViewHolder$$ViewInjector$1(DownloadBookItemAdapter$ViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void doClick(View v) {
        DownloadBookItemAdapter$ViewHolder holder = this.holder;
        // The callback is read at click time. A null callback drops the row click.
        if (holder.adapter.callback != null) holder.adapter.callback.onItemClick(holder.getPosition());
    }
}
