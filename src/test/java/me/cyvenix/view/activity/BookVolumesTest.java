/*
 * Runs VolumeActivity and the favourites tab end to end under Robolectric, using AppCase's start
 * and waitFor and BrowseTest's tap, opened and page helpers. The first test seeds auto marks and a
 * Cache row through DbManager before opening book 1, so the volume rows can show their last-read
 * and cached badges. The second test toggles the favourite icon on two books and restarts the app,
 * then reads the favourites list order. The open helper waits until the volume list has an
 * adapter, so every check runs on a loaded page.
 */
package me.cyvenix.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.cyvenix.AppCase;
import me.cyvenix.model.bean.AutoMark;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.bean.Favourite;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.db.DbManager;
import me.cyvenix.view.fragment.FavouriteFragment;

/** Book and volumes, favourites. */
public class BookVolumesTest extends AppCase
{
    @Test public void volumePageShowsBookVolumesAndMarks()
    {
        DbManager db = DbManager.getInstance();
        // mark() always uses book 1. Volume 52's mark has the later time, 2000 against 1000, so
        // volume 52 is the one expected to carry the last-read badge.
        db.saveOrUpdate(mark(51, 1000));
        db.saveOrUpdate(mark(52, 2000));
        Cache cache = new Cache();
        cache.setBookID(1);
        cache.setVolumeID(51);
        db.saveOrUpdate(cache);

        VolumeActivity activity = open(book(1, "星海归途"));
        // The cover is loaded asynchronously from the path book() builds, "/cover/1.jpg". Waiting
        // for its drawable means the header has been bound before its texts are read.
        waitFor(() -> activity.coverIV.getDrawable() != null);
        assertEquals("星海归途", activity.titleTV.getText().toString());
        assertEquals("编号：1", activity.idTV.getText().toString());
        assertEquals("文库：青岚文库", activity.pressTV.getText().toString());
        assertEquals("作者：林远舟", activity.authorTV.getText().toString());
        // The fixture introduction has one leading space and a trailing newline. The expected text
        // starts with two full-width spaces and has no newline, so the page reformats the
        // introduction and does not copy it.
        assertEquals("　　少年舰长在星海尽头醒来。", activity.introductionTV.getText().toString());

        ListView list = activity.volumeLV;
        assertEquals(2, list.getCount());
        // Volume 52 holds the newest auto mark of the book, volume 51 a Cache row.
        for (int i = 0; i < 2; i++)
        {
            // A null convertView makes the adapter inflate a fresh row for each position, so the
            // check does not depend on which rows the ListView has laid out.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(i == 0 ? "第一卷 残光" : "第二卷 航线", ((TextView) row.findViewById(R.id.title_text)).getText().toString());
            // At i == 0 the expected pair is last GONE and cache VISIBLE; at i == 1 it is the
            // reverse.
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.last_image).getVisibility());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.cache_image).getVisibility());
        }

        // Tapping position 1, volume 52, must start ChapterActivity with that volume and the same
        // book in its extras.
        BrowseTest.tap(list, 1);
        Intent chapters = BrowseTest.opened(activity, ChapterActivity.class);
        assertEquals(52, ((Volume) chapters.getSerializableExtra("volume")).getVolumeID());
        assertEquals(1, ((Book) chapters.getSerializableExtra("book")).getBookID());
    }

    @Test public void favouritesToggleAndListNewestFirst()
    {
        DbManager db = DbManager.getInstance();
        // Both books are saved. Book 99 is never saved, so its favourite is the one the restart
        // below must drop.
        db.saveOrUpdate(book(1, "星海归途"));
        db.saveOrUpdate(book(2, "雨夜茶馆"));
        Favourite lost = new Favourite();
        lost.setBookID(99);
        lost.setLastTime(new Date());
        db.saveOrUpdate(lost);

        VolumeActivity second = open(book(2, "雨夜茶馆"));
        second.favouriteImage.performClick();
        assertFavourite(second, true, R.string.activity_volume_in_favoutite, R.drawable.icon_in_favourite);
        // Moves the looper clock one second between the two favourites, so they are not recorded
        // at the same instant and their order can be checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        VolumeActivity first = open(book(1, "星海归途"));
        first.favouriteImage.performClick();
        assertFavourite(first, true, R.string.activity_volume_in_favoutite, R.drawable.icon_in_favourite);
        first.favouriteImage.performClick();
        assertFavourite(first, false, R.string.activity_volume_no_favoutite, R.drawable.icon_no_favourite);
        // The third click favourites book 1 again. That makes it the newest favourite, so it is
        // expected first in the list.
        first.favouriteImage.performClick();

        // A new start drops the favourite whose book is gone; the page lists the rest newest first.
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.favoTab.performClick();
        // Idling lets the tab switch commit its fragment transaction before page() searches for
        // FavouriteFragment.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = BrowseTest.page(main, FavouriteFragment.class).getView().findViewById(R.id.favourite_list);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
        {
            ids.add(((Favourite) list.getItemAtPosition(i)).getBook().getBookID());
        }
        // Expected [1, 2]: book 1 was re-favourited last, and book 99's row is gone.
        assertEquals(List.of(1, 2), ids);

        BrowseTest.tap(list, 1);
        assertEquals(2, ((Book) BrowseTest.opened(main, VolumeActivity.class).getSerializableExtra("book")).getBookID());
    }

    /**
     * Checks three effects of one toggle together: the Favourite row count for the activity's
     * book, the text of the latest toast, and the resource the icon drawable was created from.
     */
    private static void assertFavourite(VolumeActivity activity, boolean in, int toast, int icon)
    {
        int rows = DbManager.getInstance().findAll(Selector.from(Favourite.class).where("bookid", "=", activity.book.getBookID())).size();
        assertEquals(in ? 1 : 0, rows);
        assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
        assertEquals(icon, shadowOf(activity.favouriteImage.getDrawable()).getCreatedFromResId());
    }

    private static VolumeActivity open(Book book)
    {
        // Starts the activity with the book under the "book" extra. It waits for the adapter
        // because the volume list is filled asynchronously.
        VolumeActivity activity = start(VolumeActivity.class, "book", book);
        waitFor(() -> activity.volumeLV.getAdapter() != null);
        return activity;
    }

    /**
     * Every book gets the same press, author and introduction. Only the title and the cover path
     * differ, for example id 2 gives "/cover/2.jpg".
     */
    private static Book book(int id, String title)
    {
        Book book = new Book();
        book.setBookID(id);
        book.setTitle(title);
        book.setPress("青岚文库");
        book.setAuthor("林远舟");
        book.setIntroduction(" 少年舰长在星海尽头醒来。\n");
        book.setCover("/cover/" + id + ".jpg");
        return book;
    }

    /**
     * The time is in epoch milliseconds, so 1000 and 2000 only need to differ for the newer-mark
     * check.
     */
    private static AutoMark mark(int volumeId, long time)
    {
        AutoMark mark = new AutoMark();
        mark.setBookID(1);
        mark.setVolumeID(volumeId);
        mark.setUpdateTime(new Date(time));
        return mark;
    }
}
