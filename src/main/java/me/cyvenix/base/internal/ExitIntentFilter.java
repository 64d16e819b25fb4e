/*
 * Intent filter that matches only the exit-application action; its string must equal ExitIntent's
 * for the two to match.
 */
package me.cyvenix.base.internal;

import android.content.IntentFilter;

public class ExitIntentFilter extends IntentFilter {

    public static final String ACTION_EXIT_APPLICATION = "ACTION_EXIT_APPLICATION";

    public ExitIntentFilter() {
        super(ACTION_EXIT_APPLICATION);
    }


}
