/*
 * Acts as the single shared gateway to the xUtils database. Each method forwards to dbUtils, and
 * any exception is printed and swallowed, so callers get no error back.
 */
package me.cyvenix.model.db;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.ArrayList;
import java.util.List;

public final class DbManager {

    /**
     * 单例模式获取类实例
     */

    private static DbManager instance;

    /**
     * Creates the one instance lazily on the first call; nothing here sets dbUtils, so it must be
     * assigned before any query.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }

        return instance;
    }

    /**
     * 全局唯一的数据库操作对象
     */

    public DbUtils dbUtils;

    public final List findAll(final Selector selector) {
        List list = new ArrayList();

        try {
            // On failure, the empty list made above is returned rather than null.
            list = dbUtils.findAll(selector);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public final void delete(final Class clazz, final WhereBuilder whereBuilder) {
        try {
            dbUtils.delete(clazz, whereBuilder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveOrUpdate(final Object entity) {
        try {
            dbUtils.saveOrUpdate(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveOrUpdateAll(final List entities) {
        try {
            dbUtils.saveOrUpdateAll(entities);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
