package me.cyvenix.view.dialog;

import android.content.DialogInterface;

class VolumeDeleteDialog$1 implements DialogInterface.OnClickListener {
    final VolumeDeleteDialog dialog;

    VolumeDeleteDialog$1(VolumeDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
