package me.cyvenix.control.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// 删除按钮的点击事件
final class DownloadItemAdapter$ViewHolder$$ViewInjector$1 extends DebouncingOnClickListener {
            final DownloadItemAdapter$ViewHolder target;

            DownloadItemAdapter$ViewHolder$$ViewInjector$1(DownloadItemAdapter$ViewHolder target) {
                this.target = target;
            }

            /**
             * Forwards a delete-icon tap with the holder's current position. Taps made before a
             * callback is set are dropped.
             */
            @Override
			public void doClick(View view) {
                if (target.adapter.callback != null) {
                    target.adapter.callback.onItemDeleteClick(target.getPosition());
                }
			}
		}
