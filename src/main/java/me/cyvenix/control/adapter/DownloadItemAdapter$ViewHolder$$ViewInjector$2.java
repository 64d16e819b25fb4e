package me.cyvenix.control.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// 条目的点击事件
final class DownloadItemAdapter$ViewHolder$$ViewInjector$2 extends DebouncingOnClickListener {
            final DownloadItemAdapter$ViewHolder target;

            DownloadItemAdapter$ViewHolder$$ViewInjector$2(DownloadItemAdapter$ViewHolder target) {
                this.target = target;
            }

            /**
             * Forwards a tap on the row's click area with the holder's current position. With no
             * callback set, the tap does nothing.
             */
            @Override
			public void doClick(View view) {
                if (target.adapter.callback != null) {
                    target.adapter.callback.onItemClick (target.getPosition ());
                }
			}
		}
