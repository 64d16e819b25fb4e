/*
 * Builds content addresses and loads chapters, choosing between the local cache and the server. A
 * volume counts as cached when any Cache row in the database has its volume id. Cached volumes
 * read paragraphs from files under the app's external files directory and chapters from the
 * database; other volumes use server addresses fetched with the shared HttpUtils.
 */
package me.cyvenix.control.cache;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import me.cyvenix.control.util.Logger;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.Paragraph;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.db.DbManager;

public final class CacheController {

    private static CacheController instance;

    public Context context;         // 上下文

    public HttpUtils httpUtils;

    private CacheController(Context context) {
        this.context = context;
        httpUtils = new HttpUtils();
        httpUtils.configDefaultHttpCacheExpiry(10 * 1000);	// 10秒
    }

    /**
     * Keeps the first Context it is given and ignores the contexts passed on later calls.
     */
    public static CacheController getInstance(Context context) {
        if (instance == null) {
            instance = new CacheController(context);
        }
        return instance;
    }

    /**
     * 查询卷有没有缓存
     */
    private static boolean isVolumeCached(Volume volume) {
        DbManager manager = DbManager.getInstance();
        List<Cache> caches = manager.findAll(Selector.from(Cache.class).where("volumeid", "=", volume.getVolumeID()).limit(1).offset(0));
        return caches.size() > 0;
    }

    /**
     * 根据缓存存在与否来选项择从什么位置加载段落内容
     */
    public final String getParagraphUrl(Volume volume, Paragraph paragraph) {
        if (isVolumeCached(volume)) {
            return "file://" + context.getExternalFilesDir(null) + "/cache//" + volume.getBookID() + paragraph.getContent();
        }
        return getDownloadUrl(paragraph.getContent());
    }

    /**
     * 获取服务器下载地址
     */
    public static String getDownloadUrl(String url) {
        // The method is static, so adapters call it without a CacheController instance.
        return "http://novel.example/download" + url;
    }

    /**
     * 发送GET
     *
     * @param url      链接地址
     * @param callBack 回调
     */
    public final void sendGet(String url, RequestCallBack callBack) {
        Logger.warn(this.getClass(), url);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, callBack);
    }

    /**
     * 加载章节
     */
    public final void loadChapters(Volume volume, ChapterCallBack callBack) {
        if (isVolumeCached(volume)) { // 优先使用缓存
            // Chapters come back in ascending corder.
            List<Chapter> result = DbManager.getInstance().findAll(Selector.from(Chapter.class).where("volumeid", "=", volume.getVolumeID()).orderBy("corder", false));
            // The cached branch calls onChapters directly, so the callback's onData and onComplete
            // do not run.
            callBack.onChapters(result);
        } else {
            String url = "http://novel.example/haru/GetChapters/" + volume.getBookID() + "/" + volume.getVolumeID();
            sendGet(url, callBack);
        }
    }

}
