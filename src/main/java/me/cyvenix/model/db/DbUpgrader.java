/*
 * Handles xUtils schema upgrades. Only the step from version 1 to 2 does anything: it drops and
 * recreates the automark table, which discards every stored reading mark.
 */
package me.cyvenix.model.db;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.DbUtils.DbUpgradeListener;

import me.cyvenix.model.bean.AutoMark;

public final class DbUpgrader implements DbUpgradeListener {

    final DbManager owner;

    public DbUpgrader(DbManager dbManager) {
        owner = dbManager;
    }

    @Override
    public final void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
        if (oldVersion == 1 && newVersion == 2) {
            try {
                dbUtils.dropTable(AutoMark.class);
                dbUtils.createTableIfNotExist(AutoMark.class);
            } catch (Exception e) {
                // A failure is printed and not rethrown.
                e.printStackTrace();
            }
        }
    }
}
