/*
 * Downloads a book's volumes one after another and relays their events to one listener. Callers
 * fill the public book, volumes, currentIndex, bookDirectory and callback fields, then call
 * startDownload. Each volume gets a Downloader whose events reach DownloaderCallback, which posts
 * them to this helper's Handler as codes 1 to 4; handleMessage turns those codes into ICallback
 * calls. When a volume finishes, currentIndex advances and the next volume starts.
 */
package me.cyvenix.module.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.cyvenix.model.api.ApiHelper;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Volume;

import org.apache.commons.io.FileUtils;

public class DownloadHelper implements Handler.Callback {
    private static DownloadHelper instance;

    private Context context;

    public int currentIndex;

    private ExecutorService executor;

    public List volumes;
    public Book book;

    public Downloader downloader;

    public File bookDirectory;
    public ICallback callback;

    Handler handler;

    private DownloadHelper(Context context) {
        this.context = context;
        // Handler(Callback) binds to the constructing thread's Looper, so every listener call runs
        // on that thread; the first getInstance call therefore needs a thread that has a Looper.
        handler = new Handler(this);

        // One worker thread is shared by all volumes, so download tasks run one at a time in the
        // order they are queued.
        executor = Executors.newFixedThreadPool(1);
    }

    public synchronized static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadHelper(context);
        }
        return instance;
    }

    /**
     * Requires book, volumes and callback to be set and currentIndex to be a valid index into
     * volumes. If preparing the folder fails, the failure goes through DownloaderCallback, which
     * deletes bookDirectory/<volume ID> and posts code 4.
     */
    public final void startDownload() {
        downloader = new Downloader(context, book,
                (Volume) volumes.get(currentIndex), executor, new DownloaderCallback(this));
        try {
            // start from an empty volume directory
            FileUtils.deleteDirectory(downloader.volumeDirectory);
            FileUtils.forceMkdir(downloader.volumeDirectory);
            ApiHelper helper = ApiHelper.getInstance(downloader.context);
            Volume volume = downloader.volume;
            Downloader.ExtResourcesCallback resourcesCallback = new Downloader.ExtResourcesCallback(downloader);
            helper.requestUrl("http://api.example/haru/GetSourceByVid/" + volume.getVolumeID(), resourcesCallback);
        } catch (IOException e) {
            e.printStackTrace();
            downloader.callback.onError(e);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Code 1 passes arg1 to onVolumeStarted, code 2 forwards position and total, code 3
        // signals completion and code 4 carries the exception in obj.
        switch (message.what) {
            case 1:
                callback.onVolumeStarted(message.arg1);
                return true;

            case 2:
                callback.onProgress(message.arg1, message.arg2);
                return true;

            case 3:
                callback.onFinished();
                return true;

            case 4:
                callback.onError((Exception) message.obj);
                return true;
        }
        return false;
    }

    static class DownloaderCallback implements Downloader.ICallback {
        final DownloadHelper helper;
        private Volume volume;

        private DownloaderCallback(DownloadHelper helper) {
            this.helper = helper;
            // The volume is captured once here, so later changes to currentIndex don't change
            // which volume this callback reports or deletes.
            volume = ((Volume) helper.volumes.get(helper.currentIndex));
        }


        @Override
        public final void onFinished() {
            // Code 1 carries currentIndex + 1, the count of volumes done so far: after the second
            // of three volumes, arg1 is 2 and arg2 is 3.
            helper.handler.sendMessage(helper.handler.obtainMessage(1,
                    helper.currentIndex + 1, helper.volumes.size(), volume));
            // continue with the next volume, or report that all are done
            if (helper.currentIndex < helper.volumes.size() - 1) {
                helper.currentIndex = helper.currentIndex + 1;
                helper.startDownload();
            } else {
                helper.handler.sendMessage(helper.handler.obtainMessage(3));
            }

        }

        @Override
        public final void onError(Exception exception) {
            FileUtils.deleteQuietly(new File(helper.bookDirectory + "/" + volume.getVolumeID()));
            // A requested stop is reported as completion (code 3), not as an error, and only after
            // the partial folder has been removed.
            if ((exception instanceof ManualStopException)) {
                helper.handler.sendMessage(helper.handler.obtainMessage(3));
            } else {
                helper.handler.sendMessage(helper.handler.obtainMessage(4,
                        exception));
            }

        }

        @Override
        public final void onProgress(int position, int total) {
            helper.handler.sendMessage(helper.handler.obtainMessage(2, position, total,
                    volume));
        }
    }

    public abstract interface ICallback {
        public abstract void onVolumeStarted(int position);

        public abstract void onProgress(int position, int total);

        public abstract void onFinished();

        public abstract void onError(Exception exception);
    }
}
