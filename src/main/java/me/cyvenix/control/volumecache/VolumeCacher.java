/*
 * Caches one volume by downloading its resources one at a time into a cache folder under the app's
 * external files directory, then records the volume in the database. VolumeCallback fills
 * resources, total and index, and ChapterCallback saves the chapters and calls downloadNext. Each
 * DownloadCallback completion increments index and calls downloadNext again. The shared index and
 * total fields drive this loop, and listener receives progress text, errors and the final
 * onFinish.
 */
package me.cyvenix.control.volumecache;

import android.content.Context;

import com.Sora.SLNovel.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.cyvenix.control.cache.CacheController;
import me.cyvenix.control.util.Logger;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.bean.Resource;
import me.cyvenix.model.db.DbManager;

public final class VolumeCacher {

    public static VolumeCacher instance;
    public Context context;

    public int bookId;
    public int volumeId;

    public ProgressListener listener;

    List chapters; // 章节List
    List resources; // 资源List

    // 从0开始计数 到[total-1]结束
    int index;
    /**
     * Set to the resource list size; downloadNext treats index equal to total as the end.
     */
    int total;

    public VolumeCacher(Context context) {
        this.context = context;
    }

    // 下载第index个资源 全部下载完毕后写入缓存记录
    static void downloadNext(VolumeCacher cacher) {
        // 下载数量为零时也会执行 因此在此处做个特判返回
        if (cacher.index == cacher.total) {
            // 提示已下载完毕
            cacher.listener.showProgress(cacher.context.getString(R.string.activity_volume_progress_datebase));

            // 插入数据库 更新进度
            Cache cache = new Cache();
            cache.setBookID(cacher.bookId);
            cache.setVolumeID(cacher.volumeId);
            // The volume id is the key, so caching the same volume again updates its record.
            DbManager.getInstance().saveOrUpdate(cache);

            // 回调完成函数
            cacher.listener.onFinish();

            return;
        }

        // 得到当前下载资源
        Resource resource = (Resource) cacher.resources.get(cacher.index);

        // 提示下载进度
        float ready = (float) cacher.index / cacher.total * 100f;
        // Percent already done: for example, index 3 of total 8 gives 37.5.
        cacher.listener.showProgress(cacher.context.getString(R.string.activity_volume_progress_download, ready));

        // 下载资源到外部存储的cache目录
        CacheController controller = CacheController.getInstance(cacher.context);
        int bookId = cacher.bookId;
        String url = resource.getUrl();
        Context context = cacher.context;
        DownloadCallback callback = new DownloadCallback(cacher);
        // The url is appended straight after the book id. For example, bookId 7 and url /img/a.jpg
        // give /7/img/a.jpg; a url that already starts with /7/ keeps one /7/ segment, while /77/ stays.
        String path = "/" + bookId + url;
        path = path.replace("/" + bookId + "/" + bookId + "/", "/" + bookId + "/");
        String base = (context.getExternalFilesDir(null) + "/cache/").replace("//", "/");
        // The path starts with a slash, so the join gives cache//7/...; replace collapses the
        // doubled slash.
        String target = (context.getExternalFilesDir(null) + "/cache/" + path).replace("//", "/");
        // A target that resolves outside the cache folder, such as a url whose .. segments climb
        // above it, is skipped: index moves on and the next download starts at once.
        if (!isWithin(base, target)) {
            Logger.warn(controller.getClass(), CacheController.getDownloadUrl(url) + " skipped");
            cacher.index++;
            downloadNext(cacher);
            return;
        }
        Logger.warn(controller.getClass(), CacheController.getDownloadUrl(url) + " to " + target);
        controller.httpUtils.download(CacheController.getDownloadUrl(url), target, true, false, callback);
    }

    // 判断目标文件是否位于缓存目录之内
    private static boolean isWithin(String base, String target) {
        try {
            // Canonical paths resolve .. and symbolic links before the comparison; any IOException
            // counts as outside.
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(target).getCanonicalPath();
            // The added separator stops a sibling folder such as cache2 from matching base cache.
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
