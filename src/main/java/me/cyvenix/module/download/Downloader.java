/*
 * Downloads one volume in a fixed sequence: fetch the resource list, download each resource, save
 * the chapter list, save volume info, fetch the cover, save book info, then report finished. Each
 * step starts the next from its own callback or task, and resource and cover downloads are queued
 * on the shared executor. Progress is reported against resources.size() + 4, one unit per resource
 * plus the four trailing steps. These reports go through this object's Handler, which calls
 * ICallback on the thread that constructed the Downloader. Failures caught on worker threads call
 * ICallback.onError directly rather than through the Handler.
 */
package me.cyvenix.module.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;

import me.cyvenix.Constants;
import me.cyvenix.model.api.ApiHelper;
import me.cyvenix.model.api.ChaptersCallback;
import me.cyvenix.model.api.ResourcesCallback;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Resource;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.module.error.ErrorHelper;

import org.apache.commons.io.FileUtils;

public class Downloader implements Handler.Callback{

    File bookDirectory;
    File volumeDirectory;

    Book book;
    Volume volume;

    List resources;

    Context context;

    ExecutorService executor;

    /**
     * Checked only by ResourceTask after each finished resource download, so a stop takes effect
     * between resources and surfaces as a ManualStopException.
     */
    public boolean stopped;
    /**
     * Index into resources of the resource being downloaded; it is reset to 0 when the list
     * arrives and advanced only by ResourceTask.
     */
    int resourceIndex;

    ICallback callback;

    Handler handler;

    public Downloader(Context context, Book book, Volume volume, ExecutorService executor, ICallback callback) {
    	this.book = book;
    	this.volume = volume;
    	this.context = context;
    	this.executor = executor;
    	stopped = false;
    	this.callback = callback;
    	handler = new Handler(this);
    	// Resources are saved under bookDirectory, while the info files and the cover go under
    	// volumeDirectory, a subfolder named by volume ID.
    	bookDirectory = new File(Constants.bookDir + "/" + book.getBookID());
    	volumeDirectory = new File(Constants.bookDir + "/" + book.getBookID() + "/" + volume.getVolumeID());
	}

    // last step: progress reaches its total and the volume is reported finished
    static void saveBookInfo(Downloader downloader) {
        // This runs on the executor thread via CoverTask. The final progress is sent before code
        // 2, and messages to one Handler are delivered in order, so onFinished always follows that
        // report.
        try {
            FileUtils.writeStringToFile(new File(downloader.volumeDirectory + "/info/book.json"), JSON.toJSONString(downloader.book));
            downloader.handler.sendMessage(downloader.handler.obtainMessage(1,
                    downloader.resources.size() + 4, downloader.resources.size() + 4));
            downloader.handler.sendMessage(downloader.handler.obtainMessage(2));
        } catch (IOException e) {
            e.printStackTrace();
            downloader.callback.onError(e);
        }
    }

    static void requestChapters(Downloader downloader) {
        ApiHelper.getInstance(downloader.context).getChapters(downloader.volume,
                new ExtChaptersCallback(downloader));
    }

    static void downloadNextResource(Downloader downloader) {
        // Starts the resource loop on the shared executor; ResourceTask re-queues itself for each
        // following resource.
        downloader.executor.execute(new ResourceTask(downloader));
    }

