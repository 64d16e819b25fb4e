/*
 * Tests downloading volumes to Constants.bookDir, listing and deleting downloaded books and
 * volumes, the illustration viewer, and the donate links. The @Before step wipes the book folder
 * so every test starts with nothing downloaded. downloaded() writes volume folders as
 * bookDir/bookId/volumeId/info with book.json, volume.json and chapters.json, which the download
 * pages read back. row, click, clickMenu and confirm drive RecyclerView rows, the options menu and
 * confirm dialog fragments, idling the main looper so posted work runs. state reports which child
 * of the content frame is visible, compared against CONTENT and EMPTY.
 */
package me.cyvenix.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.alibaba.fastjson.JSON;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import me.cyvenix.AppCase;
import me.cyvenix.Constants;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.Page;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.view.dialog.DonateMenuDialog;

/** Download volumes, downloaded books and volumes, illustration page, donate links. */
public class DownloadTest extends AppCase
{
    /**
     * Child indexes in the content frame as state() returns them: 0 for the page layout, 1 for the
     * empty view.
     */
    static final int CONTENT = 0, EMPTY = 1;

    @Before public void emptyBookDir() throws Exception
    {
        // Removes every downloaded book, so files left by one test cannot change what another
        // lists.
        FileUtils.deleteDirectory(new File(Constants.bookDir));
    }

