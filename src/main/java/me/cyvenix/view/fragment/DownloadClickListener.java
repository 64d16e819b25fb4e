/*
 * Handles a tap on the download preference by showing a confirm dialog. OK runs
 * DownloadConfirmListener and Cancel just closes the dialog. The dialog is stored in the
 * fragment's confirmDialog so onPause can dismiss it.
 */
package me.cyvenix.view.fragment;

import android.app.AlertDialog;
import android.preference.Preference;

import com.Sora.SLNovel.R;

/**
 * 下载点击监听
 */
final class DownloadClickListener implements Preference.OnPreferenceClickListener {
    private final AccountPreferenceFragment fragment;

    DownloadClickListener(final AccountPreferenceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        fragment.confirmDialog = new AlertDialog.Builder(fragment.getActivity()).setTitle(fragment.getString(R.string.common_confirm)).setMessage(fragment.getString(R.string.activity_account_download_confirm)).setNegativeButton(fragment.getString(R.string.common_cancel), null).setPositiveButton(fragment.getString(R.string.common_ok), new DownloadConfirmListener(fragment)).create();
        fragment.confirmDialog.show();
        // Returning true marks the click as handled.
        return true;
    }

}
