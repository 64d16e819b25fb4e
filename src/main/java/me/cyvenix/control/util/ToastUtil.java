/*
 * Shows a short toast from either a string resource id or plain text, using the given context.
 */
package me.cyvenix.control.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil
{
    /**
     * resId must name an existing string resource, or makeText throws Resources.NotFoundException.
     */
    public static synchronized void showToast(Context context, int resId)
    {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static synchronized void showToastText(Context context, String text)
    {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