    @Test public void ticksDownloadsCancelsAndDeletesVolumes() throws Exception
    {
        DownloadActivity activity = start(DownloadActivity.class, "book", book(1, "星海归途"));
        waitFor(() -> activity.adapter.getItemCount() == 2);
        assertEquals("第一卷 残光", ((TextView) row(activity.downloadRecycler, 0).findViewById(R.id.title_text)).getText().toString());

        // Menu item 1 with nothing ticked must refuse to start: it shows the start error toast and
        // no progress dialog.
        clickMenu(activity, 1);
        assertEquals(activity.getString(R.string.activity_download_start_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.progressDialog.dialog.isShowing());

        // Clicking a row's click holder ticks its checkbox; both volumes are ticked here before
        // starting.
        click(row(activity.downloadRecycler, 0).findViewById(R.id.click_holder));
        click(row(activity.downloadRecycler, 1).findViewById(R.id.click_holder));
        assertTrue(((CheckBox) row(activity.downloadRecycler, 1).findViewById(R.id.download_check)).isChecked());
        clickMenu(activity, 1);
        assertTrue(activity.progressDialog.dialog.isShowing());
        // The progress dialog stays open while the download runs, so its closing marks the end of
        // the download.
        waitFor(() -> !activity.progressDialog.dialog.isShowing());
        File volume = new File(Constants.bookDir + "/1/51");
        // Paths are relative to volume 51's folder, and "../52/info/book.json" reaches the second
        // volume's folder. File.length() is 0 for a missing file, so length > 0 checks that each
        // file exists and is not empty.
        for (String name : new String[] { "info/chapters.json", "info/volume.json", "info/book.json", "cover.jpg",
                "content/5101.json", "content/5102.json", "images/p1.jpg", "../52/info/book.json" })
        {
            assertTrue(name, new File(volume, name).length() > 0);
        }
        // Reads book.json back with fastjson into a Book, to confirm the download stored the book
        // it was started with.
        assertEquals("星海归途", JSON.parseObject(FileUtils.readFileToString(new File(volume, "info/book.json")), Book.class).getTitle());

        click(row(activity.downloadRecycler, 1).findViewById(R.id.delete_image));
        // Deleting a downloaded volume goes through the confirm dialog tagged
        // "DownloadDeleteDialog"; confirm presses its Yes button.
        confirm(activity, "DownloadDeleteDialog");
        assertFalse(new File(Constants.bookDir + "/1/52").exists());
        assertEquals(activity.getString(R.string.activity_download_delete_success), ShadowToast.getTextOfLatestToast());
        // After deletion, row 1 shows its checkbox again for a new download, while row 0, still
        // downloaded, keeps its delete icon.
        assertEquals(View.VISIBLE, row(activity.downloadRecycler, 1).findViewById(R.id.download_check).getVisibility());
        assertEquals(View.VISIBLE, row(activity.downloadRecycler, 0).findViewById(R.id.delete_image).getVisibility());

        click(row(activity.downloadRecycler, 1).findViewById(R.id.click_holder));
        clickMenu(activity, 1);
        // Pressing back on the progress dialog cancels the download. Afterwards volume 52 must
        // have no folder and the ticked set must be empty.
        activity.progressDialog.dialog.onBackPressed();
        waitFor(() -> !new File(Constants.bookDir + "/1/52").exists());
        assertTrue(activity.adapter.selectedIds.isEmpty());
    }

    @Test public void serverCodesShowTheirErrorMessages()
    {
        // Book 999 gets an error code from the server: the page shows "1001，no data" and switches
        // to the empty view.
        DownloadActivity activity = start(DownloadActivity.class, "book", book(999, "无"));
        waitFor(() -> "1001，no data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(EMPTY, state(activity));
        // The same callback receives the remaining replies directly. Each error code n maps to
        // message "100n", so code 2 gives "1002，bad request".
        DownloadActivity.ExtVolumesCallback callback = new DownloadActivity.ExtVolumesCallback(activity);
        String[][] cases = { { "{\"Code\":2,\"Data\":\"\"}", "1002，bad request" },
                { "{\"Code\":3,\"Data\":\"\"}", "1003，permission denied" }, { "{\"Code\":4,\"Data\":\"\"}", "1004，time out" } };
        for (String[] reply : cases)
        {
            callback.onResponse(reply[0]);
            assertEquals(reply[1], ShadowToast.getTextOfLatestToast());
        }
        // A reply with no Code falls to the "-1" message.
        callback.onResponse("{\"Data\":\"[]\"}");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("-1，"));
    }

    @Test public void listsDeletesAndOpensDownloadedBooks() throws Exception
    {
        downloaded(book(1, "星海归途"), 51, "残光");
        downloaded(book(2, "雨夜茶馆"), 61, "春雨");
        // Book 3's book.json is cut off mid-object, so it cannot be parsed. The list must skip
        // that folder and show only the two valid books.
        FileUtils.writeStringToFile(new File(Constants.bookDir + "/3/71/info/book.json"), "{\"BookId\":3,\"Tit"); // cut short
        DownloadBookActivity activity = start(DownloadBookActivity.class);
        assertEquals(2, activity.bookAdapter.getItemCount());
        // Folder listing order is not fixed, so the row index of book 2 is looked up and not
        // assumed.
        int second = activity.bookAdapter.getBook(0).getBookID() == 2 ? 0 : 1;
        assertEquals("雨夜茶馆", ((TextView) row(activity.downloadRecycler, second).findViewById(R.id.title_text)).getText().toString());

        // Opening a downloaded book starts DownloadVolumeActivity with that book under "book".
        click(row(activity.downloadRecycler, second).findViewById(R.id.click_holder));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadVolumeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, ((Book) opened.getSerializableExtra("book")).getBookID());

        click(row(activity.downloadRecycler, second).findViewById(R.id.delete_image));
        confirm(activity, "ItemDeleteDialog");
        // Deleting through "ItemDeleteDialog" removes the whole book folder, bookDir/2, and one
        // row from the adapter.
        assertFalse(new File(Constants.bookDir + "/2").exists());
        assertEquals(activity.getString(R.string.activity_download_book_delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.bookAdapter.getItemCount());

        clickMenu(activity, 1);
        // Menu item 1 on this page opens SettingActivity.
        assertEquals(SettingActivity.class.getName(), next(activity));
    }

    @Test public void listsVolumesInNumberOrderDeletesAndOpensChapters() throws Exception
    {
        Book book = book(1, "星海归途");
        // The names give titles "第10卷" and "第2卷" for volumes 51 and 52.
        downloaded(book, 51, "10");
        downloaded(book, 52, "2");
        // Volume 53's volume.json is cut short, so that volume must be left out of the list.
        FileUtils.writeStringToFile(new File(Constants.bookDir + "/1/53/info/volume.json"), "{\"VolumeId\":53,\"Na"); // cut short
        DownloadVolumeActivity activity = start(DownloadVolumeActivity.class, "book", book);
        assertEquals(2, activity.volumeAdapter.getItemCount());
        // Row 0 is volume 52, shown as title, a space and subtitle. Volume 52 comes before volume
        // 51 because 2 is less than 10 as a number. By id, or by comparing "10" and "2" as
        // strings, volume 51 would come first.
        assertEquals("第2卷 2", ((TextView) row(activity.downloadRecycler, 0).findViewById(R.id.title_text)).getText().toString());

        click(row(activity.downloadRecycler, 0).findViewById(R.id.click_holder));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), opened.getComponent().getClassName());
        // The opened volume must carry both its own id and the book id, for the chapter page to
        // find it.
        Volume volume = (Volume) opened.getSerializableExtra("volume");
        assertEquals(52, volume.getVolumeID());
        assertEquals(1, volume.getBookID());
        assertEquals(1, ((Book) opened.getSerializableExtra("book")).getBookID());

