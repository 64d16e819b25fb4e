package me.cyvenix.view.dialog;

public interface ContentMenuDialog$ICallback {
    /**
     * Receives the seek bar's 0-based progress, which is a page index.
     */
    void onSeek(int index);

    void onIllustrationClick();

    void onSettingClick();
}
