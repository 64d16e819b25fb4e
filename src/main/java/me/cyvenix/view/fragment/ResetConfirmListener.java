/*
 * Runs the full reset once the user confirms. It rebuilds every database table empty, clears the
 * owner and settings preferences, and deletes the external cache and files directories. It then
 * asks the host activity to exit and opens the splash page.
 */
package me.cyvenix.view.fragment;

import android.content.DialogInterface;

import org.apache.commons.io.FileUtils;

import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.bean.AutoMark;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.Favourite;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.db.DbManager;
import me.cyvenix.model.prefs.OwnerPrefs;
import me.cyvenix.model.prefs.SettingsPrefs;
import me.cyvenix.view.activity.SplashActivity;

/**
 * 重置确定事件
 */
final class ResetConfirmListener implements DialogInterface.OnClickListener {
    private final SettingsFragment owner;

    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    ResetConfirmListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, such as cancel, leaves all data untouched.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // 重新生成数据库
            DbManager dbManager = DbManager.getInstance();
            try {
                dbManager.dbUtils.dropTable(Book.class);
                dbManager.dbUtils.dropTable(Cache.class);
                dbManager.dbUtils.dropTable(Volume.class);
                dbManager.dbUtils.dropTable(Chapter.class);
                dbManager.dbUtils.dropTable(AutoMark.class);
                dbManager.dbUtils.dropTable(Favourite.class);
                dbManager.dbUtils.createTableIfNotExist(Book.class);
                dbManager.dbUtils.createTableIfNotExist(Cache.class);
                dbManager.dbUtils.createTableIfNotExist(Volume.class);
                dbManager.dbUtils.createTableIfNotExist(Chapter.class);
                dbManager.dbUtils.createTableIfNotExist(AutoMark.class);
                dbManager.dbUtils.createTableIfNotExist(Favourite.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 清空偏好设置
            OwnerPrefs.getInstance(owner.getActivity().getApplicationContext()).clear();
            SettingsPrefs settingsPrefs = SettingsPrefs.getInstance(owner.getActivity().getApplicationContext());
            // Both preference stores held by SettingsPrefs are cleared, so no stored setting
            // survives the reset.
            settingsPrefs.defaultPrefs.edit().clear().apply();
            settingsPrefs.settingsPrefs.edit().clear().apply();

            // 删除所有文件
            FileUtils.deleteQuietly(owner.getActivity().getApplicationContext().getExternalCacheDir());
            FileUtils.deleteQuietly(owner.getActivity().getApplicationContext().getExternalFilesDir(null));

            // 通知宿主Activity
            if (owner.getActivity() != null && owner.getActivity() instanceof BaseActivity) {
                ((BaseActivity) owner.getActivity()).sendExitBroadcast();
            }

            // 打开首页
            Navigator.openPage(owner.getActivity(), SplashActivity.class);
        }
    }
}
