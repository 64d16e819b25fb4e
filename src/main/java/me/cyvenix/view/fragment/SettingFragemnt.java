/*
 * Builds the reader settings screen from the preference XML that onCreate loads and keeps it in
 * sync with the stored values in SettingSP. initPreferences first fills the summaries and checkbox
 * states from SettingSP, then attaches listeners that write each change straight back to
 * SettingSP's preferences. Font size and line spacing each open a seek-bar dialog; the checkboxes
 * store their new booleans; the other entries run an update check, clear the image cache, or,
 * after confirmation, wipe all data and restart from the splash screen. The shared dialog field
 * lets onPause close whichever seek-bar dialog was opened last. initPreferences dereferences the
 * injected fields, so they must be bound before it runs.
 */
package me.cyvenix.view.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.SeekBar;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.view.annotation.PreferenceInject;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;

import me.cyvenix.Constants;
import me.cyvenix.base.BaseActivity;
import me.cyvenix.base.BasePrefrenceFragment;
import me.cyvenix.control.helper.ImageHelper;
import me.cyvenix.control.helper.IntentHelper;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.Favourite;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.bean.AutoMark;
import me.cyvenix.model.dao.DBHelper;
import me.cyvenix.model.sp.MiscSP;
import me.cyvenix.model.sp.SettingSP;
import me.cyvenix.view.activity.SplashActivity;
import me.cyvenix.view.dialog.SettingResetAllDialog;

import org.apache.commons.io.FileUtils;

public class SettingFragemnt extends BasePrefrenceFragment {

    /**
     * Handles the result of the forced update check by status code: 0 shows the update dialog for
     * the response, 1 and 3 show their toast strings, and any other status, such as 2, does
     * nothing.
     */
    private class ExtUmengUpdateListener implements UmengUpdateListener {
        @Override
        public void onUpdateReturned(int status, UpdateResponse response) {
            switch (status) {
                case 0:
                    UmengUpdateAgent
                            .showUpdateDialog(getActivity().getApplicationContext(), response);
                    break;
                case 1:
                    ToastUtil.showToast(getActivity().getApplicationContext(), R.string.umeng_update_no);
                    break;
                case 3:
                    ToastUtil.showToast(getActivity().getApplicationContext(), R.string.umeng_update_timeout);
                    break;
            }
        }
    }

    // 字体大小
    @PreferenceInject("size")
    Preference sizePreference;

    /**
     * Shared by the size and space handlers, and each click replaces it. So the seek-bar callbacks
     * retitle, and onPause dismisses, only the most recently opened dialog.
     */
    AlertDialog dialog;

    // 行间距
    @PreferenceInject("space")
    Preference spacePreference;

    // 检查更新
    @PreferenceInject("update")
    Preference updatePreference;
    // 清理缓存
    @PreferenceInject("clearcache")
    Preference clearCachePreference;
    // 还原所有
    @PreferenceInject("resetall")
    Preference resetAllPreference;
    // 夜间模式
    @PreferenceInject("nightmode")
    CheckBoxPreference nightModePreference;
    // 屏幕常亮
    @PreferenceInject("alwayson")
    CheckBoxPreference alwaysOnPreference;
    /**
     * Mirrors the "traditional" boolean that the change listener below writes into SettingSP.
     */
    @PreferenceInject("traditional")
    CheckBoxPreference traditionalPreference;

    /**
     * Returns a new fragment on each call, with no arguments bundle set.
     */
    public static synchronized SettingFragemnt newInstance() {
        return new SettingFragemnt();
    }

