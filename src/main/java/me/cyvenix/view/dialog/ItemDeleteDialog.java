/*
 * Asks the user to confirm deleting an item, through a DialogFragment built around an AlertDialog.
 * newInstance stores the caller's callback in a plain field. The positive button calls onConfirm
 * on it, and the negative button only lets the dialog close. The callback is not saved with the
 * fragment's state, so onCreate closes a dialog that comes up without one.
 */
package me.cyvenix.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.Sora.SLNovel.R;

public class ItemDeleteDialog extends DialogFragment {
    ICallback callback;

    /**
     * Use this instead of the constructor, since only here is the callback set.
     */
    public static synchronized ItemDeleteDialog newInstance(ICallback callback) {
        ItemDeleteDialog dialog = new ItemDeleteDialog();
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (rotation, process restart), the dialog has lost its callback:
        // it closes rather than confirm nothing.
        if (callback == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_confirm)
                .setMessage(R.string.dialog_item_delete)
                .setPositiveButton(R.string.common_yes,
                        new YesClickListener(this)
                )
                .setNegativeButton(R.string.common_no,
                        new NoClickListener(this)
                )
                .create();
    }

    /**
     * Does nothing itself; an AlertDialog closes on any button press, which is all declining
     * needs.
     */
    static class NoClickListener implements DialogInterface.OnClickListener {
        final ItemDeleteDialog dialog;

        NoClickListener(ItemDeleteDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }

    static class YesClickListener implements DialogInterface.OnClickListener {
        final ItemDeleteDialog dialog;

        YesClickListener(ItemDeleteDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Runs the caller's delete action; the alert then closes on its own.
            this.dialog.callback.onConfirm();
        }
    }

    public interface ICallback {
        void onConfirm();
    }
}
