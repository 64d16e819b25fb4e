/*
 * Builds an AlertDialog from fields the caller fills on a new instance before show: title and
 * message through the chained setters, and the flags and listener directly. None of these go into
 * arguments or saved state, which is why onCreate closes a copy the system restores.
 */
package me.cyvenix.view.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.Sora.SLNovel.R;

/**
 * 确认对话框
 * <p/>
 * Shows a title, a message and OK / cancel buttons; both buttons report to listener.
 */
public class ConfirmDialog extends DialogFragment {

    // Whether back or an outside touch may close the dialog.
    public boolean cancelable;
    // A button press closes the dialog; AlertDialog's buttons always do.
    public boolean dismissOnClick;
    public boolean showOk = true;
    public boolean showCancel = true;
    public DialogInterface.OnClickListener listener;

    private String title;
    private String message;

    public ConfirmDialog() {
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * The fixed tag lets a caller find the showing dialog again through findFragmentByTag.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "ConfirmDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (rotation, process restart), the dialog has lost its listener,
        // title and message: it closes rather than show an empty question.
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message);
        if (showOk) {
            // Both buttons share one listener, which tells them apart by its which argument,
            // BUTTON_POSITIVE or BUTTON_NEGATIVE.
            builder.setPositiveButton(R.string.common_ok, listener);
        }
        if (showCancel) {
            builder.setNegativeButton(R.string.common_cancel, listener);
        }
        // The flag is set on the fragment, not the builder, because DialogFragment applies its own
        // cancelable setting to the dialog it shows.
        setCancelable(cancelable);
        return builder.create();
    }
}
