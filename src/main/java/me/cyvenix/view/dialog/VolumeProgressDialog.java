/*
 * Holds an AlertDialog used as the volume download notice. create starts it with the preparing
 * text. show pushes the current message field into the dialog before displaying it. hide only
 * hides it, so the same instance can be shown again with new text.
 */
package me.cyvenix.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.Sora.SLNovel.R;

public class VolumeProgressDialog {
    public AlertDialog dialog;
    public String message;

    public static synchronized VolumeProgressDialog create(Activity activity) {
        VolumeProgressDialog progress = new VolumeProgressDialog();
        progress.message = activity.getString(R.string.activity_volume_download_prepare);
        progress.dialog = new AlertDialog.Builder(activity).setMessage(progress.message).create();
        // Outside taps are ignored, but unlike the splash dialog the back key can still cancel it.
        progress.dialog.setCanceledOnTouchOutside(false);
        return progress;
    }

    public final void show() {
        if (dialog != null) {
            dialog.setMessage(message);
            dialog.show();
        }
    }

    public final void hide() {
        if (dialog != null) {
            // The dialog object is kept, so later show calls reuse it rather than building a new
            // one.
            dialog.hide();
        }
    }
}
