/*
 * Runs xUtils view injection against the preference screen each time preferences are added,
 * whether from an intent or a resource, so injected fields see the newest screen. Once the
 * activity is created it calls the initPreferences hook.
 */
package me.cyvenix.base;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.lidroid.xutils.ViewUtils;

public abstract class BasePrefrenceFragment extends PreferenceFragment {


    @Override
    public void addPreferencesFromIntent(Intent intent) {
        super.addPreferencesFromIntent(intent);
        ViewUtils.inject(this, getPreferenceScreen());
    }

    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        super.addPreferencesFromResource(preferencesResId);
        ViewUtils.inject(this, getPreferenceScreen());
    }

    /**
     * Empty by default; subclasses override it to set up their preferences, receiving the saved
     * state passed to onActivityCreated.
     */
    protected void initPreferences(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPreferences(savedInstanceState);
    }


}
