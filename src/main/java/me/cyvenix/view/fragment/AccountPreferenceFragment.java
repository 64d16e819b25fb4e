/*
 * Account settings screen built from the account_preference XML, with download and upload entries
 * injected by key. Clicking either entry makes its listener build a confirm dialog and store it in
 * confirmDialog. onPause dismisses that dialog and progressDialog, so neither outlives the visible
 * fragment.
 */
package me.cyvenix.view.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.preference.Preference;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.view.annotation.PreferenceInject;

import me.cyvenix.base.BasePreferenceFragment;

/**
 * 账户设置
 */
public final class AccountPreferenceFragment extends BasePreferenceFragment {
    /**
     * Package-private so the click listeners can assign it.
     */
    AlertDialog confirmDialog;
    ProgressDialog progressDialog;

    @PreferenceInject("download")
    Preference downloadPreference;
    @PreferenceInject("upload")
    Preference uploadPreference;

    public static AccountPreferenceFragment newInstance() {
        return new AccountPreferenceFragment();
    }

    @Override
    protected final void onInitView(final Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);

        uploadPreference.setOnPreferenceClickListener(new UploadClickListener(this));
        downloadPreference.setOnPreferenceClickListener(new DownloadClickListener(this));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.account_preference);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Both dialogs are null-checked because onPause can happen before any dialog was created.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
