/*
 * Exercises the reading path with Robolectric: volume list, chapter list, chapter text and the
 * illustration viewer, fetched over HTTP through the proxy that server sets up. Each screen is
 * reached by tapping a row and taking the intent the tap started from the shadow. The next
 * activity is built from that intent, waitFor holds until its asynchronous load is done, and the
 * main looper is settled so layout has run. The offline test breaks the proxy on purpose, and
 * restoreNetwork puts it back after every test.
 */
package me.cyvenix.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;
import java.io.FileInputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import me.cyvenix.AppCase;
import me.cyvenix.model.bean.AutoMark;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.db.DbManager;
import me.cyvenix.model.prefs.SettingsPrefs;

/** Keep a volume offline, chapters, read a chapter, look at an illustration. */
public class ReadTest extends AppCase
{
    /**
     * Runs after every test, even a failed one, so the dead proxy port from the offline test
     * cannot leak into the next test.
     */
    @After public void restoreNetwork()
    {
        server.useAsProxy();
    }

    @Test public void cachedVolumeReadsFromDiskWithoutNetwork() throws Exception
    {
        // Book 4's volume 41 starts with the book's id, and still keeps its files in the book's folder.
        VolumeActivity lake = cacheFirstVolume(4);
        // Kept chapters are written to cache/<book>/<volume>/content/<chapter>.json, so for book 4
        // that is 4/41/content/4101.json.
        assertTrue(new File(lake.getExternalFilesDir(null), "cache/4/41/content/4101.json").length() > 0);

        // Book 1's first volume is 51, kept with its two chapters and one image.
        VolumeActivity volumes = cacheFirstVolume(1);
        File dir = new File(volumes.getExternalFilesDir(null), "cache/1/51");
        for (String file : new String[] { "content/5101.json", "content/5102.json", "images/p1.jpg" })
        {
            assertTrue(file, new File(dir, file).length() > 0);
        }
        // Exactly one Cache row records the volume, even though it has several files.
        assertEquals(1, DbManager.getInstance().findAll(Selector.from(Cache.class).where("volumeid", "=", 51)).size());
        ListView list = volumes.volumeLV;
        // Row 0 is volume 51, and its cache_image shows once the volume is kept.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.cache_image).getVisibility());

        // The network goes: the proxy points at a closed port until restoreNetwork.
        try (ServerSocket dead = new ServerSocket(0))
        {
            // Port 0 asks the system for a free port. Once the socket closes at the end of the
            // block nothing listens there, so every request through the proxy is refused.
            System.setProperty("http.proxyPort", String.valueOf(dead.getLocalPort()));
        }
        // With no network, the two chapters, three paragraphs and the illustration can only come
        // from the files kept above.
        ChapterActivity chapters = open(volumes, list, 0, ChapterActivity.class);
        assertEquals(2, chapters.chapterList.getCount());
        ContentActivity content = open(chapters, chapters.chapterList, 0, ContentActivity.class);
        assertEquals(3, content.paragraphAdapter.getItemCount());
        waitFor(() -> illustration(content) != null);
    }

