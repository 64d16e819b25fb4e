/*
 * Progress listener for a volume download, tied to a VolumeActivity. onStart builds a
 * non-cancellable spinner and sets needsProgress. showProgress changes the spinner's text.
 * onFinish and showMessage both dismiss it and clear the flag; onFinish also redraws the volume
 * list, while showMessage shows a toast. onItemDone does nothing.
 */
package me.cyvenix.view.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import me.cyvenix.control.adapter.VolumeAdapter;
import me.cyvenix.control.volumecache.ProgressListener;

/**
 * 卷下载的进度监听
 */
final class VolumeDownloadListener implements ProgressListener {
    private final VolumeActivity activity;

    VolumeDownloadListener(final VolumeActivity givenActivity) {
        activity= givenActivity;
    }

    @Override
    public final void onStart() {
        // A new dialog replaces the activity's field on every start. showProgress, onFinish and
        // showMessage all use that field, so they must come after onStart.
        activity.progressDialog = new ProgressDialog(VolumeActivity.getActivity(activity));
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.show();
        activity.needsProgress = true;
    }

    @Override
    public final void showProgress(final String message) {
        activity.progressDialog.setMessage(message);
    }

    @Override
    public final void onItemDone() {
    }

    @Override
    public final void onFinish() {
        activity.progressDialog.dismiss();
        activity.needsProgress = false;
        ((VolumeAdapter) activity.volumeLV.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public final void showMessage(final String message) {
        activity.progressDialog.dismiss();
        activity.needsProgress = false;
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

}
