package me.cyvenix.control.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FavouriteItemAdapter$ViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
    final FavouriteItemAdapter$ViewHolder holder;

    FavouriteItemAdapter$ViewHolder$$ViewInjector$1(FavouriteItemAdapter$ViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void doClick(View v) {
        FavouriteItemAdapter$ViewHolder holder = this.holder;
        // The callback is read at click time. A null callback drops the click.
        if (holder.adapter.callback != null) holder.adapter.callback.onItemClick(holder.getPosition());
    }
}
