/*
 * Saves the line spacing each time the seek bar moves, and copies the value into the spacing
 * summary and the open dialog's title.
 */
package me.cyvenix.view.fragment;

import android.widget.SeekBar;

import com.Sora.SLNovel.R;

import me.cyvenix.model.prefs.SettingsPrefs;

/**
 * 行间距滑动事件
 */
final class SpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final SettingsFragment owner;

    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    SpaceSeekListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change is written at once, not on release, and this includes the one caused by
        // setProgress when the dialog opens. For example, progress 5 puts 5 in the summary and
        // stores space 5.
        owner.spacePreference.setSummary(owner.getString(R.string.activity_setting_basic_space_summary, progress));
        owner.dialog.setTitle(owner.spacePreference.getSummary());
        SettingsPrefs.getInstance(owner.getActivity().getApplicationContext()).settingsPrefs.edit().putInt("space", progress).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
