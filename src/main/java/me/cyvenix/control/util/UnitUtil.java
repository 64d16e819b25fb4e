/*
 * Converts dp to pixels by multiplying by the density from MiscUtil.getDensity and rounding, so 10
 * dp at density 2.75 gives 27.5, which rounds to 28 px.
 */
package me.cyvenix.control.util;

import android.content.Context;

public class UnitUtil
{
    public static synchronized int dpToPx(Context context, float dp)
    {
        return Math.round(MiscUtil.getDensity(context) * dp);
    }

}
