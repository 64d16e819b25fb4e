package me.cyvenix;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.nostra13.universalimageloader.b.e;
import com.nostra13.universalimageloader.b.g;
import com.nostra13.universalimageloader.core.a_2;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.e_2;
import com.nostra13.universalimageloader.core.f;
import com.nostra13.universalimageloader.core.i;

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
import me.cyvenix.model.db.DbManager;
import me.cyvenix.model.db.DbUpgrader;

/**
 * Sets up the database, the image loader and stale-favourite cleanup once per process.
 */
public class AppApplication extends BaseApplication
{
    @Override public final void onInit(Bundle savedInstanceState)
    {
        super.onInit(savedInstanceState);

        // 初始化数据库.
        DbManager dbManager = DbManager.getInstance();

        // Version 2 of "slnoveldb"; DbUpgrader is handed the manager to run schema changes across
        // versions.
        dbManager.dbUtils = DbUtils.create(getApplicationContext(),
                "slnoveldb",
                2,
                new DbUpgrader(dbManager));

        // Any exception stops the remaining table creations; it is only printed, and startup
        // continues.
        try
        {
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

        File diskCacheInternalDir = new File(
                getCacheDir() + File.separator + "image");

        // Both the external and the internal "image" cache folders are handed to the disk cache.
        com.nostra13.universalimageloader.a.a.a.b diskCache =
                new com.nostra13.universalimageloader.a.a.a.b(diskCacheExternalDir, diskCacheInternalDir);

        e_2 optionsBuilder = new e_2();
        optionsBuilder.g = true;
        optionsBuilder.i = true;
        optionsBuilder.h = true;

        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving bitmap memory but
        // dropping alpha.
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null)
        {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        optionsBuilder.k.inPreferredConfig = bitmapConfig;
        optionsBuilder.q = new com.nostra13.universalimageloader.core.b.b();

        d_2 options = optionsBuilder.a();

        i configurationBuilder = new i(getApplicationContext());
        // The explicit disk cache set below supersedes any earlier size, file count or name
        // generator, so these only warn.
        if (configurationBuilder.l > 0L || configurationBuilder.m > 0)
        {
            e.c("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        if (configurationBuilder.p != null)
        {
            e.c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        configurationBuilder.o = diskCache;
        configurationBuilder.s = options;

        // 补全未设置的默认配置.
        if (configurationBuilder.c == null)
        {
            configurationBuilder.c = a_2.a(configurationBuilder.g, configurationBuilder.h, configurationBuilder.j);
        }
        else
        {
            configurationBuilder.e = true;
        }
        if (configurationBuilder.d == null)
        {
            configurationBuilder.d = a_2.a(configurationBuilder.g, configurationBuilder.h, configurationBuilder.j);
        }
        else
        {
            configurationBuilder.f = true;
        }
        // The disk cache was assigned above, so this default branch does not run here.
        if (configurationBuilder.o == null)
        {
            if (configurationBuilder.p == null)
            {
                configurationBuilder.p = new com.nostra13.universalimageloader.a.a.b.b();
            }
            configurationBuilder.o = a_2.a(configurationBuilder.b, configurationBuilder.p,
                    configurationBuilder.l, configurationBuilder.m);
        }
        if (configurationBuilder.n == null)
        {
            // 未指定内存缓存大小时使用最大内存的 1/8.
            int memoryCacheSize = configurationBuilder.k;
            // Example: a maxMemory of 64 MB gives 8 MB, i.e. 8388608 bytes.
            int cacheSize = memoryCacheSize == 0 ? (int) (Runtime.getRuntime().maxMemory() / 8L) : memoryCacheSize;
            configurationBuilder.n = new com.nostra13.universalimageloader.a.b.a.b(cacheSize);
        }
        if (configurationBuilder.i)
        {
            configurationBuilder.n = new com.nostra13.universalimageloader.a.b.a.a(configurationBuilder.n, new g());
        }
        if (configurationBuilder.q == null)
        {
            configurationBuilder.q = new com.nostra13.universalimageloader.core.download.a(configurationBuilder.b);
        }
        if (configurationBuilder.r == null)
        {
            configurationBuilder.r = new com.nostra13.universalimageloader.core.a.a(configurationBuilder.t);
        }
        // Options were assigned above, so this fallback does not run here.
        if (configurationBuilder.s == null)
        {
            configurationBuilder.s = new e_2().a();
        }

        // Must come after all defaults are filled in, because the builder's fields are read here.
        com.nostra13.universalimageloader.core.g options2 =
                new com.nostra13.universalimageloader.core.g(configurationBuilder, (byte) 0);
        f.a().a(options2);
    }

    @Override public final void onLoadData(Bundle savedInstanceState)
    {
        super.onLoadData(savedInstanceState);

        // Runs after onInit, so the tables already exist. Favourites whose book no longer resolves
        // are removed.
        List<Favourite> favourites = DbManager.getInstance().findAll(Selector.from(Favourite.class));
        List<Favourite> errorData = new ArrayList<>();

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
            dbManager.dbUtils.deleteAll(errorData);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
