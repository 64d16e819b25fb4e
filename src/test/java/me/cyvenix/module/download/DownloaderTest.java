/*
 * Checks Downloader on its own for book 1, volume 51. Each test runs one inner task or callback by
 * hand on the test thread and reads what reached onError through the collecting callback.
 */
package me.cyvenix.module.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import me.cyvenix.AppCase;
import me.cyvenix.Constants;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Resource;
import me.cyvenix.model.bean.Volume;

/** The rules downloads rest on: a resource is written only inside its book's folder; a failed step ends the volume. */
public class DownloaderTest extends AppCase
{
    @Test public void refusesResourcePathsOutsideTheBook()
    {
        // A parent's sibling, and a folder whose name only starts with the book's id.
        for (String path : new String[] { "/../2/evil.jpg", "/../1x/evil.jpg" })
        {
            List<Exception> errors = new ArrayList<>();
            Downloader downloader = downloader(errors);
            Resource resource = new Resource();
            resource.setUrl(path);
            downloader.resources = Collections.singletonList(resource);
            // run is called on this thread, so any error is in errors as soon as it returns, with
            // no wait on the executor.
            new Downloader.ResourceTask(downloader).run();
            assertEquals("Resource path outside book directory: " + path, errors.get(0).getMessage());
            // Nothing may be created outside the book, not even the parent folder, before the
            // refusal.
            assertTrue(!new File(Constants.bookDir + path).getParentFile().exists());
        }
    }

    @Test public void failedResourceOrChapterListReachesTheCallback()
    {
        List<Exception> errors = new ArrayList<>();
        Downloader downloader = downloader(errors);
        Exception failure = new Exception("offline");
        // The same failure given to both callbacks must reach onError unchanged and in order, one
        // entry each.
        new Downloader.ExtResourcesCallback(downloader).onFailure(failure);
        new Downloader.ExtChaptersCallback(downloader).onFailure(failure);
        assertEquals(List.of(failure, failure), errors);
    }

    /** A downloader of book 1's volume 51 whose callback collects the errors. */
    private static Downloader downloader(List<Exception> errors)
    {
        // Only the ids are set; nothing else about the book or volume is needed here.
        Book book = new Book();
        book.setBookID(1);
        Volume volume = new Volume();
        volume.setVolumeID(51);
        return new Downloader(RuntimeEnvironment.getApplication(), book, volume, Executors.newSingleThreadExecutor(),
                new Downloader.ICallback()
                {
                    public void onFinished()
                    {
                    }

                    public void onProgress(int position, int total)
                    {
                    }

                    public void onError(Exception exception)
                    {
                        errors.add(exception);
                    }
                });
    }
}
