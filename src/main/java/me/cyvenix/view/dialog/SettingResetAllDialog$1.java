package me.cyvenix.view.dialog;

import android.content.DialogInterface;

class SettingResetAllDialog$1 implements DialogInterface.OnClickListener {
    final SettingResetAllDialog dialog;

    SettingResetAllDialog$1(SettingResetAllDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
