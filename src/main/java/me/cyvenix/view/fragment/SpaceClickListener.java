/*
 * Opens a dialog with a seek bar for line spacing, set to the stored spacing, and
 * SpaceSeekListener saves each change. The dialog is stored on the fragment so the listener can
 * retitle it and onPause can close it.
 */
package me.cyvenix.view.fragment;

import android.app.AlertDialog;
import android.preference.Preference;
import android.widget.SeekBar;

import me.cyvenix.model.prefs.SettingsPrefs;

/**
 * 行间距事件
 */
final class SpaceClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment owner;

    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    SpaceClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // SeekBar调整
        SeekBar seekBar = new SeekBar(owner.getActivity().getApplicationContext());
        // The dialog must exist before setProgress below, because that call can fire the seek
        // listener, which retitles owner.dialog.
        owner.dialog = new AlertDialog.Builder(owner.getActivity()).create();
        // Spacing runs from 0 to 12. The seek bar clamps a stored value above 12 to 12, and the
        // listener then saves 12.
        seekBar.setMax(12);
        seekBar.setOnSeekBarChangeListener(new SpaceSeekListener(owner));
        seekBar.setProgress(SettingsPrefs.getInstance(owner.getActivity().getApplicationContext()).getLineSpace());
        owner.dialog.setTitle(owner.spacePreference.getSummary());
        owner.dialog.setView(seekBar);
        owner.dialog.show();
        return true;
    }
}
