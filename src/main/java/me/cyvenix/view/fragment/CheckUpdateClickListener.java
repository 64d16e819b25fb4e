/*
 * Starts a manual update check from the settings page, with an UpdateListener that reports the
 * result through the owning fragment.
 */
package me.cyvenix.view.fragment;

import android.preference.Preference;

import com.umeng.update.UmengUpdateAgent;

/**
 * 检查更新事件
 */
final class CheckUpdateClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment owner;

    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    CheckUpdateClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The listener is registered before the check is forced, so this check's result goes to
        // it; Wi-Fi-only and delta updates are switched off first.
        UmengUpdateAgent.setUpdateListener(new UpdateListener(owner));
        // 非WiFi下也检查更新
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        // 关闭差分更新
        UmengUpdateAgent.setDeltaUpdate(false);
        // 检查更新
        UmengUpdateAgent.forceUpdate(owner.getActivity().getApplicationContext());

        // Returning true marks the click as handled.
        return true;
    }
}
