// Plain stand-in for Umeng's UmengUpdateAgent (update service, not served): a check always finds no update.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UmengUpdateAgent
{
    /** Status for "no update", as the listeners read it. */
    private static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener listener;

    private UmengUpdateAgent()
    {
    }

    /**
     * The flag is ignored here; no network check ever happens.
     */
    public static void setUpdateOnlyWifi(boolean onlyWifi)
    {
    }

    public static void setDeltaUpdate(boolean delta)
    {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener)
    {
        listener = updateListener;
    }

    /**
     * The silent check at start-up: there is never an update to announce.
     */
    public static void update(Context context)
    {
    }

    /**
     * The check the user asks for: the listener hears "no update" on the main thread.
     */
    public static void forceUpdate(Context context)
    {
        final UmengUpdateListener current = listener;
        if (current != null)
        {
            new Handler(Looper.getMainLooper()).post(() -> current.onUpdateReturned(STATUS_NO_UPDATE, null));
        }
    }

    /**
     * Shows nothing here, whereas Umeng's call displays the update dialog for the response.
     */
    public static void showUpdateDialog(Context context, UpdateResponse response)
    {
    }
}
