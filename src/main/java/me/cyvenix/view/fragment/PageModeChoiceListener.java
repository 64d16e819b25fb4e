/*
 * Saves one of three page-turn switches each time the user ticks or unticks a row of the page-mode
 * multi-choice dialog.
 */
package me.cyvenix.view.fragment;

import android.content.DialogInterface;

import me.cyvenix.model.prefs.SettingsPrefs;

/**
 * 翻页模式选择事件
 */
final class PageModeChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    private final SettingsFragment owner;

    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    PageModeChoiceListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the row index, in the order PageModeClickListener builds its items: 0 is left,
        // 1 is right, 2 is volume, and any other index writes nothing. Each tick is saved at once,
        // so closing the dialog without pressing OK still keeps it.
        switch (which) {
            case 0:
                SettingsPrefs.getInstance(owner.getActivity().getApplicationContext()).settingsPrefs.edit().putBoolean("pagemode_l", isChecked).apply();
                break;
            case 1:
                SettingsPrefs.getInstance(owner.getActivity().getApplicationContext()).settingsPrefs.edit().putBoolean("pagemode_r", isChecked).apply();
                break;
            case 2:
                SettingsPrefs.getInstance(owner.getActivity().getApplicationContext()).settingsPrefs.edit().putBoolean("pagemode_volume", isChecked).apply();
                break;
        }
    }
}
