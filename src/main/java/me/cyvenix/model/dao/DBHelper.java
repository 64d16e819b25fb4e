/*
 * Wraps an xUtils DbUtils handle behind a lazily created singleton and offers query, save and
 * table-rebuild calls. Each call catches any Exception, prints its stack trace and carries on, so
 * callers get no error back. dbUtils is a public field that nothing here assigns, so it has to be
 * set on the instance before any call.
 */
package me.cyvenix.model.dao;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.List;

import me.cyvenix.model.bean.v2.AutoMark;

public class DBHelper {

    public static synchronized DBHelper getInstance() {
        if (instance == null) {
            instance = new DBHelper();
        }

        return instance;
    }

    public DbUtils dbUtils;
    private static DBHelper instance;

    /**
     * Returns whatever findAll yields; if findAll throws, the empty list made first is returned
     * instead.
     */
    public final List queryAll(Selector selector) {
        List result = new ArrayList();
        try {
            result = dbUtils.findAll(selector);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Drop and create share one try, so a failed drop skips the create; a successful rebuild loses
     * every row of the table.
     */
    public final void recreateTable(Class entity) {
        try {
            dbUtils.dropTable(entity);
            dbUtils.createTableIfNotExist(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveOrUpdate(Object entity) {
        try {
            dbUtils.saveOrUpdate(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveOrUpdateList(List entities) {
        try {
            dbUtils.saveOrUpdateAll(entities);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class ExtDbUpgradeListener implements DbUtils.DbUpgradeListener {

        @Override
        public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {

            // Only the step from version 1 to 2 does anything: it rebuilds the AutoMark table and
            // discards the saved marks. Any other version pair leaves the database as is.
            if (oldVersion == 1 && newVersion == 2) {
                try {
                    dbUtils.dropTable(AutoMark.class);
                    dbUtils.createTableIfNotExist(AutoMark.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

}
