/*
 * Walks to the settings screen from the main screen's More list and drives its preference rows,
 * their dialogs and switches. Each value is checked both in SettingsPrefs and in the second store,
 * SettingSP. The test then fills the database, the owner preference and a kept file, and checks
 * that reset all empties them, restores defaults and restarts at the splash. Rows are found by
 * preference key through click, and dialogs through ShadowAlertDialog's latest one.
 */
package me.cyvenix.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListView;
import android.widget.SeekBar;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;

import java.io.File;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import me.cyvenix.AppCase;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.Favourite;
import me.cyvenix.model.db.DbManager;
import me.cyvenix.model.prefs.OwnerPrefs;
import me.cyvenix.model.prefs.SettingsPrefs;
import me.cyvenix.model.sp.SettingSP;
import me.cyvenix.view.activity.MainActivity;
import me.cyvenix.view.activity.SettingActivity;
import me.cyvenix.view.activity.SplashActivity;

/** Settings: dialogs, choices and switches stored where both readers read them, the update check and reset all. */
public class SettingsTest extends AppCase
{
    @Test public void settingsAreStoredForTheReadersAndResetAllEmptiesEverything() throws Exception
    {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.more_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The More page is found by type, since the fragment manager also holds the other tabs'
        // fragments.
        Fragment more = main.getFragmentManager().getFragments().stream().filter(f -> f instanceof MoreFragment).findFirst().get();
        ((ListView) more.getView().findViewById(R.id.more_list)).performItemClick(null, 2, 2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Built from the intent that item 2 of the More list started.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment fragment = (SettingsFragment) setting.getFragmentManager().findFragmentById(R.id.holder);
        SettingsPrefs prefs = SettingsPrefs.getInstance(setting);
        SettingSP otherReader = SettingSP.getInstance(setting);

        click(fragment, "size");
        ((SeekBar) shadowOf(latest()).getView()).setProgress(20);
        click(fragment, "space");
        ((SeekBar) shadowOf(latest()).getView()).setProgress(6);
        // The seek bars store as soon as their progress changes; no confirm button is pressed.
        assertEquals(20, prefs.getTextSize());
        assertEquals(6, prefs.getLineSpace());
        assertEquals(20, otherReader.getFontSize());
        assertEquals(6, otherReader.getLineSpace());
        assertEquals(setting.getString(R.string.activity_setting_basic_size_summary, 20), fragment.sizePreference.getSummary());

        // The page-mode list toggles its first two items: left paging goes on and right paging
        // goes off. The untouched third item, volume paging, stays on.
        click(fragment, "pagemode");
        latest().getListView().performItemClick(null, 0, 0);
        latest().getListView().performItemClick(null, 1, 1);
        assertTrue(prefs.isPageModeL());
        assertFalse(prefs.isPageModeR());
        assertTrue(prefs.isPageModeVolume());

        // Each switch starts off, so one tap turns it on.
        for (String key : new String[] { "nightmode", "fullscreen", "alwayson", "traditional" })
        {
            click(fragment, key);
        }
        assertTrue(prefs.isNightMode() && prefs.isFullscreen() && prefs.isAlwaysOn() && prefs.isTraditional());
        // Full screen is checked on SettingsPrefs alone; the other three switches are checked on
        // both stores.
        assertTrue(otherReader.isNightMode() && otherReader.isKeepScreenOn() && otherReader.isTraditional());

        click(fragment, "update");
        // The update check reports that there is no newer version.
        assertEquals(setting.getString(R.string.umeng_update_no), ShadowToast.getTextOfLatestToast());

        // A book, a favourite, a chapter, an owner id and a kept chapter file give reset all
        // something to empty.
        Book book = new Book();
        book.setBookID(1);
        DbManager.getInstance().saveOrUpdate(book);
        Favourite favourite = new Favourite();
        favourite.setBookID(1);
        favourite.setLastTime(new Date());
        DbManager.getInstance().saveOrUpdate(favourite);
        Chapter chapter = new Chapter();
        chapter.setChapterID(5101);
        DbManager.getInstance().saveOrUpdate(chapter);
        OwnerPrefs.getInstance(setting).preferences.edit().putInt("ownerid", 1).apply();
        File kept = new File(setting.getExternalFilesDir(null), "cache/1/51/content/5101.json");
        kept.getParentFile().mkdirs();
        kept.createNewFile();

        click(fragment, "resetall");
        // Confirms reset all, then runs the work it posts on the main looper.
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Class<?> table : new Class<?>[] { Book.class, Favourite.class, Chapter.class })
        {
            assertEquals(0, DbManager.getInstance().findAll(Selector.from(table)).size());
        }
        // Defaults after reset are text size 16, night mode off, right-side paging on and owner id
        // -1.
        assertEquals(16, prefs.getTextSize());
        assertFalse(prefs.isNightMode());
        assertTrue(prefs.isPageModeR());
        assertEquals(-1, OwnerPrefs.getInstance(setting).getOwnerId());
        assertFalse(kept.exists());
        assertTrue(setting.isFinishing());
        // Reset ends by closing settings and starting over at the splash.
        assertEquals(SplashActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * After recreation the restored ConfirmDialog no longer has its listener, and the test expects
     * it to be gone.
     */
    @Test public void resetQuestionRecreatedWithoutItsListenerCloses()
    {
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        click((SettingsFragment) setting.get().getFragmentManager().findFragmentById(R.id.holder), "resetall");
        assertNotNull(setting.get().getFragmentManager().findFragmentByTag("ConfirmDialog"));
        setting.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(setting.get().getFragmentManager().findFragmentByTag("ConfirmDialog"));
    }

    /** Taps the preference's row in the settings list. */
    private static void click(SettingsFragment fragment, String key)
    {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey()))
            {
                list.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latest()
    {
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
