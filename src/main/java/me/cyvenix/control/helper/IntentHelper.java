/*
 * Starts activities with a fixed pair of slide animations. The forward methods slide the new
 * screen in from the right, and the back method uses the mirrored pair. A separate check reports
 * whether any activity can handle an intent.
 */
package me.cyvenix.control.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.Sora.SLNovel.R;

public class IntentHelper
{

    public static synchronized void startActivity(Activity fromContext, Intent intent)
    {
        fromContext.startActivity(intent);
        // overridePendingTransition applies to the transition just requested, so it has to follow
        // startActivity directly.
        fromContext.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    public static synchronized void startActivityByClass(Activity fromContext, Class toClass)
    {
        fromContext.startActivity(new Intent(fromContext, toClass));
        fromContext.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    public static synchronized void startActivityWithBundle(Activity fromContext, Class toClass, Bundle extras)
    {
        fromContext.startActivity(new Intent(fromContext, toClass).putExtras(extras));
        fromContext.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    /**
     * True when at least one activity matches with MATCH_DEFAULT_ONLY, meaning it accepts an
     * implicit start; checking first avoids an ActivityNotFoundException from startActivity.
     */
    public static synchronized boolean isIntentAvailable(Context context, Intent intent)
    {
        return context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .size() > 0;
    }

    public static synchronized void startActivityBackWithBundle(Activity fromContext, Class toClass, Bundle extras)
    {
        fromContext.startActivity(new Intent(fromContext, toClass).putExtras(extras));
        // Same start as startActivityWithBundle, but with the animation pair reversed so the move
        // reads as going back.
        fromContext.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_from_right);
    }
}
