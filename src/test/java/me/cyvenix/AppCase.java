/*
 * Base for the Robolectric tests. Before each class, it routes the app's network traffic through
 * one StubServer kept for the whole run and installs that server's TLS sockets. Before each test,
 * it clears the app's singletons. Its helpers then drive the main looper, launch activities with
 * serializable extras and read which activity was started next.
 */
package me.cyvenix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.cyvenix.control.cache.CacheController;
import me.cyvenix.control.helper.ImageHelper;
import me.cyvenix.control.volumecache.VolumeCacher;
import me.cyvenix.model.api.ApiHelper;
import me.cyvenix.model.prefs.OwnerPrefs;
import me.cyvenix.model.prefs.SettingsPrefs;
import me.cyvenix.model.sp.MiscSP;
import me.cyvenix.model.sp.SettingSP;
import me.cyvenix.module.download.DownloadHelper;
import stubserver.StubServer;

/**
 * Runs the app in Robolectric with its remote services answered by the stub server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase
{
    /**
     * Static and started once, so every test class in the same JVM shares one server; the null
     * check keeps a later class from starting another.
     */
    protected static StubServer server;

    @BeforeClass public static void startServer()
    {
        if (server == null)
        {
            server = StubServer.start();
        }
        // Applied for every class, not only at start, so the proxy and socket factory are in place
        // even when an earlier class started the server.
        server.useAsProxy();
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslSocketFactory());
    }

    /** Each test runs in a new application, as a new process would: singletons holding the old one go. */
    @Before public void forgetSingletons() throws Exception
    {
        for (Class<?> type : new Class<?>[] { CacheController.class, SettingsPrefs.class, OwnerPrefs.class,
                ApiHelper.class, MiscSP.class, SettingSP.class, ImageHelper.class, DownloadHelper.class, VolumeCacher.class })
        {
            // Each listed class must declare a static field named instance, or getDeclaredField
            // throws NoSuchFieldException and every test fails in set-up.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds; replies arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition)
    {
        // A 15 s deadline counted from the first check; the assertion fails the test instead of
        // looping forever.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean())
        {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idle runs what is already queued on the main looper, where results posted from
            // worker threads land. The 10 ms sleep then gives those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try
            {
                Thread.sleep(10);
            }
            catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts an activity with the extras given as key, value pairs. */
    protected static <T extends Activity> T start(Class<T> type, Object... extras)
    {
        Bundle bundle = new Bundle();
        // extras alternate key and value: start(A.class, "book", book) puts book under "book". An
        // odd count throws ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < extras.length; i += 2)
        {
            bundle.putSerializable((String) extras[i], (Serializable) extras[i + 1]);
        }
        Intent intent = new Intent().putExtras(bundle);
        // setup drives the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class name of the activity the given one started last, or null. */
    protected static String next(Activity activity)
    {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
