/*
 * Nothing is cached: each call reads the metrics again from the context's resources, so it
 * reflects the resources at that moment.
 */
package me.cyvenix.control.util;

import android.content.Context;

/**
 * Screen figures read from the display metrics of the context's resources.
 */
public class MiscUtil
{
    public static synchronized float getDensity(Context context)
    {
        // density is the scale from dp to pixels, e.g. 2.0 turns 48dp into 96px.
        return context.getResources().getDisplayMetrics().density;
    }

    public static synchronized int getScreenWidth(Context context)
    {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static synchronized int getScreenHeight(Context context)
    {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
