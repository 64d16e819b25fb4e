/*
 * Saves the text size each time the seek bar moves, and copies the value into the size summary and
 * the open dialog's title.
 */
package me.cyvenix.view.fragment;

import android.widget.SeekBar;

import com.Sora.SLNovel.R;

import me.cyvenix.model.prefs.SettingsPrefs;

/**
 * 字体大小滑动事件
 */
final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final SettingsFragment owner;

    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    FontSizeSeekListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every change is written at once, not on release, and this includes the one caused by
        // setProgress when the dialog opens. For example, progress 20 puts 20 in the summary and
        // stores size 20.
        owner.sizePreference.setSummary(owner.getString(R.string.activity_setting_basic_size_summary, progress));
        owner.dialog.setTitle(owner.sizePreference.getSummary());
        SettingsPrefs.getInstance(owner.getActivity().getApplicationContext()).settingsPrefs.edit().putInt("size", progress).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
