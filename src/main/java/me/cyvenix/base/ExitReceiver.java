package me.cyvenix.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes its given activity on any broadcast. BaseActivity uses it as the field's first value
 * until onCreate replaces it.
 */
final class ExitReceiver extends BroadcastReceiver
{
    final BaseActivity activity;

    ExitReceiver(BaseActivity activity)
    {
        super();
        
        this.activity = activity;
    }

    @Override public final void onReceive(Context context, Intent intent)
    {
        this.activity.finish();
    }

}
