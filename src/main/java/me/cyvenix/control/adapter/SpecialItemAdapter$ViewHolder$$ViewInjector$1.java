package me.cyvenix.control.adapter;

import butterknife.internal.DebouncingOnClickListener;

final class SpecialItemAdapter$ViewHolder$$ViewInjector$1 extends DebouncingOnClickListener{
	
	final SpecialItemAdapter$ViewHolder holder;
	
	SpecialItemAdapter$ViewHolder$$ViewInjector$1(SpecialItemAdapter$ViewHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void a() {			
		// Taps are dropped while no callback is set.
		if (holder.adapter.callback != null) {
			holder.adapter.callback.onItemClick(holder.c());
		}
	}
	
}
