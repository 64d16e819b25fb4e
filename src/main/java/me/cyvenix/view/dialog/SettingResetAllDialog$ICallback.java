package me.cyvenix.view.dialog;

public interface SettingResetAllDialog$ICallback {
        /**
         * Called only when the user presses Yes.
         */
        void onConfirm();
    }
