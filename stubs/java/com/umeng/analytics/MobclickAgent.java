// Plain stand-in for Umeng's MobclickAgent (analytics service, not served): records nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent
{
    private MobclickAgent()
    {
    }

    public static void onResume(Context context)
    {
    }

    public static void onPause(Context context)
    {
    }
}