        // Row 1 is now volume 51, so its folder is the one deleted.
        click(row(activity.downloadRecycler, 1).findViewById(R.id.delete_image));
        confirm(activity, "ItemDeleteDialog");
        assertFalse(new File(Constants.bookDir + "/1/51").exists());
        assertEquals(activity.getString(R.string.activity_download_volume_delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.volumeAdapter.getItemCount());

        clickMenu(activity, 1);
        assertEquals(SettingActivity.class.getName(), next(activity));
    }

    @Test public void deleteDialogsRecreatedWithoutTheirCallbackClose() throws Exception
    {
        downloaded(book(1, "星海归途"), 51, "残光");
        // ActivityController is kept, and not just the activity, so the activity can be recreated
        // later in this test.
        ActivityController<DownloadActivity> volumes = Robolectric.buildActivity(DownloadActivity.class,
                new Intent().putExtra("book", book(1, "星海归途"))).setup();
        waitFor(() -> volumes.get().adapter.getItemCount() == 2);
        click(row(volumes.get().downloadRecycler, 0).findViewById(R.id.delete_image));
        ActivityController<DownloadBookActivity> books = Robolectric.buildActivity(DownloadBookActivity.class).setup();
        // Both activities now have a delete confirm dialog open, one tagged "DownloadDeleteDialog"
        // and one "ItemDeleteDialog".
        click(row(books.get().downloadRecycler, 0).findViewById(R.id.delete_image));
        String[] tags = { "DownloadDeleteDialog", "ItemDeleteDialog" };
        // recreate rebuilds each activity as a configuration change does. The restored dialog
        // fragments no longer have the callbacks that were set when they were shown.
        ActivityController<?>[] rotated = { volumes.recreate(), books.recreate() };
        for (int i = 0; i < tags.length; i++)
        {
            // Idling lets the recreated activity finish restoring its fragments before the tag is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(tags[i], rotated[i].get().getFragmentManager().findFragmentByTag(tags[i]));
        }
        // Volume 51's folder still exists, so closing the dialogs did not run a delete.
        assertTrue(new File(Constants.bookDir + "/1/51").exists());
    }

