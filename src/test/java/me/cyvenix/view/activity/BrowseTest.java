/*
 * Covers browsing from the main screen: the specials list with its banners, the grid of initials,
 * the search box, and BookActivity's book list including how it fails. Tests build MainActivity
 * and switch tabs where needed, idle the looper, and find the fragment with page. They tap items
 * with tap, then read the started intent with opened or launch it with follow. titles waits for
 * the list adapter and collects what the list shows. The static helpers page, tap and opened are
 * also used by BookVolumesTest.
 */
package me.cyvenix.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import me.cyvenix.AppCase;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Category;
import me.cyvenix.model.bean.Keyword;
import me.cyvenix.model.bean.Special;
import me.cyvenix.model.db.DbManager;
import me.cyvenix.view.fragment.CategoryFragment;
import me.cyvenix.view.fragment.SpecialFragment;

/** Specials, initials, search, book list. */
public class BrowseTest extends AppCase
{
    @Test public void specialBannerListsItsBooks()
    {
        // page() finds SpecialFragment right after setup with no tab click, so the specials page
        // is the one shown on start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView specials = page(main, SpecialFragment.class).getView().findViewById(R.id.special_list);
        assertEquals(5, specials.getAdapter().getCount());
        // Waits until both the first and the last laid-out rows have their banner pictures, so
        // every visible banner has finished loading.
        waitFor(() -> banner(specials, 0) && banner(specials, specials.getChildCount() - 1));

        // The fourth row, position 3, is expected to open BookActivity for special id 5, which
        // lists two books.
        tap(specials, 3);
        BookActivity books = follow(main, BookActivity.class);
        assertEquals(5, ((Special) books.getIntent().getSerializableExtra("special")).getSpecialId());
        assertEquals(List.of("雨夜茶馆", "白鹭湖畔"), titles(books));
    }

    @Test public void initialTapListsBooksOfThatInitial()
    {
        AdapterView<?> grid = categoryPage().findViewById(R.id.category_grid);
        MainActivity main = (MainActivity) grid.getContext();
        // Position i must open the category for letter 'A' + i, so i = 2 gives "C". Each
        // getNextStartedActivity call takes that tap's intent off the queue, so the next loop pass
        // reads only its own.
        for (int i = 0; i < 26; i++)
        {
            tap(grid, i);
            assertEquals(String.valueOf((char) ('A' + i)), category(shadowOf(main).getNextStartedActivity()));
        }
        // Position 26, after the 26 letters, holds "#". It opens the category with id "-1", whose
        // only book starts with a digit.
        assertEquals("#", grid.getItemAtPosition(26));
        tap(grid, 26);
        BookActivity books = follow(main, BookActivity.class);
        assertEquals("-1", category(books.getIntent()));
        assertEquals(List.of("2077机械之心"), titles(books));
    }

