/*
 * Opens a dialog with a seek bar for text size, set to the stored size, and FontSizeSeekListener
 * saves each change. The dialog is stored on the fragment so the listener can retitle it and
 * onPause can close it.
 */
package me.cyvenix.view.fragment;

import android.app.AlertDialog;
import android.preference.Preference;
import android.widget.SeekBar;

import me.cyvenix.model.prefs.SettingsPrefs;

/**
 * 字体大小事件
 */
final class FontSizeClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment owner;

    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    FontSizeClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // SeekBar调整
        SeekBar seekBar = new SeekBar(owner.getActivity().getApplicationContext());
        // The dialog must exist before setProgress below, because that call can fire the seek
        // listener, which retitles owner.dialog.
        owner.dialog = new AlertDialog.Builder(owner.getActivity()).create();
        // Sizes run from 0 to 36. The seek bar clamps a stored value above 36 to 36, and the
        // listener then saves 36.
        seekBar.setMax(36);
        seekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(owner));
        seekBar.setProgress(SettingsPrefs.getInstance(owner.getActivity().getApplicationContext()).getTextSize());
        owner.dialog.setTitle(owner.sizePreference.getSummary());
        owner.dialog.setView(seekBar);
        owner.dialog.show();
        return true;
    }
}
