package me.cyvenix.view.dialog;

import android.content.DialogInterface;

class VolumeDeleteDialog$2 implements DialogInterface.OnClickListener {
    final VolumeDeleteDialog dialog;

    VolumeDeleteDialog$2(VolumeDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Called once on the positive button, after which the dialog dismisses itself.
        this.dialog.callback.onConfirm();
    }
}
