/*
 * Reads display and page-turn settings from the private file slnovelsp, and each getter supplies
 * its own default when the key is absent. It also holds the app's default shared preferences.
 */
package me.cyvenix.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SettingsPrefs {

    private static SettingsPrefs instance;

    public SharedPreferences defaultPrefs;
    public SharedPreferences settingsPrefs;

    private SettingsPrefs(Context context) {
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        settingsPrefs = context.getSharedPreferences("slnovelsp", Context.MODE_PRIVATE);
    }

    /**
     * Built once from the first context passed; later calls return the same object.
     */
    public static SettingsPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsPrefs(context);
        }

        return instance;
    }

    /**
     * 全局设置
     */

    public final int getTextSize() {
        // Returns 16 until a size is saved; getLineSpace likewise defaults to 2.
        return settingsPrefs.getInt("size", 16);
    }

    public final int getLineSpace() {
        return settingsPrefs.getInt("space", 2);
    }

    public final boolean isNightMode() {
        return settingsPrefs.getBoolean("nightmode", false);
    }

    public final boolean isFullscreen() {
        return settingsPrefs.getBoolean("fullscreen", false);
    }

    public final boolean isAlwaysOn() {
        return settingsPrefs.getBoolean("alwayson", false);
    }

    public final boolean isTraditional() {
        return settingsPrefs.getBoolean("traditional", false);
    }

    public final boolean isPageModeL() {
        return settingsPrefs.getBoolean("pagemode_l", false);
    }

    public final boolean isPageModeR() {
        // Unlike the other flags, pagemode_r and pagemode_volume default to true, so those two
        // page modes are on until turned off.
        return settingsPrefs.getBoolean("pagemode_r", true);
    }

    public final boolean isPageModeVolume() {
        return settingsPrefs.getBoolean("pagemode_volume", true);
    }

}