    /** Keeps the book's first uncached volume offline from its volume page, behind the progress dialog. */
    private static VolumeActivity cacheFirstVolume(int bookId)
    {
        Book book = new Book();
        book.setBookID(bookId);
        book.setIntroduction("");
        VolumeActivity volumes = start(VolumeActivity.class, "book", book);
        waitFor(() -> volumes.volumeLV.getAdapter() != null);
        // findViewById returns the first cache_image in the view tree, the first row's; item 0 of
        // the dialog it opens starts keeping the volume.
        volumes.findViewById(R.id.cache_image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The progress dialog is up as soon as keeping starts and must be gone once needsProgress
        // clears.
        assertTrue(volumes.progressDialog.isShowing());
        waitFor(() -> !volumes.needsProgress);
        assertFalse(volumes.progressDialog.isShowing());
        return volumes;
    }

    @Test public void chaptersMarkLastReadAndAskToResume()
    {
        // This saved mark for chapter 5101, paragraph 1 is what makes row 0 the last-read chapter.
        AutoMark mark = new AutoMark();
        mark.setVolumeID(51);
        mark.setBookID(1);
        mark.setChapterID(5101);
        mark.setParagraphID(1);
        mark.setUpdateTime(new Date());
        DbManager.getInstance().saveOrUpdate(mark);
        ChapterActivity chapters = chapters(1, 51);
        // Opening the volume also stores its two chapters in the database.
        assertEquals(2, DbManager.getInstance().findAll(Selector.from(Chapter.class).where("volumeid", "=", 51)).size());
        ListView list = chapters.chapterList;
        // Row titles start with a full-width space.
        assertEquals("　第二章 点名", text(list, 1).toString());
        Spanned marked = (Spanned) text(list, 0);
        assertEquals("　[上次阅读]第一章 苏醒", marked.toString());
        ForegroundColorSpan span = marked.getSpans(0, marked.length(), ForegroundColorSpan.class)[0];
        assertEquals(chapters.getResources().getColor(R.color.content_active), span.getForegroundColor());
        // The colour covers only the prefix: after the full-width space at index 0, the six
        // characters [上次阅读] run from 1 to 7, with the end exclusive.
        assertEquals(1, marked.getSpanStart(span));
        assertEquals(7, marked.getSpanEnd(span));

        // Row 1 carries no mark, so its tap opens chapter 5102 without asking.
        list.performItemClick(null, 1, 1);
        Intent plain = shadowOf(chapters).getNextStartedActivity();
        assertEquals(5102, ((Chapter) plain.getSerializableExtra("chapter")).getChapterID());
        // The marked row asks first.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(chapters).getNextStartedActivity());
        // The negative answer opens the chapter from the top, with no paragraph id.
        answer(DialogInterface.BUTTON_NEGATIVE);
        Intent top = shadowOf(chapters).getNextStartedActivity();
        assertEquals(5101, ((Chapter) top.getSerializableExtra("chapter")).getChapterID());
        assertFalse(top.hasExtra("paragraphid"));
        list.performItemClick(null, 0, 0);
        // The positive answer resumes: the intent carries the mark's paragraph 1.
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent resume = shadowOf(chapters).getNextStartedActivity();
        assertEquals(1, resume.getIntExtra("paragraphid", 0));

        // Opened with that intent, the reader toasts that it resumed and scrolls so paragraph 1 is
        // the first row on screen.
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, resume).setup().get();
        waitFor(() -> content.paragraphAdapter != null);
        settle();
        assertEquals(content.getString(R.string.activity_content_automark), ShadowToast.getTextOfLatestToast());
        assertEquals(1, content.layoutManager.findFirstVisibleItemPosition());
    }

