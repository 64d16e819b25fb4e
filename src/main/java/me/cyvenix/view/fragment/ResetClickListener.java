/*
 * Asks for confirmation before a full data reset, with a dialog showing both buttons. The answer
 * goes to ResetConfirmListener, which does the actual reset.
 */
package me.cyvenix.view.fragment;

import android.preference.Preference;

import com.Sora.SLNovel.R;

import me.cyvenix.view.widget.ConfirmDialog;

/**
 * 数据重置事件
 */
final class ResetClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment owner;

    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    ResetClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // 问用户是否清除
        ConfirmDialog confirmDialog = new ConfirmDialog()
            .setTitle(owner.getString(R.string.common_confirm))
            .setMessage(owner.getString(R.string.activity_setting_other_resetall_msg));
        // Both buttons are shown so the user can back out; only the positive button leads to the
        // reset in the listener.
        confirmDialog.showCancel = true;
        confirmDialog.showOk = true;
        confirmDialog.listener = new ResetConfirmListener(owner);
        confirmDialog.show(owner.getFragmentManager());

        return true;
    }
}
