package me.cyvenix.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.cyvenix.control.helper.IntentHelper;

final class DonateMenuDialog$$ViewInjector$2 extends DebouncingOnClickListener {

        final DonateMenuDialog dialog;

        DonateMenuDialog$$ViewInjector$2(DonateMenuDialog dialog) {
            super();
            this.dialog = dialog;
        }

        /**
         * Opens the donation page in whatever app handles ACTION_VIEW.
         */
        @Override
        public final void doClick(View v) {
            DonateMenuDialog dialog = this.dialog;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://pay.example/donate"));
            // When no app can handle the intent, the click is ignored rather than throwing
            // ActivityNotFoundException.
            if (IntentHelper.isIntentAvailable(dialog.getApplicationContext(), intent)) {
                dialog.startActivity(intent);
            }
        }
    }
