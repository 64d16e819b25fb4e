package me.cyvenix.view.dialog;

public interface ItemDeleteDialog$ICallback {
        /**
         * Called only when the user presses Yes.
         */
        void onConfirm();
    }