    @Test public void searchListsMatchesAndRefusesEmptyKeyword()
    {
        View page = categoryPage();
        MainActivity main = (MainActivity) page.getContext();
        EditText search = page.findViewById(R.id.search_edit);

        // A keyword of only spaces counts as empty: it must show the search error toast and start
        // no activity.
        search.setText("  ");
        page.findViewById(R.id.search_image).performClick();
        assertEquals(main.getString(R.string.activity_main_category_searcherror), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        search.setText("茶馆");
        page.findViewById(R.id.search_image).performClick();
        assertEquals(List.of("雨夜茶馆"), titles(follow(main, BookActivity.class)));
    }

    @Test public void bookListIsSavedAndOpensVolumes()
    {
        // The book list is opened with a Keyword extra instead of a category or special.
        BookActivity books = start(BookActivity.class, "keyword", keyword("青岚"));
        assertEquals(List.of("星海归途", "2077机械之心"), titles(books));
        // orderBy with false sorts by bookid ascending. The first saved row is therefore book 1
        // with its author, and the second is book 3, shown by its cover path "/cover/3.jpg".
        List<?> saved = DbManager.getInstance().findAll(Selector.from(Book.class).orderBy("bookid", false));
        assertEquals(2, saved.size());
        assertEquals("林远舟", ((Book) saved.get(0)).getAuthor());
        assertEquals("/cover/3.jpg", ((Book) saved.get(1)).getCover());

        // Position 1 shows "2077机械之心", which is book 3 as the saved cover path shows.
        tap(books.bookList, 1);
        assertEquals(3, ((Book) opened(books, VolumeActivity.class).getSerializableExtra("book")).getBookID());
    }

    @Test public void bookListFailuresShowToastAndEmptyView()
    {
        // Nothing found, and a server error (a '/' in the keyword makes an unknown route).
        BookActivity books = start(BookActivity.class, "keyword", keyword("无此书"));
        waitFor(() -> emptyShown(books));
        assertEquals("没有符合条件的数据！", ShadowToast.getTextOfLatestToast());
        BookActivity failed = start(BookActivity.class, "keyword", keyword("a/b"));
        waitFor(() -> emptyShown(failed));
        assertEquals("404 Not Found", ShadowToast.getTextOfLatestToast());

        // Replies the server never sends, as ResultCallBack and BookCallBack read them: an empty body, not JSON, Data not a
        // list, an error code with Data.
        String[][] replies = { { "", "未知错误！" }, { "<html>", null }, { "{\"Code\":0,\"Data\":\"x\"}", null },
                { "{\"Code\":3,\"Data\":\"x\"}", "权限不足！" } };
        for (String[] reply : replies)
        {
            // Showing the content view first means each reply has to switch the page to the empty
            // view again for emptyShown to pass.
            books.showContentView();
            // Resetting the toasts makes shownToastCount count only the toasts from this reply, so
            // a second toast from one reply fails the check.
            ShadowToast.reset();
            // Calls the callback directly with the body, so no request is made for these replies.
            new BookListCallback(books).onSuccess(new ResponseInfo<>(reply[0]));
            // The reply body is the assertion message, so a failure names the case that broke.
            assertTrue(reply[0], emptyShown(books) && ShadowToast.shownToastCount() == 1);
            if (reply[1] != null)
            {
                assertEquals(reply[1], ShadowToast.getTextOfLatestToast());
            }
        }
    }

    private View categoryPage()
    {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after the tab click commits the fragment transaction. Without it page() may not
        // find CategoryFragment yet.
        main.cateTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page(main, CategoryFragment.class).getView();
    }

    /**
     * Returns the first fragment of the type among those the fragment manager holds. It throws
     * AssertionError and does not return null, so a missing page fails at the lookup.
     */
    static <T extends Fragment> T page(MainActivity main, Class<T> type)
    {
        for (Fragment fragment : main.getFragmentManager().getFragments())
        {
            if (type.isInstance(fragment))
            {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    static void tap(AdapterView<?> list, int position)
    {
        // getChildAt counts laid-out children, not adapter positions. The child passed matches the
        // position only while the list or grid is scrolled to its top.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    /** The intent the given activity started last, checked to open the given class. */
    static Intent opened(Activity from, Class<? extends Activity> type)
    {
        // getNextStartedActivity removes the intent it returns, so a second call yields the next
        // started activity or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity the given one started last. */
    private static <T extends Activity> T follow(Activity from, Class<T> type)
    {
        // Builds and sets up the target activity with the exact intent the first one started, so
        // it sees the same extras.
        return Robolectric.buildActivity(type, opened(from, type)).setup().get();
    }

    /** The banner of the given row shows its picture. */
    private static boolean banner(ListView list, int row)
    {
        // row is a laid-out child index, the same way tap uses it.
        return ((ImageView) list.getChildAt(row).findViewById(R.id.cover_image)).getDrawable() != null;
    }

    private static String category(Intent intent)
    {
        return ((Category) intent.getSerializableExtra("category")).getCategoryId();
    }

    private static Keyword keyword(String text)
    {
        Keyword keyword = new Keyword();
        keyword.setKeyword(text);
        return keyword;
    }

    /** Waits for the book list and returns the titles it shows. */
    private static List<String> titles(BookActivity activity)
    {
        // isShown confirms the list, not the empty view, is visible once the adapter is set.
        waitFor(() -> activity.bookList.getAdapter() != null);
        assertTrue(activity.bookList.isShown());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < activity.bookList.getCount(); i++)
        {
            titles.add(((Book) activity.bookList.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }

    /** The empty view is shown over a hidden list. */
    private static boolean emptyShown(Activity activity)
    {
        // The content frame's first child is the page layout and its second the empty view. This
        // is the same order DownloadTest.state reads.
        FrameLayout root = activity.findViewById(android.R.id.content);
        return root.getChildAt(0).getVisibility() == View.GONE && root.getChildAt(1).getVisibility() == View.VISIBLE;
    }
}
