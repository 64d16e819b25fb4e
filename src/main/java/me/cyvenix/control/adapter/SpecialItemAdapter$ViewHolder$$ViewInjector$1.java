package me.cyvenix.control.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SpecialItemAdapter$ViewHolder$$ViewInjector$1 extends DebouncingOnClickListener{
	
	final SpecialItemAdapter$ViewHolder holder;
	
	SpecialItemAdapter$ViewHolder$$ViewInjector$1(SpecialItemAdapter$ViewHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void doClick(View v) {			
		// Taps are dropped while no callback is set.
		if (holder.adapter.callback != null) {
			holder.adapter.callback.onItemClick(holder.getPosition());
		}
	}
	
}
