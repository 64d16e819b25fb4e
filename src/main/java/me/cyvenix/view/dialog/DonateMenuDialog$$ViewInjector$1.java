package me.cyvenix.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.cyvenix.control.helper.IntentHelper;

final class DonateMenuDialog$$ViewInjector$1 extends DebouncingOnClickListener {

        final DonateMenuDialog dialog;

        DonateMenuDialog$$ViewInjector$1(DonateMenuDialog dialog) {
            super();
            this.dialog = dialog;
        }

        /**
         * Opens the shop page in whatever app handles ACTION_VIEW.
         */
        @Override
        public final void doClick(View v) {
            DonateMenuDialog dialog = this.dialog;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://shop.example"));
            // Without a handler, startActivity would throw ActivityNotFoundException. The click
            // then does nothing.
            if (IntentHelper.isIntentAvailable(dialog.getApplicationContext(), intent)) {
                dialog.startActivity(intent);
            }
        }
    }
