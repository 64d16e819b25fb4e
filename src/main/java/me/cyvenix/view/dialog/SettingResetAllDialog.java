package me.cyvenix.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.Sora.SLNovel.R;

public class SettingResetAllDialog extends DialogFragment {
    SettingResetAllDialog$ICallback callback;

    public static synchronized SettingResetAllDialog newInstance(SettingResetAllDialog$ICallback callback) {
        SettingResetAllDialog dialog = new SettingResetAllDialog();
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
        // Yes confirms through the callback. No only dismisses, which AlertDialog does on its own.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_confirm)
                .setMessage(R.string.activity_setting_danger_resetall_msg)
                .setPositiveButton(R.string.common_yes,
                        new SettingResetAllDialog$2(this)
                )
                .setNegativeButton(R.string.common_no,
                        new SettingResetAllDialog$1(this)
                )
                .create();
    }
}
