/*
 * Injects annotated fields against the preference screen after each addPreferencesFrom call.
 * Subclasses get an onInitView hook, called from onActivityCreated with the saved state.
 */
package me.cyvenix.base;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.lidroid.xutils.ViewUtils;

public abstract class BasePreferenceFragment extends PreferenceFragment
{
    protected void onInitView(Bundle savedInstanceState)
    {

    }

    @Override public void addPreferencesFromIntent(Intent intent)
    {
        super.addPreferencesFromIntent(intent);
        // Injection must follow loading, because the screen only holds the new preferences
        // afterwards.
        ViewUtils.inject(this, getPreferenceScreen());
    }

    @Override public void addPreferencesFromResource(int preferencesResId)
    {
        super.addPreferencesFromResource(preferencesResId);
        ViewUtils.inject(this, getPreferenceScreen());
    }

    @Override public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        onInitView(savedInstanceState);
    }
}
