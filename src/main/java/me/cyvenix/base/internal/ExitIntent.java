/*
 * Intent preset with the exit-application action, matching the identical action string in
 * ExitIntentFilter.
 */
package me.cyvenix.base.internal;

import android.content.Intent;

public class ExitIntent extends Intent {

    public static final String ACTION_EXIT_APPLICATION = "ACTION_EXIT_APPLICATION";

    public ExitIntent() {
        super(ACTION_EXIT_APPLICATION);
    }
}
