/*
 * Sets ObsoleteActivity's messageText to a fixed text when run. As a Runnable, it can be posted to
 * the thread that owns the view.
 */
package me.cyvenix.view.activity;

/**
 * Set message runnable.
 * <p/>
 */
final class SetTextRunnable implements Runnable {

    final ObsoleteActivity activity;
    final String text;

    SetTextRunnable(ObsoleteActivity activity, final String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.messageText.setText(text);
    }
}
