package me.cyvenix.view.dialog;

import android.content.DialogInterface;

class ItemDeleteDialog$1 implements DialogInterface.OnClickListener {
    final ItemDeleteDialog dialog;

    ItemDeleteDialog$1(ItemDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
