/*
 * Wraps a non-cancelable AlertDialog that shows the splash notice. create builds it with that
 * notice, and show writes the message field back into it before showing, so text changed meanwhile
 * appears.
 */
package me.cyvenix.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.Sora.SLNovel.R;

public class SplashProgressDialog {
    public AlertDialog dialog;
    public String message;

    public static synchronized SplashProgressDialog create(Activity activity) {
        SplashProgressDialog progress = new SplashProgressDialog();
        progress.message = activity.getString(R.string.activity_splash_deprecated);
        progress.dialog = new AlertDialog.Builder(activity).setMessage(progress.message).create();
        // The back key cannot close it, so it stays up until code dismisses it.
        progress.dialog.setCancelable(false);
        return progress;
    }

    public final void show() {
        if (dialog != null) {
            dialog.setMessage(message);
            dialog.show();
        }
    }
}
