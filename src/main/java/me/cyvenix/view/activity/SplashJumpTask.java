/*
 * Closes the SplashActivity and opens ObsoleteActivity when its hasLegacyBooks flag is set, and
 * MainActivity otherwise.
 */
package me.cyvenix.view.activity;

import me.cyvenix.control.util.Navigator;

/**
 * 跳转任务
 */
final class SplashJumpTask implements Runnable {
    private final SplashActivity activity;

    SplashJumpTask(final SplashActivity givenActivity) {
        activity = givenActivity;
    }

    @Override
    public final void run() {
        if (activity.hasLegacyBooks) {
            activity.finish();
            Navigator.openPage(activity, ObsoleteActivity.class);
        } else {
            activity.finish();
            Navigator.openPage(activity, MainActivity.class);
        }
    }

}
