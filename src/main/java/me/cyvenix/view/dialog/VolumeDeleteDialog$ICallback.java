package me.cyvenix.view.dialog;

public interface VolumeDeleteDialog$ICallback {
        /**
         * Called only when the user presses Yes.
         */
        void onConfirm();
    }