    /**
     * Calls super first, then seeds the summaries and checkbox states from SettingSP before any
     * listener is attached.
     */
    @Override
    protected final void initPreferences(Bundle savedInstanceState) {
        super.initPreferences(savedInstanceState);

        // 初始化字体大小
        sizePreference.setSummary(getString(R.string.activity_setting_basic_size_summary,
                SettingSP.getInstance(getActivity().getApplicationContext()).getFontSize()));

        // 初始化行间距
        spacePreference.setSummary(getString(R.string.activity_setting_basic_space_summary,
                SettingSP.getInstance(getActivity().getApplicationContext()).getLineSpace()));

        // 初始化夜间模式
        nightModePreference.setChecked(SettingSP
                .getInstance(getActivity().getApplicationContext()).isNightMode());
        // 初始化屏幕常亮
        alwaysOnPreference.setChecked(SettingSP
                .getInstance(getActivity().getApplicationContext()).isKeepScreenOn());
        traditionalPreference.setChecked(SettingSP
                .getInstance(getActivity().getApplicationContext()).isTraditional());

        // The bar runs from 0 to 42 and maps to font sizes 6 to 48 by adding 6. For example, a
        // stored size of 16 opens at progress 10, and dragging to 30 saves a size of 36.
        sizePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                SeekBar seekBar = new SeekBar(getActivity().getApplicationContext());
                dialog = new AlertDialog.Builder(getActivity()).create();

                // 设置滚动条
                seekBar.setMax(42);
                // Attached before setProgress, so the initial positioning can fire it. For
                // example, a stored size above 48 is clamped to progress 42 and saved back as 48.
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                        sizePreference.setSummary(getString(R.string.activity_setting_basic_size_summary, progress + 6));
                        dialog.setTitle(sizePreference.getSummary());
                        // Each move is saved at once with apply, so there is no cancel: closing
                        // the dialog keeps the last value reached.
                        SettingSP.getInstance(getActivity().getApplicationContext()).preferences.edit().putInt("size", progress + 6).apply();
                    }
                });
                // Inverse of the +6 mapping above. A stored size below 6 gives a negative
                // progress, which the bar clamps to 0.
                seekBar.setProgress(SettingSP.getInstance(getActivity().getApplicationContext()).getFontSize() - 6);

                // 设置对话框
                dialog.setTitle(sizePreference.getSummary());
                dialog.setView(seekBar);
                dialog.show();

                return true;
            }
        });

        // Line spacing uses the bar value directly, with no offset: progress 0 to 24 is stored as
        // spacing 0 to 24.
        spacePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                SeekBar seekBar = new SeekBar(getActivity().getApplicationContext());
                dialog = new AlertDialog.Builder(getActivity()).create();

                // 设置滚动条
                seekBar.setMax(24);
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                        spacePreference.setSummary(getString(R.string.activity_setting_basic_space_summary, progress));
                        dialog.setTitle(spacePreference.getSummary());
                        SettingSP.getInstance(getActivity().getApplicationContext()).preferences.edit().putInt("space", progress).apply();
                    }
                });
                seekBar.setProgress(SettingSP.getInstance(getActivity().getApplicationContext()).getLineSpace());

                // 设置对话框
                dialog.setTitle(spacePreference.getSummary());
                dialog.setView(seekBar);
                dialog.show();

                return true;
            }
        });

        updatePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // A fresh listener is registered before every forced check. Turning off wifi-only
                // and delta updates lets the check run on any network and offer the full package.
                UmengUpdateAgent.setUpdateListener(new ExtUmengUpdateListener());
                UmengUpdateAgent.setUpdateOnlyWifi(false);
                UmengUpdateAgent.setDeltaUpdate(false);
                UmengUpdateAgent.forceUpdate(getActivity().getApplicationContext());
                return true;
            }
        });

        resetAllPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Nothing is wiped until the user confirms in this dialog; onConfirm then does the
                // whole reset.
                SettingResetAllDialog.newInstance(new SettingResetAllDialog.ICallback() {
                    @Override
                    public void onConfirm() {
                        // 清空已保存的所有数据
                        DBHelper dbHelper = DBHelper.getInstance();
                        // All the tables are recreated in one try. If one throws, the tables after
                        // it are skipped, but the preference, cache and file wiping below still
                        // runs.
                        try {
                            dbHelper.recreateTable(Book.class);
                            dbHelper.recreateTable(Cache.class);
                            dbHelper.recreateTable(Volume.class);
                            dbHelper.recreateTable(Chapter.class);
                            dbHelper.recreateTable(AutoMark.class);
                            dbHelper.recreateTable(Favourite.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Clears every key in both preference stores, not only the ones this
                        // screen edits.
                        MiscSP.getInstance(getActivity().getApplicationContext()).preferences.edit().clear().apply();
                        SettingSP.getInstance(getActivity().getApplicationContext()).preferences.edit().clear().apply();
                        ImageHelper.getInstance(getActivity().getApplicationContext()).clearCache();
                        // deleteQuietly removes the whole app directory recursively and does not
                        // throw if deletion fails.
                        FileUtils.deleteQuietly(new File(Constants.appDir));

                        // Only a BaseActivity can send the exit broadcast. In every case the
                        // splash screen is started next.
                        if (getActivity() != null && getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).sendExitBroadcast();
                        }
                        IntentHelper.startActivityByClass(getActivity(), SplashActivity.class);
                    }
                }).show(getFragmentManager(), "SettingResetAllDialog");
                return true;
            }
        });

        // Clears only the image cache; the database and preferences stay as they are.
        clearCachePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ImageHelper.getInstance(getActivity().getApplicationContext()).clearCache();
                ToastUtil.showToast(getActivity().getApplicationContext(), R.string.activity_setting_other_clearcache_msg);
                return true;
            }
        });

        // 初始化夜间模式Change事件
        nightModePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Returning true accepts the change so the checkbox updates, and the value is also
                // written to SettingSP under "nightmode".
                SettingSP.getInstance(getActivity().getApplicationContext()).preferences.edit().putBoolean("nightmode", (Boolean) newValue).apply();
                return true;
            }
        });

        // 屏幕常亮
        alwaysOnPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Same pattern as night mode, stored under "alwayson".
                SettingSP.getInstance(getActivity().getApplicationContext()).preferences.edit().putBoolean("alwayson", (Boolean) newValue).apply();
                return true;
            }
        });

        // Same pattern again, stored under "traditional".
        traditionalPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                SettingSP.getInstance(getActivity().getApplicationContext()).preferences.edit().putBoolean("traditional", (Boolean) newValue).apply();
                return true;
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the preference XML, which holds the entries whose keys the injected fields use.
        addPreferencesFromResource(R.xml.setting_preference);
    }

    // 暂停时关闭已打开的对话框
    @Override
    public void onPause() {
        super.onPause();
        // The dialog stays null until a size or space entry has been clicked.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