    static void saveVolumeInfo(Downloader downloader) {
        // Called after the chapters are saved; it reports step size + 2 and queues the cover
        // download on the executor.
        try {
            FileUtils.writeStringToFile(new File(downloader.volumeDirectory + "/info/volume.json"), JSON.toJSONString(downloader.volume));
            downloader.handler.sendMessage(downloader.handler.obtainMessage(1,
                    downloader.resources.size() + 2, downloader.resources.size() + 4));
            downloader.executor.execute(new CoverTask(downloader));
        } catch (IOException e) {
            e.printStackTrace();
            downloader.callback.onError(e);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Code 1 carries position and total in arg1 and arg2, code 2 means the volume is complete,
        // and code 3 carries an exception in obj.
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

    static class CoverTask implements Runnable {
        final Downloader downloader;

        CoverTask(Downloader downloader) {
            this.downloader = downloader;
        }

        @Override
        public void run() {
            // Fetches the cover from the volume's cover path, then reports step size + 3 and hands
            // off to saveBookInfo on the same worker thread.
            File coverFile = new File(downloader.volumeDirectory + "/cover.jpg");
            try {
                FileUtils.copyInputStreamToFile(((HttpURLConnection) new URL(ApiHelper
                        .getDownloadUrl("/" + downloader.volume.getCover()))
                        .openConnection()).getInputStream(), coverFile);
                downloader.handler
                        .sendMessage(downloader.handler.obtainMessage(1,
                                downloader.resources.size() + 3,
                                downloader.resources.size() + 4));
                Downloader.saveBookInfo(downloader);
            } catch (IOException e) {
                e.printStackTrace();
                downloader.callback.onError(e);
            }

        }
    }

    static class ResourceTask implements Runnable {
        final Downloader downloader;

        ResourceTask(Downloader downloader) {
            this.downloader = downloader;
        }

        @Override
        public void run() {
            Resource resource = (Resource) (downloader.resources
                    .get(downloader.resourceIndex));
            try {
                // Before anything is written, the resource path is resolved canonically and must
                // lie strictly inside bookDirectory; a content path such as ../x resolves outside
                // it and fails with an IOException.
                File file = new File(downloader.bookDirectory + "/"
                        + resource.getContent());
                String basePath = downloader.bookDirectory.getCanonicalPath();
                if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                    throw new IOException("Resource path outside book directory: "
                            + resource.getContent());
                }
                FileUtils.copyInputStreamToFile(((HttpURLConnection) new URL(ApiHelper
                        .getDownloadUrl(resource.getContent())).openConnection())
                        .getInputStream(), file);
                // The stop flag is read only after the file is fully written, so a stop never cuts
                // a file off mid-copy.
                if (downloader.stopped)
                    throw new ManualStopException();
                // Example with 10 resources, giving a total of 14: indexes 0 to 8 report positions
                // 1 to 9 and re-queue this same task. Index 9 sends no progress of its own and
                // moves on to the chapters step, which reports 11.
                if (downloader.resourceIndex >= downloader.resources.size() - 1) {
                    Downloader.requestChapters(downloader);
                } else {
                    downloader.handler.sendMessage(downloader.handler.obtainMessage(
                                    1, downloader.resourceIndex + 1,
                                    downloader.resources.size() + 4));
                    downloader.resourceIndex = downloader.resourceIndex + 1;
                    downloader.executor.execute(this);
                }
            } catch (IOException e) {
                e.printStackTrace();
                downloader.callback.onError(e);
            } catch (ManualStopException e) {
                e.printStackTrace();
                downloader.callback.onError(e);
            }
        }
    }

    static class ExtChaptersCallback extends ChaptersCallback {
        final Downloader downloader;

        ExtChaptersCallback(Downloader downloader) {
            super();
            this.downloader = downloader;
        }


        @Override
        public final void onFailure(Exception exception) {
            // Shows a toast for the failure and ends the volume through onError; no retry is made.
            super.onFailure(exception);
            ErrorHelper.showError(downloader.context, exception);
            downloader.callback.onError(exception);
        }

        @Override
        public final void onChapters(List chapters) {
            try {
                // Writes info/chapters.json, reports step size + 1 and continues with
                // saveVolumeInfo.
                FileUtils.writeStringToFile(
                        new File(downloader.volumeDirectory + "/"
                                + "info/chapters.json"), JSON
                                .toJSONString(chapters));
                downloader.handler.sendMessage(downloader.handler.obtainMessage(1,
                        downloader.resources.size() + 1,
                        downloader.resources.size() + 4));
                Downloader.saveVolumeInfo(downloader);
            } catch (IOException e) {
                e.printStackTrace();
                downloader.callback.onError(e);
            }
        }
    }

    static class ExtResourcesCallback extends ResourcesCallback {
        final Downloader downloader;

        ExtResourcesCallback(Downloader downloader) {
            super();
            this.downloader = downloader;
        }


        @Override
        public final void onFailure(Exception exception) {
            super.onFailure(exception);
            ErrorHelper.showError(downloader.context, exception);
            downloader.callback.onError(exception);
        }

        @Override
        public final void onResources(List resources) {
            // The list is stored and resourceIndex reset before the first ResourceTask is queued,
            // because that task reads both fields.
            super.onResources(resources);
            downloader.resourceIndex = 0;
            downloader.resources = resources;
            Downloader.downloadNextResource(downloader);

        }
    }

    public abstract interface ICallback {
        public abstract void onFinished();

        public abstract void onProgress(int position, int total);

        public abstract void onError(Exception exception);
    }
}
