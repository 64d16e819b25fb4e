package me.cyvenix.module.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;

import me.cyvenix.Constants;
import me.cyvenix.model.api.ApiHelper;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Volume;

import org.apache.commons.io.FileUtils;

/**
 * Downloads one volume in order: resources, chapters, volume info, cover, then book info, with
 * progress out of resources.size() + 4. With 10 resources the total is 14. Resources report 1 to
 * 9, then chapters 11, volume info 12, cover 13 and book info 14.
 */
public class Downloader implements Handler.Callback{

    File bookDirectory;
    File volumeDirectory;

    Book book;
    Volume volume;

    List resources;

    Context context;

    ExecutorService executor;

    public boolean stopped;
    int resourceIndex;

    Downloader$ICallback callback;

    /**
     * Bound to the constructing thread's looper, so the constructor must run on a thread that has
     * one.
     */
    Handler handler;

    public Downloader(Context context, Book book, Volume volume, ExecutorService executor, Downloader$ICallback callback) {
    	this.book = book;
    	this.volume = volume;
    	this.context = context;
    	this.executor = executor;
    	stopped = false;
    	this.callback = callback;
    	handler = new Handler(this);
    	bookDirectory = new File(Constants.bookDir + "/" + book.getBookID());
    	volumeDirectory = new File(Constants.bookDir + "/" + book.getBookID() + "/" + volume.getVolumeID());
	}

    // last step: progress reaches its total and the volume is reported finished
    static void saveBookInfo(Downloader downloader) {
        try {
            FileUtils.writeStringToFile(new File(downloader.volumeDirectory + "/info/book.json"), JSON.toJSONString(downloader.book));
            // Position equals the total here, for example 14 of 14 for 10 resources.
            downloader.handler.sendMessage(downloader.handler.obtainMessage(1,
                    downloader.resources.size() + 4, downloader.resources.size() + 4));
            downloader.handler.sendMessage(downloader.handler.obtainMessage(2));
        } catch (IOException e) {
            e.printStackTrace();
            downloader.callback.onError(e);
        }
    }

    /**
     * Runs after the last resource. Its callback saves the chapters and continues with
     * saveVolumeInfo.
     */
    static void requestChapters(Downloader downloader) {
        ApiHelper.getInstance(downloader.context).getChapters(downloader.volume,
                new Downloader$ExtChaptersCallback(downloader, (byte) 0));
    }

    static void downloadNextResource(Downloader downloader) {
        // Starts the resource loop on the shared executor; Downloader$2 re-queues itself for each
        // following resource.
        downloader.executor.execute(new Downloader$2(downloader));
    }

    static void saveVolumeInfo(Downloader downloader) {
        try {
            FileUtils.writeStringToFile(new File(downloader.volumeDirectory + "/info/volume.json"), JSON.toJSONString(downloader.volume));
            downloader.handler.sendMessage(downloader.handler.obtainMessage(1,
                    downloader.resources.size() + 2, downloader.resources.size() + 4));
            // The cover fetch is queued on the shared executor and ends with saveBookInfo.
            downloader.executor.execute(new Downloader$1(downloader));
        } catch (IOException e) {
            e.printStackTrace();
            downloader.callback.onError(e);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Code 1 is progress, 2 finished, 3 error. These run on the handler's looper thread,
        // unlike onError calls made directly from worker threads.
        switch (message.what) {
            case 1:
                callback.onProgress(message.arg1, message.arg2);
                return true;

            case 2:
                callback.onFinished();
                return true;

            case 3:
                callback.onError((Exception) message.obj);
                return true;
        }
        return false;
    }
}
