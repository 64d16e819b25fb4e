/*
 * Writes a warning to logcat, with a tag built from the class, only while the static enabled flag
 * is true.
 */
package me.cyvenix.control.helper;

import android.util.Log;

public class LogHelper
{
    private static boolean enabled = false;

    public static synchronized void warn(Class c, String s)
    {
        if (enabled)
        {
            Log.w("warn：" + c, s);
        }
    }
}
