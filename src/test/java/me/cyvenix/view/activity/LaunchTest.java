/*
 * Checks launch and the main screen with Robolectric: the splash is built, main-looper time is
 * advanced in set steps, and next reports the activity it started. The splash must make its
 * storage folders at once and hand over after about two seconds. It goes to ObsoleteActivity only
 * when a legacy book database lacks its mark file. Tapping each tab must move the pager, its
 * indicator and the user-visible page fragment together.
 */
package me.cyvenix.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import me.cyvenix.AppCase;
import me.cyvenix.view.fragment.CategoryFragment;
import me.cyvenix.view.fragment.FavouriteFragment;
import me.cyvenix.view.fragment.MoreFragment;
import me.cyvenix.view.fragment.SpecialFragment;

/** Launch and main tabs. */
public class LaunchTest extends AppCase
{
    @Test public void splashMakesFoldersThenOpensMain()
    {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(new File(splash.getExternalFilesDir(null), "cache").isDirectory());
        assertTrue(new File(splash.getExternalFilesDir(null), ".nomedia").exists());
        assertTrue(new File(splash.getExternalCacheDir(), ".nomedia").exists());
        // Virtual time moves only when the looper is idled, so 1900 ms and then 100 ms more pin
        // the hand-over to after 1900 ms and by 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test public void legacyBooksWithoutMarkOpenObsolete() throws Exception
    {
        // Only the file's presence matters, so an empty one is enough; it lives in shared external
        // storage, not in the app's own folder.
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/file/com.Sora.SLNovel/UserBooks");
        dir.mkdirs();
        new File(dir, "UserBook.db").createNewFile();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ObsoleteActivity.class.getName(), next(splash));

        // Same folder and database as the first run; the mark file is the only change.
        new File(dir, "obsolete.mark").createNewFile();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), next(splash));
    }

    @Test public void tabsShowTheirPagesAndBackTwiceExits()
    {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout[] tabs = { main.specTab, main.favoTab, main.cateTab, main.moreTab };
        Class<?>[] pages = { SpecialFragment.class, FavouriteFragment.class, CategoryFragment.class, MoreFragment.class };
        assertIndicators(tabs, 0);
        // Each tap leaves the current page, so every tab is reached from another one and the last
        // tap returns to page 0.
        for (int page : new int[] { 2, 1, 3, 0 })
        {
            tabs[page].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, main.mainPager.getCurrentItem());
            assertIndicators(tabs, page);
            Fragment shown = null;
            // The pager adapter gives the hint to exactly one fragment and takes it from the page
            // it leaves, so the last fragment with it set is the one shown.
            for (Fragment fragment : main.getFragmentManager().getFragments())
            {
                shown = fragment.getUserVisibleHint() ? fragment : shown;
            }
            assertEquals(pages[page], shown.getClass());
        }

        // The first Back press only warns with a toast; the second one finishes.
        main.onBackPressed();
        assertEquals(main.getString(com.Sora.SLNovel.R.string.activity_main_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /**
     * Child 1 of each tab frame is its indicator: VISIBLE on the selected page, GONE (not
     * INVISIBLE) on the rest.
     */
    private static void assertIndicators(FrameLayout[] tabs, int page)
    {
        for (int i = 0; i < tabs.length; i++)
        {
            assertEquals(i == page ? View.VISIBLE : View.GONE, tabs[i].getChildAt(1).getVisibility());
        }
    }
}
