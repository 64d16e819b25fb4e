/*
 * Settings page of the reader. It loads the preference layout, fills summaries and checkboxes from
 * SettingsPrefs, and attaches one small listener class per entry. Each listener gets this fragment
 * as owner and reaches back into its package-private preference fields. They also use its shared
 * dialog field, which holds the dialog a listener opened most recently, so onPause can close it.
 */
package me.cyvenix.view.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.view.annotation.PreferenceInject;

import me.cyvenix.base.BasePreferenceFragment;
import me.cyvenix.model.prefs.SettingsPrefs;

/**
 * 设置页面
 */
public final class SettingsFragment extends BasePreferenceFragment {

    /**
     * 文字大小
     */
    @PreferenceInject("size")
    Preference sizePreference;
    /**
     * 行间距
     */
    @PreferenceInject("space")
    Preference spacePreference;
    /**
     * 检查更新
     */
    @PreferenceInject("update")
    Preference updatePreference;
    /**
     * 重置所有数据
     */
    @PreferenceInject("resetall")
    Preference resetAllPreference;
    /**
     * 页面模式
     */
    @PreferenceInject("pagemode")
    Preference pageModePreference;
    /**
     * 夜间模式
     */
    @PreferenceInject("nightmode")
    CheckBoxPreference nightModePreference;
    /**
     * 全屏模式
     */
    @PreferenceInject("fullscreen")
    CheckBoxPreference fullscreenPreference;
    /**
     * 屏幕常亮
     */
    @PreferenceInject("alwayson")
    CheckBoxPreference alwaysOnPreference;
    /**
     * 繁体转换
     */
    @PreferenceInject("traditional")
    CheckBoxPreference traditionalPreference;

    /**
     * 对话框
     */
    AlertDialog dialog;

    /**
     * new instance
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * This uses the injected preference fields, so it depends on the layout added in onCreate
     * containing each key. A missing key leaves its field null, and the calls below then fail.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);

        // 填充设置项
        sizePreference.setSummary(getString(R.string.activity_setting_basic_size_summary, SettingsPrefs.getInstance(getActivity().getApplicationContext()).getTextSize()));
        // Summaries are filled from the stored values; a stored size of 18 puts 18 into the size
        // summary. The seek listeners rewrite the same summaries later.
        spacePreference.setSummary(getString(R.string.activity_setting_basic_space_summary, SettingsPrefs.getInstance(getActivity().getApplicationContext()).getLineSpace()));
        nightModePreference.setChecked(SettingsPrefs.getInstance(getActivity().getApplicationContext()).isNightMode());
        fullscreenPreference.setChecked(SettingsPrefs.getInstance(getActivity().getApplicationContext()).isFullscreen());
        alwaysOnPreference.setChecked(SettingsPrefs.getInstance(getActivity().getApplicationContext()).isAlwaysOn());
        traditionalPreference.setChecked(SettingsPrefs.getInstance(getActivity().getApplicationContext()).isTraditional());

        // 点击事件
        sizePreference.setOnPreferenceClickListener(new FontSizeClickListener(this));
        spacePreference.setOnPreferenceClickListener(new SpaceClickListener(this));
        updatePreference.setOnPreferenceClickListener(new CheckUpdateClickListener(this));
        resetAllPreference.setOnPreferenceClickListener(new ResetClickListener(this));
        pageModePreference.setOnPreferenceClickListener(new PageModeClickListener(this));

        // 阅读模式
        nightModePreference.setOnPreferenceChangeListener(new NightModeChangeListener(this));
        fullscreenPreference.setOnPreferenceChangeListener(new FullscreenChangeListener(this));
        alwaysOnPreference.setOnPreferenceChangeListener(new AlwaysOnChangeListener(this));
        traditionalPreference.setOnPreferenceChangeListener(new TraditionalChangeListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载设置项
        addPreferencesFromResource(R.xml.setting_preference);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the dialog most recently stored in the field is dismissed. The reset confirmation
        // is a separate fragment dialog and is never held here.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