    @Test public void illustrationLoadsFromServerOrDownloadRotatesAndSaves() throws Exception
    {
        Page page = new Page();
        // The illustration path names volume 51. The book folder was wiped before the test, so the
        // first load cannot come from disk.
        page.addLine("/51/images/p1.jpg");
        Chapter chapter = new Chapter();
        chapter.setBookID(1);
        chapter.setVolumeID(51);
        IllustrationActivity activity = start(IllustrationActivity.class, "page", page, "chapter", chapter);
        Bitmap shown = shown(activity);
        assertEquals(180, shown.getWidth());
        assertEquals(240, shown.getHeight());

        click(activity.findViewById(R.id.rotation_image));
        // A rotation swaps width and height, so the 180 by 240 image is now 180 pixels high.
        assertEquals(180, shown(activity).getHeight());
        click(activity.findViewById(R.id.save_image));
        String saved = ShadowToast.getTextOfLatestToast();
        // Formatting the success string with an empty argument gives the text before the file
        // path. Cutting that prefix from the toast leaves the saved file's path, for example
        // prefix + "/x/p1.jpg" leaves "/x/p1.jpg".
        String prefix = activity.getString(R.string.activity_illustration_save_seccuss, "");
        assertTrue(saved, saved.startsWith(prefix) && new File(saved.substring(prefix.length())).length() > 0);

        downloaded(book(1, "星海归途"), 51, "残光");
        File local = new File(Constants.bookDir + "/1/51/images/p1.jpg");
        local.getParentFile().mkdirs();
        // Writes a 40 by 30 picture where the downloaded volume keeps its images. The offline page
        // shows width 40, not 180, so the local copy is used over the server's.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", local);
        IllustrationActivity offline = start(IllustrationActivity.class, "page", page, "chapter", chapter);
        assertEquals(40, shown(offline).getWidth());

        page.setLines(Collections.singletonList("/51/images/none.jpg"));
        IllustrationActivity missing = start(IllustrationActivity.class, "page", page, "chapter", chapter);
        // A missing image ends with the image error toast, and the page switches to the empty
        // view.
        waitWithClock(() -> activity.getString(R.string.activity_content_image_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(EMPTY, state(missing));
    }

    @Test public void donateLinksOpenOnlyWhenAnAppResolvesThem()
    {
        DonateMenuDialog dialog = start(DonateMenuDialog.class);
        int[] links = { R.id.taobao_text, R.id.alipay_text };
        String[] addresses = { "http://shop.example", "https://pay.example/donate" };
        for (int i = 0; i < links.length; i++)
        {
            // With no app able to handle the link, the click must start nothing.
            click(dialog.findViewById(links[i]));
            assertNull(next(dialog));
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(addresses[i]));
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "org.example.browser";
            browser.activityInfo.name = "Browser";
            // Registers a handler for that exact VIEW intent. The next click must then start it
            // with the same action and address.
            shadowOf(dialog.getPackageManager()).addResolveInfoForIntent(view, browser);
            click(dialog.findViewById(links[i]));
            Intent started = shadowOf(dialog).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(addresses[i], started.getDataString());
        }
    }

    /** Waits while moving the clock: Picasso batches its results on delays of the clock that only the test moves. */
    static void waitWithClock(BooleanSupplier condition)
    {
        waitFor(() ->
        {
            // Each poll moves the main looper clock by 50 ms before checking, so the delayed work
            // can run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The bitmap the page shows once loaded. */
    static Bitmap shown(IllustrationActivity activity)
    {
        waitWithClock(() -> activity.illustrationPhotoView.getDrawable() instanceof BitmapDrawable);
        // The page must also have left the loading and empty views for its layout.
        assertEquals(CONTENT, state(activity));
        return ((BitmapDrawable) activity.illustrationPhotoView.getDrawable()).getBitmap();
    }

    /** Which of BaseActivity's state views shows: the layout, the empty view or the loading view. */
    static int state(Activity activity)
    {
        ViewGroup root = activity.findViewById(android.R.id.content);
        int shown = 0;
        // Walks the content frame's children until one is visible and returns its index.
        while (root.getChildAt(shown).getVisibility() != View.VISIBLE)
        {
            shown++;
        }
        return shown;
    }

    /** Leaves a volume on disk as Downloader does: its folder with the three info files. */
    static void downloaded(Book book, int volumeId, String name) throws Exception
    {
        Volume volume = new Volume();
        volume.setBookID(book.getBookID());
        volume.setVolumeID(volumeId);
        // The title wraps the name, so name "10" gives title "第10卷" and subtitle "10".
        volume.setTitle("第" + name + "卷");
        volume.setSubtitle(name);
        File info = new File(Constants.bookDir + "/" + book.getBookID() + "/" + volumeId + "/info");
        FileUtils.writeStringToFile(new File(info, "book.json"), JSON.toJSONString(book));
        FileUtils.writeStringToFile(new File(info, "volume.json"), JSON.toJSONString(volume));
        // chapters.json holds an empty list, so the volume has no chapters.
        FileUtils.writeStringToFile(new File(info, "chapters.json"), "[]");
    }

    static Book book(int id, String title)
    {
        Book book = new Book();
        book.setBookID(id);
        book.setTitle(title);
        // The introduction is set to an empty string, not left null.
        book.setIntroduction("");
        return book;
    }

    /** The row at the position, after the list has been laid out. */
    static View row(RecyclerView list, int position)
    {
        // Idling runs pending adapter updates before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out at 480 by 800 makes the RecyclerView bind its rows.
        // findViewHolderForAdapterPosition returns null for a position that gets no row in that
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view and lets ButterKnife's debounce re-enable clicks. */
    static void click(View view)
    {
        // performClick returns true only when the view has a click listener, so this also checks
        // the view is clickable.
        assertTrue(view.performClick());
        // Idling runs the posted task that re-enables clicks, so the next click in a test is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the options item as the framework does, from the menu the activity built. */
    static void clickMenu(Activity activity, int id)
    {
        // The options menu is the one the shadow captured from the activity. Every test here uses
        // item id 1.
        activity.onMenuItemSelected(0, shadowOf(activity).getOptionsMenu().findItem(id));
    }

    /** Presses Yes in the confirm dialog fragment with the tag. */
    static void confirm(Activity activity, String tag)
    {
        // The first idle commits the fragment that showing the dialog added, so findFragmentByTag
        // can find it. The second idle runs the work the Yes handler posts.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
