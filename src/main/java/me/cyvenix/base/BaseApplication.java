/*
 * Runs onInit, then onLoadData, once from onCreate with a null Bundle, giving subclasses ordered
 * startup hooks.
 */
package me.cyvenix.base;

import android.app.Application;
import android.os.Bundle;

public abstract class BaseApplication extends Application
{
    public void onInit(Bundle savedInstanceState)
    {

    }

    public void onLoadData(Bundle savedInstanceState)
    {

    }

    @Override public void onCreate()
    {
        super.onCreate();

        this.onInit(null);
        this.onLoadData(null);
    }
}
