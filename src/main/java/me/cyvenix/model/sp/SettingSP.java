/*
 * Lazily created singleton over the private preferences file slnovelsp that reads the reader's
 * display settings. Each getter has a default that applies when its key is absent. PageContainer
 * and the content views read these settings once, when they are built.
 */
package me.cyvenix.model.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingSP {

    public static synchronized SettingSP getInstance(Context context) {
        if (instance == null) {
            instance = new SettingSP(context);
        }

        return instance;
    }

    public SharedPreferences preferences;
    private static SettingSP instance;

    private SettingSP(Context context) {
        preferences = context.getSharedPreferences("slnovelsp", Context.MODE_PRIVATE);
    }

    /**
     * Font size defaults to 16 and line space to 4; PageContainer converts both from dp to pixels.
     */
    public final int getFontSize() {
        return preferences.getInt("size", 16);
    }

    public final int getLineSpace() {
        return preferences.getInt("space", 4);
    }

    public final boolean isNightMode() {
        return preferences.getBoolean("nightmode", false);
    }

    public final boolean isKeepScreenOn() {
        return preferences.getBoolean("alwayson", false);
    }

    public final boolean isTraditional() {
        return preferences.getBoolean("traditional", false);
    }

}
