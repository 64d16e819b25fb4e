/*
 * Wraps an AlertDialog that shows download progress text, starting with a "preparing" message.
 * Callers set the public message field and then call show(), which copies it into the dialog. A
 * tap outside the dialog does not dismiss it.
 */
package me.cyvenix.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.Sora.SLNovel.R;

public class DownloadProgressDialog
{
    public String message;
    public AlertDialog dialog;

    public static synchronized DownloadProgressDialog newInstance(Activity activity)
    {
        DownloadProgressDialog instance = new DownloadProgressDialog();
        instance.message = activity.getString(R.string.dialog_download_progress_preparing);
        instance.dialog = new AlertDialog.Builder(activity)
            .setMessage(instance.message)
            .create();
        instance.dialog.setCanceledOnTouchOutside(false);
        return instance;
    }

    public final void show()
    {
        if (dialog != null) {
            // A change to message is not displayed until the next show() call.
            dialog.setMessage(message);
            dialog.show();
        }
    }

    public final void hide()
    {
        if (dialog != null) {
            dialog.hide();
        }
    }
}
