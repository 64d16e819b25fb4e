/*
 * Opens a multi-choice dialog of three page-turn modes, each ticked from its stored switch.
 * PageModeChoiceListener saves every tick as it happens, so the OK button only closes the dialog.
 */
package me.cyvenix.view.fragment;

import android.app.AlertDialog;
import android.preference.Preference;

import com.Sora.SLNovel.R;

import me.cyvenix.model.prefs.SettingsPrefs;

/**
 * 翻页模式事件
 */
final class PageModeClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment owner;

    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    PageModeClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // 选择器调整
        CharSequence[] items = new CharSequence[] {owner.getString(R.string.activity_setting_advance_pagemode_l), owner.getString(R.string.activity_setting_advance_pagemode_r), owner.getString(R.string.activity_setting_advance_pagemode_volume)};
        // The flags must follow the same order as the items, because the choice listener maps rows
        // 0, 1 and 2 to the left, right and volume keys.
        boolean[] itemSelects = new boolean[] {
            SettingsPrefs.getInstance(owner.getActivity().getApplicationContext()).isPageModeL(),
            SettingsPrefs.getInstance(owner.getActivity().getApplicationContext()).isPageModeR(),
            SettingsPrefs.getInstance(owner.getActivity().getApplicationContext()).isPageModeVolume()
        };

        // The dialog is stored on the fragment so that its onPause can dismiss it.
        owner.dialog = new AlertDialog.Builder(owner.getActivity())
            .setTitle(R.string.common_select)
            .setPositiveButton(owner.getString(R.string.common_ok), null)
            .setMultiChoiceItems(items, itemSelects, new PageModeChoiceListener(owner))
            .create();
        owner.dialog.show();

        return true;
    }
}
