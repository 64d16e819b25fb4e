/*
 * An activity that shows the donate menu layout. Its taps are handled by the listeners in
 * DonateMenuDialog$$ViewInjector, and its overridden lifecycle methods only pass through to
 * BaseActivity.
 */
package me.cyvenix.view.dialog;

import android.os.Bundle;

import com.Sora.SLNovel.R;

import me.cyvenix.base.BaseActivity;

public class DonateMenuDialog extends BaseActivity {
    @Override
    protected final void setupStateViews(Bundle savedInstanceState) {
        super.setupStateViews(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_donate_menu);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }
}
