package me.cyvenix.module.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import me.cyvenix.AppCase;
import me.cyvenix.Constants;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Resource;
import me.cyvenix.model.bean.Volume;

/** The rule J19's downloads rest on: a resource is written only inside its book's folder. */
public class DownloaderTest extends AppCase
{
    @Test public void refusesResourcePathsOutsideTheBook()
    {
        Book book = new Book();
        book.setBookID(1);
        Volume volume = new Volume();
        volume.setVolumeID(51);
        // A parent's sibling, and a folder whose name only starts with the book's id.
        for (String path : new String[] { "/../2/evil.jpg", "/../1x/evil.jpg" })
        {
            Exception[] error = new Exception[1];
            Downloader downloader = new Downloader(RuntimeEnvironment.getApplication(), book, volume,
                    Executors.newSingleThreadExecutor(), new Downloader$ICallback()
                    {
                        public void onFinished()
                        {
                        }

                        public void onProgress(int position, int total)
                        {
                        }

                        public void onError(Exception exception)
                        {
                            error[0] = exception;
                        }
                    });
            Resource resource = new Resource();
            resource.setUrl(path);
            downloader.resources = Collections.singletonList(resource);
            new Downloader$2(downloader).run();
            assertEquals("Resource path outside book directory: " + path, error[0].getMessage());
            assertTrue(!new File(Constants.bookDir + path).getParentFile().exists());
        }
    }
}
