/*
 * Wires the donate screen by first applying the base activity's bindings, then attaching click
 * handlers to two text views. Each handler opens a fixed web address through an ACTION_VIEW
 * intent. It starts that intent only when IntentHelper reports an activity able to handle it, so a
 * tap does nothing on a device without one. reset only undoes the base bindings, because this
 * class sets no fields of its own.
 */
package me.cyvenix.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Sora.SLNovel.R;

import me.cyvenix.base.BaseActivity$$ViewInjector;
import me.cyvenix.control.helper.IntentHelper;

public class DonateMenuDialog$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final DonateMenuDialog target, Object source) {
        // Runs the bindings declared for BaseActivity, so this class only adds its own click
        // handlers.
        BaseActivity$$ViewInjector.inject(finder, target, source);
        finder.findRequiredView(source, R.id.taobao_text, "method 'onTaobaoTextClick'").setOnClickListener(new ShopClickListener(target));
        finder.findRequiredView(source, R.id.alipay_text, "method 'onAlipayTextClick'").setOnClickListener(new DonateClickListener(target));
    }

    public static void reset(DonateMenuDialog target) {
        BaseActivity$$ViewInjector.reset(target);
    }

    static final class ShopClickListener extends DebouncingOnClickListener {

        final DonateMenuDialog dialog;

        ShopClickListener(DonateMenuDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public final void doClick(View v) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://shop.example"));
            // startActivity throws ActivityNotFoundException when nothing can handle the intent,
            // so the launch is guarded by this check and silently skipped otherwise.
            if (IntentHelper.isIntentAvailable(dialog.getApplicationContext(), intent)) {
                dialog.startActivity(intent);
            }
        }
    }

    static final class DonateClickListener extends DebouncingOnClickListener {

        final DonateMenuDialog dialog;

        DonateClickListener(DonateMenuDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public final void doClick(View v) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://pay.example/donate"));
            // Same guard as the shop handler; no message is shown when no app can open the
            // address.
            if (IntentHelper.isIntentAvailable(dialog.getApplicationContext(), intent)) {
                dialog.startActivity(intent);
            }
        }
    }
}
