package me.cyvenix.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ContentMenuDialog$$ViewInjector$1 extends DebouncingOnClickListener {

    final ContentMenuDialog dialog;

    ContentMenuDialog$$ViewInjector$1(ContentMenuDialog dialog) {
            super();
            this.dialog = dialog;
        }

    /**
     * Runs when the illustration label is clicked. pageIndex must be a valid index into pages, or
     * get() throws.
     */
    @Override
    public final void doClick(View v) {
            ContentMenuDialog dialog = this.dialog;
            // Only pages of type 1 carry an illustration
            if (dialog.pages.get(dialog.pageIndex.intValue()).getType() == 1) {
                dialog.callback.onIllustrationClick();
            }
        }
}
