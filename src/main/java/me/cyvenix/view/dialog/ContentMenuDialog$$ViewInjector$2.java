package me.cyvenix.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ContentMenuDialog$$ViewInjector$2 extends DebouncingOnClickListener {

    final ContentMenuDialog dialog;

    ContentMenuDialog$$ViewInjector$2(ContentMenuDialog dialog) {
            super();
            this.dialog = dialog;
        }

    /**
     * Forwards the settings click. The callback set in create must be non-null.
     */
    @Override
    public final void doClick(View v) {
            dialog.callback.onSettingClick();
        }
}
