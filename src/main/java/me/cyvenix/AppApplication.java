/*
 * Sets up the app's database and image loader when the process starts, then deletes favourite
 * records whose getBook() returns null. BaseApplication calls onInit and then onLoadData, so the
 * tables exist before the favourites are queried. onInit opens one DbUtils and hands it to both
 * DbManager and DBHelper, so both singletons share one database.
 */
package me.cyvenix;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.cyvenix.base.BaseApplication;
import me.cyvenix.model.bean.AutoMark;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.Favourite;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.dao.DBHelper;
import me.cyvenix.model.db.DbManager;
import me.cyvenix.model.db.DbUpgrader;

public class AppApplication extends BaseApplication
{
    @Override public final void onInit(Bundle savedInstanceState)
    {
        super.onInit(savedInstanceState);

        // 初始化数据库.
        DbManager dbManager = DbManager.getInstance();

        // Opens the "slnoveldb" database at schema version 2 and passes DbManager to the
        // DbUpgrader used when the stored version differs.
        dbManager.dbUtils = DbUtils.create(getApplicationContext(),
                "slnoveldb",
                2,
                new DbUpgrader(dbManager));
        // DBHelper reuses the connection just created, so this must follow the create call.
        DBHelper.getInstance().dbUtils = dbManager.dbUtils;

        try
        {
            // The whole block stops at the first failing call, so a failure on one table skips the
            // tables after it. The error is only printed.
            dbManager.dbUtils.configDebug(false);
            dbManager.dbUtils.configAllowTransaction(true);
            dbManager.dbUtils.createTableIfNotExist(Book.class);
            dbManager.dbUtils.createTableIfNotExist(Cache.class);
            dbManager.dbUtils.createTableIfNotExist(Volume.class);
            dbManager.dbUtils.createTableIfNotExist(Chapter.class);
            dbManager.dbUtils.createTableIfNotExist(AutoMark.class);
            dbManager.dbUtils.createTableIfNotExist(Favourite.class);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // 初始化 图片缓存文件夹.
        File diskCacheExternalDir = new File(
                getExternalCacheDir() + File.separator + "image");

        // UnlimitedDiskCache uses this internal folder as the reserve when the external cache
        // folder is unavailable.
        File diskCacheInternalDir = new File(
                getCacheDir() + File.separator + "image");

        UnlimitedDiskCache diskCache = new UnlimitedDiskCache(diskCacheExternalDir, diskCacheInternalDir);

        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha, so a 100x100 cover takes
        // 20,000 bytes rather than 40,000. resetViewBeforeLoading clears the target view before
        // each load.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer())
                .build();

        // The builder fills every setting not given here with its defaults.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(getApplicationContext())
                .diskCache(diskCache)
                .defaultDisplayImageOptions(options)
                .build());
    }

    @Override public final void onLoadData(Bundle savedInstanceState)
    {
        super.onLoadData(savedInstanceState);

        List<Favourite> favourites = DbManager.getInstance().findAll(Selector.from(Favourite.class));
        List<Favourite> errorData = new ArrayList<>();

        // Favourites are only collected during the scan. Deletion happens afterwards in one
        // deleteAll call; for example, three favourites with one null book give a one-item list.
        for (Favourite favourite : favourites)
        {
            if (favourite.getBook() == null)
            {
                errorData.add(favourite);
            }
        }

        DbManager dbManager = DbManager.getInstance();
        try
        {
            // A failed delete is only printed, and startup goes on.
            dbManager.dbUtils.deleteAll(errorData);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
