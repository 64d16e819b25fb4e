/*
 * Finishes the activity it was built with on every broadcast it receives. BaseActivity registers
 * it for the exit action while resumed.
 */
package me.cyvenix.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ExitBroadcastReceiver extends BroadcastReceiver
{
    final BaseActivity activity;

    ExitBroadcastReceiver(BaseActivity activity)
    {
        super();
        
        this.activity = activity;
    }

    @Override public final void onReceive(Context context, Intent intent)
    {
        this.activity.finish();
    }

}
