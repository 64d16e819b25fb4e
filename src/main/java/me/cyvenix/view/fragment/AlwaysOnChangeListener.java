/*
 * Saves the always-on checkbox of the settings page into the shared settings preferences each time
 * the user toggles it.
 */
package me.cyvenix.view.fragment;

import android.preference.Preference;

import me.cyvenix.model.prefs.SettingsPrefs;

/**
 * 屏幕常亮模式改变事件
 */
final class AlwaysOnChangeListener implements Preference.OnPreferenceChangeListener {
    private final SettingsFragment owner;

    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    AlwaysOnChangeListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The cast expects a Boolean, which a checkbox preference passes; returning true lets the
        // checkbox show the new state.
        SettingsPrefs.getInstance(owner.getActivity().getApplicationContext()).settingsPrefs.edit().putBoolean("alwayson", (boolean) newValue).apply();
        return true;
    }
}
