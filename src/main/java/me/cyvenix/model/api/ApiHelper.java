/*
 * Builds server and local-cache URLs and queues Volley string requests whose success and error
 * responses both go to one ICallback. A volume counts as cached only when its book.json,
 * volume.json and chapters.json all exist under Constants.bookDir/bookId/volumeId/info.
 * getChapters uses that check to read the chapter list from disk or fetch it from the server. One
 * instance holds the first Context passed in and a single request queue.
 */
package me.cyvenix.model.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;

import me.cyvenix.Constants;
import me.cyvenix.control.helper.LogHelper;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.Volume;

import org.apache.commons.io.FileUtils;

public class ApiHelper
{
    /**
     * Created by the first getInstance call; later calls return it and ignore their context.
     */
    private static ApiHelper instance;

    public  Context        context;
    private RequestQueue   requestQueue;

    private ApiHelper(Context context)
    {
        this.context = context;
        // One queue is created here and shared by every request this helper sends.
        this.requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * The url is appended as-is to the fixed download base, so it needs its own leading slash.
     */
    public static synchronized String getDownloadUrl(final String url)
    {

        return "http://novel.example/download" + url;
    }

    /**
     * Returns a local path when the chapter's volume is cached: book 12 with url "/3/5.txt" gives
     * bookDir + "/12/3/5.txt". Otherwise it returns the download URL. The check looks at the
     * volume's info files, not at the chapter file itself.
     */
    public static synchronized String getChapterUrl(Chapter chapter, final String url)
    {
        return isChapterCached(chapter) ? Constants.bookDir + "/" + chapter.getBookID() + url
                : getDownloadUrl(url);
    }

    public static ApiHelper getInstance(Context context)
    {
        if (ApiHelper.instance == null)
        {
            ApiHelper.instance = new ApiHelper(context);
        }
        return instance;
    }

    /**
     * All three info files must exist; if any one is missing, the volume is treated as not cached.
     */
    public static synchronized boolean hasVolumeInfoFiles(int bookId, int volumeId)
    {
        return new File(Constants.bookDir + "/" + bookId + "/" + volumeId + "/info/book.json").exists()
                && new File(Constants.bookDir + "/" + bookId + "/" + volumeId + "/info/volume.json").exists()
                && new File(Constants.bookDir + "/" + bookId + "/" + volumeId + "/info/chapters.json").exists();

    }

    public static synchronized boolean isChapterCached(Chapter chapter)
    {
        return hasVolumeInfoFiles(chapter.getBookID(), chapter.getVolumeID());

    }

    private static synchronized boolean isVolumeCached(Volume volume)
    {
        return hasVolumeInfoFiles(volume.getBookID(), volume.getVolumeID());
    }

    public final void requestUrl(String url, ICallback callback)
    {
        LogHelper.warn(getClass(), url);

        // The callback is both the success listener and the error listener, so every outcome
        // reaches it.
        StringRequest request = new StringRequest(url, callback, callback);

        // The request runs in the background, and Volley later delivers the result on the main
        // thread.
        requestQueue.add(request);


    }

    public final void loadVolumes(Book book, VolumesCallback callback)
    {
        requestUrl("http://novel.example/haru/GetVolumeById/" + book.getBookID(), callback);
    }

    public final void getChapters(Volume volume, ChaptersCallback callback)
    {
        // On a cache hit the callback runs synchronously before getChapters returns; on a miss it
        // runs later, when the network reply arrives.
        if (isVolumeCached(volume))
        {
            try
            {
                // The cached file goes straight to onSuccess, skipping the Code/Data envelope
                // check in onResponse. So chapters.json must hold the bare chapter array that
                // ChaptersCallback parses.
                callback.onSuccess(
                        FileUtils.readFileToString(
                                new File(
                                        Constants.bookDir + "/" +
                                                volume.getBookID() + "/" +
                                                volume.getVolumeID() +
                                                "/info/chapters.json"
                                )
                        )
                );
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Read errors, and any exception thrown by the callback's success handling, are
                // reported through onFailure.
                callback.onFailure(e);
            }
        }
        else
        {
            // The server reply comes back wrapped as Code/Data and passes through
            // BaseCallback.onResponse before reaching onSuccess.
            requestUrl(
                    "http://novel.example/haru/GetChapters/" +
                            volume.getBookID() +
                            "/" +
                            volume.getVolumeID()
                    , callback
            );
        }
    }

}
