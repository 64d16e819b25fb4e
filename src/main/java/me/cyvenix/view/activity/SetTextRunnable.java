package me.cyvenix.view.activity;

/**
 * Set message runnable.
 * <p/>
 */
final class SetTextRunnable implements Runnable {

    final ObsoleteActivity activity;
    final String text;

    SetTextRunnable(ObsoleteActivity a, final String t) {
        activity = a;
        text = t;
    }

    @Override
    public void run() {
        // Touches a view, so this must run on the main thread.
        activity.messageText.setText(text);
    }
}