    @Test public void readsPageByPageAndMovesBetweenChapters()
    {
        ContentActivity content = read();
        assertEquals("第一章 苏醒", content.titleTV.getText().toString());
        assertEquals(3, content.paragraphAdapter.getItemCount());
        assertEquals("　　警报声把他从长眠中拉了出来。", paragraph(content, 0).getText().toString());
        // The clock shows hours and minutes, two digits each.
        assertTrue(content.timeTV.getText().toString().matches("\\d\\d:\\d\\d"));
        // The illustration at row 1 changes the list's height once its drawable is set, so the
        // percentage is read only after it has loaded and layout has run.
        waitFor(() -> illustration(content) != null);
        settle();
        assertEquals("00.00%", content.percentTV.getText().toString());

        // Paging up at the top of the first chapter stays put and only toasts.
        content.pageUpImageR.performClick();
        assertEquals(content.getString(R.string.activity_content_first_chapter), ShadowToast.getTextOfLatestToast());
        // The volume key is consumed (true) while volume paging is on. One page reaches the end of
        // this three-paragraph chapter, 100.00%, and the position is stored as paragraph 2, the
        // last index.
        assertTrue(content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        settle();
        assertEquals("100.00%", content.percentTV.getText().toString());
        List<AutoMark> marks = DbManager.getInstance().findAll(Selector.from(AutoMark.class));
        assertEquals(5101, marks.get(0).getChapterID());
        assertEquals(2, marks.get(0).getParagraphID());

        // Paging down at the end opens the next chapter and closes this one. In 5102, the volume's
        // last chapter, the same tap only toasts and the reader stays open.
        content.pageDownImageR.performClick();
        assertTrue(content.isFinishing());
        assertEquals(content.getString(R.string.activity_content_next_chapter), ShadowToast.getTextOfLatestToast());
        Intent nextChapter = shadowOf(content).getNextStartedActivity();
        ContentActivity second = Robolectric.buildActivity(ContentActivity.class, nextChapter).setup().get();
        waitFor(() -> second.paragraphAdapter != null);
        settle();
        second.pageDownImageR.performClick();
        assertEquals(second.getString(R.string.activity_content_last_chapter), ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
    }

    @Test public void pagesPastAnIllustrationTallerThanTheScreen()
    {
        // Chapters 6102 and 6103, the last of volume 61, each end with an image taller than the list.
        ChapterActivity chapters = chapters(2, 61);
        // Row 1 is chapter 6102; paging down must get past its tall image to the chapter's end.
        ContentActivity content = open(chapters, chapters.chapterList, 1, ContentActivity.class);
        assertEquals(content.getString(R.string.activity_content_next_chapter), pageDownToEnd(content));
        Intent nextChapter = shadowOf(content).getNextStartedActivity();
        assertEquals(6103, ((Chapter) nextChapter.getSerializableExtra("chapter")).getChapterID());
        ContentActivity last = Robolectric.buildActivity(ContentActivity.class, nextChapter).setup().get();
        waitFor(() -> last.paragraphAdapter != null);
        assertEquals(last.getString(R.string.activity_content_last_chapter), pageDownToEnd(last));
    }

    @Test public void readerAppliesSettings()
    {
        // Written to the same preferences the reader reads, with commit so they are stored before
        // the activity opens. Left page-down is on; right and volume paging are off.
        SettingsPrefs.getInstance(RuntimeEnvironment.getApplication()).settingsPrefs.edit()
                .putBoolean("nightmode", true).putBoolean("fullscreen", true).putBoolean("alwayson", true)
                .putBoolean("pagemode_l", true).putBoolean("pagemode_r", false).putBoolean("pagemode_volume", false)
                .putBoolean("traditional", true).commit();
        ContentActivity content = read();
        int flags = content.getWindow().getAttributes().flags;
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(View.VISIBLE, content.pageDownImageL.getVisibility());
        assertEquals(View.GONE, content.pageDownImageR.getVisibility());
        assertEquals(content.getResources().getColor(R.color.content_night_info), content.titleTV.getCurrentTextColor());
        // Night mode swaps both the title and the paragraph text colours.
        assertEquals(content.getResources().getColor(R.color.content_night), paragraph(content, 0).getCurrentTextColor());
        // With traditional on, the same first paragraph as in the paging test is shown converted
        // to traditional characters.
        assertEquals("　　警報聲把他從長眠中拉了出來。", paragraph(content, 0).getText().toString());
        // Volume paging is off, so the key is not consumed (false).
        assertFalse(content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
    }

    @Test public void illustrationShowsRotatesAndSaves() throws Exception
    {
        ContentActivity content = read();
        // Row 1 is the illustration; tapping it starts the image viewer.
        content.paragraphRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, shadowOf(content).getNextStartedActivity()).setup().get();
        waitFor(() -> image.imagePhotoView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, image.loadingProgress.getVisibility());
        Bitmap shown = ((BitmapDrawable) image.imagePhotoView.getDrawable()).getBitmap();
        // The close_image view turns the picture a quarter, so width and height swap, as the next
        // two lines check.
        image.findViewById(R.id.close_image).performClick();
        Bitmap turned = ((BitmapDrawable) image.imagePhotoView.getDrawable()).getBitmap();
        assertEquals(shown.getWidth(), turned.getHeight());
        assertEquals(shown.getHeight(), turned.getWidth());

        image.findViewById(R.id.save_image).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        // Formatting the success string with an empty argument gives the text before the path, so
        // the rest of the toast is the saved file's path.
        String prefix = image.getString(R.string.activity_image_save_seccuss, "");
        assertTrue(toast, toast.startsWith(prefix));
        try (FileInputStream in = new FileInputStream(toast.substring(prefix.length())))
        {
            // A JPEG file starts with the bytes 0xFF 0xD8.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test public void chapterErrorsShowToastAndEmptyView()
    {
        ContentActivity content = read();
        // A reply that is empty or not a paragraph array.
        ContentCallback callback = new ContentCallback(content);
        // ContentCallback is fed replies directly, without the network; an empty body must give
        // the fixed error toast and the empty view.
        callback.onSuccess(new ResponseInfo<>(""));
        assertEquals("未知错误！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, emptyView(content).getVisibility());
        // The toast is cleared and the content view put back, so the second reply is judged on its
        // own toast and empty view rather than the first reply's.
        ShadowToast.reset();
        content.showContentView();
        callback.onSuccess(new ResponseInfo<>("<html>"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, emptyView(content).getVisibility());

        // A volume marked as kept offline whose chapter file is missing.
        Cache cache = new Cache();
        // Only the database row is saved, with no files, so reopening chapter 5101 must look for
        // it on disk, fail, toast and show the empty view.
        cache.setVolumeID(51);
        cache.setBookID(1);
        DbManager.getInstance().saveOrUpdate(cache);
        ShadowToast.reset();
        ContentActivity missing = Robolectric.buildActivity(ContentActivity.class, content.getIntent()).setup().get();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, emptyView(missing).getVisibility());
    }

    /** The chapters of a book's volume. */
    private static ChapterActivity chapters(int bookId, int volumeId)
    {
        // Only the ids are filled in; these are all the chapter page is given.
        Volume volume = new Volume();
        volume.setVolumeID(volumeId);
        volume.setBookID(bookId);
        Book book = new Book();
        book.setBookID(bookId);
        ChapterActivity chapters = start(ChapterActivity.class, "book", book, "volume", volume);
        waitFor(() -> chapters.chapterList.getAdapter() != null);
        settle();
        return chapters;
    }

    /** Chapter 5101, opened from its row. */
    private static ContentActivity read()
    {
        ChapterActivity chapters = chapters(1, 51);
        return open(chapters, chapters.chapterList, 0, ContentActivity.class);
    }

    /** Taps row i of the list and starts the activity that the tap opens. */
    private static <T extends Activity> T open(Activity from, ListView list, int i, Class<T> type)
    {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // ContentActivity's paragraphAdapter is still null right after setup and is set once its
        // chapter has loaded; other activities need only settling.
        if (activity instanceof ContentActivity)
        {
            waitFor(() -> ((ContentActivity) activity).paragraphAdapter != null);
        }
        settle();
        return activity;
    }

    /** Pages down, once the illustration at row 1 shows, until a toast tells the chapter's end; returns it. */
    private static String pageDownToEnd(ContentActivity content)
    {
        waitFor(() -> illustration(content) != null);
        settle();
        // Cleared so that only a toast from these taps counts.
        ShadowToast.reset();
        // Stops at the first toast or after five taps; with no toast by then it returns null and
        // the caller's assertEquals fails.
        for (int i = 0; i < 5 && ShadowToast.getTextOfLatestToast() == null; i++)
        {
            content.pageDownImageR.performClick();
            settle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper a little past now, so posted work and the next layout pass are done. */
    private static void settle()
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void answer(int button)
    {
        // Settled first so the dialog is showing, and again after the click so the activity it
        // starts is recorded.
        settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        settle();
    }

    private static CharSequence text(ListView list, int i)
    {
        // Builds a fresh row view from the adapter rather than reading the one on screen.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title_text)).getText();
    }

    private static TextView paragraph(ContentActivity content, int i)
    {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so row i
        // must be on screen.
        return content.paragraphRecycler.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.content_text);
    }

    private static Object illustration(ContentActivity content)
    {
        View card = content.paragraphRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_card);
        // Row 1's image card holds the picture as child 0; its drawable is null until the
        // illustration has loaded, which is what waitFor polls.
        return ((ImageView) ((ViewGroup) card).getChildAt(0)).getDrawable();
    }

    private static View emptyView(ContentActivity content)
    {
        // The empty view is taken as the second child of the content frame, after the activity's
        // own layout.
        return ((ViewGroup) content.findViewById(android.R.id.content)).getChildAt(1);
    }
}
