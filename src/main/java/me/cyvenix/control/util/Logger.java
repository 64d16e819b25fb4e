/*
 * Writes a warning to the Android log, tagged with the caller's class, only while enabled is true.
 */
package me.cyvenix.control.util;

import android.util.Log;

public final class Logger {

    private static boolean enabled = false; // 是否启用

    public static void warn(Class clazz, String string) {
        if (enabled) {
            Log.w("Warn：" + clazz, string);
        }
    }

}
