package me.cyvenix.control.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChapterItemAdapter$ViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final ChapterItemAdapter$ViewHolder holder;

    ChapterItemAdapter$ViewHolder$$ViewInjector$1(ChapterItemAdapter$ViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void doClick(View v) {
        ChapterItemAdapter$ViewHolder holder = this.holder;
        // The callback is read at click time, so it can be set after rows exist. A null callback
        // drops the click.
        if (holder.adapter.callback != null) holder.adapter.callback.onItemClick(holder.getPosition());
    }
}
