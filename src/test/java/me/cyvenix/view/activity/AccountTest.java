/*
 * Drives whole screens against the stub server to check the account side of the app. It covers the
 * legacy book import into favourites, listing and deleting offline volumes, signing in through the
 * QQ web flow and out, pushing and pulling favourites, the About list, the parsing of OpenID and
 * login replies, and the database upgrade. Screens are reached as a user would reach them, from
 * rows of the More page, and each new activity is built from the intent its predecessor recorded.
 * The helpers at the end wrap the taps, dialog choices and looper runs these steps share.
 */
package me.cyvenix.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import me.cyvenix.AppCase;
import me.cyvenix.control.adapter.CacheBookItemAdapter;
import me.cyvenix.control.cache.OpenIdCallBack;
import me.cyvenix.control.cache.UserCallBack;
import me.cyvenix.model.bean.AutoMark;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.bean.Favourite;
import me.cyvenix.model.bean.User;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.db.DbManager;
import me.cyvenix.model.db.DbUpgrader;
import me.cyvenix.model.prefs.OwnerPrefs;
import me.cyvenix.view.fragment.MoreFragment;

/** Legacy import, offline books, sign in and out, favourite sync, about. */
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS reaches the stub's graph.qq.com; Conscrypt's provider breaks its EC set-up
public class AccountTest extends AppCase
{
    /**
     * The legacy import reads from this folder on external storage: UserBook.db holds the book
     * list, and obsolete.mark exists only after a successful import.
     */
    private static File legacy(String name)
    {
        return new File(Environment.getExternalStorageDirectory(), "Android/file/com.Sora.SLNovel/UserBooks/" + name);
    }

    @Test public void legacyBooksAreImportedAsFavourites() throws Exception
    {
        // Two entries in the legacy format. Bid, Name and Brief end up as the book id, title and
        // introduction, and the second entry has only Bid and Name, so missing fields must be
        // tolerated.
        FileUtils.writeStringToFile(legacy("UserBook.db"), "[{\"Bid\":2,\"Name\":\"雨夜茶馆\",\"Cover\":\"/c/2.jpg\","
                + "\"Press\":\"甲社\",\"Author\":\"乙\",\"Brief\":\"简介\"},{\"Bid\":4,\"Name\":\"白鹭湖畔\"}]", StandardCharsets.UTF_8);
        // Created only, so the watcher is on messageText before any stage text is set.
        ActivityController<ObsoleteActivity> controller = Robolectric.buildActivity(ObsoleteActivity.class).create();
        List<String> shown = new ArrayList<>();
        controller.get().messageText.addTextChangedListener(new TextWatcher()
        {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s)
            {
                shown.add(s.toString());
            }
        });
        // The window is attached before onPostCreate starts the import thread, so each of its View.post
        // calls goes straight to the main queue, never into the decor's pre-attach run queue, which a
        // post racing the attach can miss.
        ObsoleteActivity obsolete = controller.start().visible().postCreate(null).resume().get();
        // The import ends by finishing the activity and starting MainActivity, so finishing is the
        // sign it is over.
        waitFor(obsolete::isFinishing);
        assertEquals(MainActivity.class.getName(), next(obsolete));

        // Nine messages in order, unlock, confirm and import for each of three stages; a stage
        // skipped or shown twice changes the list.
        int[] stages = { R.string.activity_obsolete_unlock_1, R.string.activity_obsolete_confirm_1, R.string.activity_obsolete_import_1,
                R.string.activity_obsolete_unlock_2, R.string.activity_obsolete_confirm_2, R.string.activity_obsolete_import_2,
                R.string.activity_obsolete_unlock_final, R.string.activity_obsolete_confirm_final, R.string.activity_obsolete_import_final };
        List<String> expected = new ArrayList<>();
        for (int stage : stages)
        {
            expected.add(obsolete.getString(stage));
        }
        // afterTextChanged fires for each setText, so shown holds every message in order, not just
        // the last one.
        assertEquals(expected, shown);
        // orderBy with false sorts ascending, so Bid 2 comes before Bid 4.
        List<Favourite> favourites = DbManager.getInstance().findAll(Selector.from(Favourite.class).orderBy("bookid", false));
        assertEquals(2, favourites.size());
        assertEquals("雨夜茶馆", favourites.get(0).getBook().getTitle());
        assertEquals("简介", favourites.get(0).getBook().getIntroduction());
        assertEquals("白鹭湖畔", favourites.get(1).getBook().getTitle());
        assertTrue(legacy("obsolete.mark").exists());
        assertEquals(obsolete.getString(R.string.activity_obsolete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test public void brokenOrMissingLegacyFileEndsInMainWithError() throws Exception
    {
        // Unparsable JSON first, then no file at all; both must end the same way, with nothing
        // imported and no mark written.
        for (String content : new String[] { "{not a list", null })
        {
            File file = legacy("UserBook.db");
            if (content == null)
            {
                // Removes the file the first pass wrote.
                file.delete();
            }
            else
            {
                FileUtils.writeStringToFile(file, content, StandardCharsets.UTF_8);
            }
            ObsoleteActivity obsolete = Robolectric.buildActivity(ObsoleteActivity.class).setup().get();
            waitFor(obsolete::isFinishing);
            assertEquals(MainActivity.class.getName(), next(obsolete));
            assertEquals(obsolete.getString(R.string.activity_obsolete_error), ShadowToast.getTextOfLatestToast());
            assertFalse(legacy("obsolete.mark").exists());
            // Still empty after both passes: a failed read saves no partial list.
            assertEquals(0, DbManager.getInstance().findAll(Selector.from(Favourite.class)).size());
        }
    }

    @Test public void offlineBooksAndVolumesAreListedOpenedAndDeleted() throws Exception
    {
        // The Book row supplies the title. Each offline volume is set up three ways: a Volume row,
        // a Cache row and a content file, e.g. cache/1/51/content/5101.json.
        Book book = new Book();
        book.setBookID(1);
        book.setTitle("星海归途");
        DbManager.getInstance().saveOrUpdate(book);
        File bookDir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "cache/1");
        // 52 is saved first, so the list's order of 51 before 52 cannot come from insertion; order
        // is volumeId - 50, which gives 2 and 1.
        for (int volumeId : new int[] { 52, 51 })
        {
            Volume volume = new Volume();
            volume.setVolumeID(volumeId);
            volume.setBookID(1);
            volume.setOrder(volumeId - 50);
            volume.setTitle("第" + (volumeId - 50) + "卷");
            DbManager.getInstance().saveOrUpdate(volume);
            Cache cache = new Cache();
            cache.setVolumeID(volumeId);
            cache.setBookID(1);
            DbManager.getInstance().saveOrUpdate(cache);
            FileUtils.writeStringToFile(new File(bookDir, volumeId + "/content/" + volumeId + "01.json"), "[]", StandardCharsets.UTF_8);
        }

        // Row 1 of the More page opens the offline book list.
        CacheBookActivity books = (CacheBookActivity) open(fromMore(1));
        assertEquals(1, books.bookList.getAdapter().getCount());
        assertEquals("星海归途", ((TextView) row(books.bookList, 0).findViewById(R.id.title_text)).getText().toString());
        // menu answers with the activity a dialog item starts: item 0 opens the online volume list
        // and item 1 the offline one.
        assertEquals(VolumeActivity.class.getName(), menu(books.bookList, 0, 0, books));
        assertEquals(CacheVolumeActivity.class.getName(), menu(books.bookList, 0, 1, books));
        // A plain row tap also opens the offline volumes, carrying the whole Book under the extra
        // book.
        books.bookList.performItemClick(null, 0, 0);
        Intent volumesIntent = shadowOf(books).getNextStartedActivity();
        assertEquals(1, ((Book) volumesIntent.getSerializableExtra("book")).getBookID());

        CacheVolumeActivity volumes = (CacheVolumeActivity) open(volumesIntent);
        assertEquals(2, volumes.volumeList.getAdapter().getCount());
        assertEquals(51, ((Volume) volumes.volumeList.getAdapter().getItem(0)).getVolumeID());
        // Position 1 is volume 52; the chapter screen receives that Volume under the extra volume.
        volumes.volumeList.performItemClick(null, 1, 1);
        Intent chapters = shadowOf(volumes).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals(52, ((Volume) chapters.getSerializableExtra("volume")).getVolumeID());
        assertEquals(ChapterActivity.class.getName(), menu(volumes.volumeList, 0, 0, volumes));

        // A row rebound to another position reports what it shows now.
        volumes.volumeList.getAdapter().getView(1, row(volumes.volumeList, 0), volumes.volumeList).findViewById(R.id.menu_image).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        assertEquals(52, ((Volume) shadowOf(volumes).getNextStartedActivity().getSerializableExtra("volume")).getVolumeID());
        // The same rebinding check for the book adapter, built directly with books keyed 1 and 2
        // and a listener that collects the picked Book: row 0's view, rebound to position 1, must
        // hand back book 2.
        SparseArray<Book> two = new SparseArray<>();
        two.put(1, book);
        two.put(2, DownloadTest.book(2, "雨夜茶馆"));
        List<Book> picked = new ArrayList<>();
        CacheBookItemAdapter bookAdapter = new CacheBookItemAdapter(books, two, picked::add);
        bookAdapter.getView(1, bookAdapter.getView(0, null, books.bookList), books.bookList).findViewById(R.id.menu_image).performClick();
        assertEquals(2, picked.get(0).getBookID());

        // Item 1 of volume 51's menu deletes it: its folder goes, 52's stays, and the list drops
        // to one row.
        menu(volumes.volumeList, 0, 1, volumes);
        assertFalse(new File(bookDir, "51").exists());
        assertTrue(new File(bookDir, "52").exists());
        assertEquals(1, volumes.volumeList.getAdapter().getCount());
        assertEquals(52, ((Volume) volumes.volumeList.getAdapter().getItem(0)).getVolumeID());

        // Item 2 of the book's menu deletes the whole book: its folder and every Cache row go, and
        // the now empty list is hidden.
        menu(books.bookList, 0, 2, books);
        assertFalse(bookDir.exists());
        assertEquals(0, DbManager.getInstance().findAll(Selector.from(Cache.class)).size());
        assertFalse(books.bookList.isShown());
    }

    /**
     * The sign-in card opens QQAuthActivity, and redirect feeds it the stub server's answer. After
     * that, the owner's id, token and avatar must be stored.
     */
    @Test public void signInStoresTheOwnerAndSignOutClearsIt() throws Exception
    {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View more = morePage(main.get());
        assertEquals(View.VISIBLE, more.findViewById(R.id.signin_card).getVisibility());
        more.findViewById(R.id.signin_card).performClick();
        QQAuthActivity auth = (QQAuthActivity) open(shadowOf(main.get()).getNextStartedActivity());
        redirect(auth);
        waitFor(auth::isFinishing);
        OwnerPrefs owner = OwnerPrefs.getInstance(auth);
        assertTrue(owner.getOwnerId() >= 1);
        // e.g. 0123456789ABCDEF0123456789ABCDEF: exactly 32 upper-case hex digits.
        assertTrue(owner.getOwnerToken().matches("[0-9A-F]{32}"));
        // The avatar is kept under the key owneravater as the download root plus avatar/<id>.jpg,
        // so id 7 ends in avatar/7.jpg.
        assertEquals("http://novel.example/download/avatar/" + owner.getOwnerId() + ".jpg", owner.preferences.getString("owneravater", ""));
        assertEquals(auth.getString(R.string.activity_auth_success), ShadowToast.getTextOfLatestToast());

        // Pausing and resuming makes the More page read the owner again, swapping the sign-in card
        // for sign-out.
        main.pause().resume();
        assertEquals(View.GONE, more.findViewById(R.id.signin_card).getVisibility());
        assertEquals(View.VISIBLE, more.findViewById(R.id.signout_card).getVisibility());
        more.findViewById(R.id.signout_card).performClick();
        // idle lets anything the click posted run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Signed out means id -1 and an empty token.
        assertEquals(-1, owner.getOwnerId());
        assertEquals("", owner.getOwnerToken());
        assertEquals(View.VISIBLE, more.findViewById(R.id.signin_card).getVisibility());

        // A callback URL built by hand instead of coming from the server must end in the OpenID
        // parse error and leave the owner signed out.
        QQAuthActivity bad = Robolectric.buildActivity(QQAuthActivity.class).setup().get();
        String url = "http://reader.example/OAuth/tt_callback.html?#access_token=0123456789ABCDEF0123456789ABCDEF&expires_in=7776000";
        shadowOf(bad.webView).getWebViewClient().onPageFinished(bad.webView, url);
        waitFor(() -> "OpenID解析错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, owner.getOwnerId());
    }

    /**
     * Upload sends local favourites 1 and 3. The local table is then reset to book 2 alone, and
     * download must replace it with the server's 1 and 3, whose book 3 carries the title the stub
     * gives.
     */
    @Test public void favouritesUploadAndDownloadThroughTheServer() throws Exception
    {
        QQAuthActivity auth = Robolectric.buildActivity(QQAuthActivity.class).setup().get();
        redirect(auth);
        waitFor(auth::isFinishing);
        AccountActivity account = (AccountActivity) open(fromMore(0));
        // The account screen's preferences fragment sits in the holder view; confirm finds its
        // rows by key.
        PreferenceFragment fragment = (PreferenceFragment) account.getFragmentManager().findFragmentById(R.id.holder);
        favourites(1, 3);

        confirm(fragment, "upload");
        waitFor(() -> account.getString(R.string.activity_account_upload_success).equals(ShadowToast.getTextOfLatestToast()));
        favourites(2);
        confirm(fragment, "download");
        waitFor(() -> account.getString(R.string.activity_account_download_success).equals(ShadowToast.getTextOfLatestToast()));
        List<Favourite> saved = DbManager.getInstance().findAll(Selector.from(Favourite.class).orderBy("bookid", false));
        assertEquals(2, saved.size());
        assertEquals(1, saved.get(0).getBookID());
        assertEquals("2077机械之心", saved.get(1).getBook().getTitle());

        // With no favourites left, upload stops at once with the nolocal toast, so the test reads
        // it without waiting.
        favourites();
        confirm(fragment, "upload");
        assertEquals(account.getString(R.string.activity_account_nolocal), ShadowToast.getTextOfLatestToast());
    }

    @Test public void aboutShowsVersionAndContacts() throws Exception
    {
        // Row 3 of the More page opens About. Its rows must be, in order, version code, version
        // name, group number, home page and contact, each formatted from its string resource.
        AboutActivity about = (AboutActivity) open(fromMore(3));
        PackageInfo info = about.getPackageManager().getPackageInfo(about.getPackageName(), 0);
        String[] expected = { about.getString(R.string.activity_about_code, info.versionCode),
                about.getString(R.string.activity_about_name, info.versionName), about.getString(R.string.activity_about_qqgroup, "123456789"),
                about.getString(R.string.activity_about_home, "http://novel.example"),
                about.getString(R.string.activity_about_contact, "contact@novel.example") };
        assertEquals(expected.length, about.aboutList.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++)
        {
            assertEquals(expected[i], ((TextView) row(about.aboutList, i).findViewById(R.id.about_text)).getText().toString());
        }
    }

    /**
     * Calls both reply callbacks directly with hand-made bodies, with no network involved.
     */
    @Test public void openIdAndLoginRepliesFollowTheirRules()
    {
        List<String> heard = new ArrayList<>();
        OpenIdCallBack openId = new OpenIdCallBack()
        {
            @Override public void onOpenId(String id)
            {
                heard.add("id " + id);
            }

            @Override public void onError(String error)
            {
                heard.add(error);
            }
        };
        String id = "0123456789abcdef0123456789ABCDEF";
        // Exactly 32 characters are taken after "openid":", so the second body, with a trailing Z,
        // still yields the id. A space after the colon, or an id of 31 characters, is rejected.
        for (String body : new String[] { "callback( {\"openid\":\"" + id + "\"} );", "callback( {\"openid\":\"" + id + "Z\"} );",
                "callback( {\"openid\": \"" + id + "\"} );", "callback( {\"openid\":\"" + id.substring(1) + "\"} );" })
        {
            openId.onSuccess(reply(body));
        }
        assertEquals(List.of("id " + id, "id " + id, "OpenID解析错误！", "OpenID解析错误！"), heard);

        heard.clear();
        UserCallBack login = new UserCallBack()
        {
            @Override public void onUser(User user)
            {
                heard.add(user.getUserId() + " " + user.getToken() + " " + user.getAvatar());
            }

            @Override public void onError(String error)
            {
                heard.add(error);
            }
        };
        // UserInfo is a JSON string inside Data, so it is parsed a second time; Uid 7, Token T and
        // Avatar a come out as 7 T a.
        login.onSuccess(reply("{\"Code\":0,\"Data\":{\"Token\":\"T\",\"UserInfo\":\"{\\\"Uid\\\":7,\\\"Name\\\":\\\"n\\\",\\\"Avatar\\\":\\\"a\\\"}\"}}"));
        // Nine calls give seven entries. Codes 1 to 4 give the four named errors, and the
        // remaining four calls add only two unknown-error entries between them.
        for (int code = 1; code <= 7; code++)
        {
            login.onSuccess(reply("{\"Code\":" + code + ",\"Data\":\"\"}"));
        }
        login.onSuccess(reply(""));
        assertEquals(List.of("7 T a", "数据不存在！", "服务器内部错误！", "权限不足！", "服务器连接超时！", "未知错误！", "未知错误！"), heard);
    }

    /**
     * A version-1 file is built by hand with one automark row and one favourite row. Opening it at
     * version 2 through DbUpgrader must empty automark and keep the favourite.
     */
    @Test public void upgradeFromVersionOneRebuildsAutoMarksOnly() throws Exception
    {
        File path = RuntimeEnvironment.getApplication().getDatabasePath("old.db");
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE automark (volumeid INTEGER PRIMARY KEY, position REAL)");
        old.execSQL("INSERT INTO automark VALUES (51, 0.5)");
        old.execSQL("CREATE TABLE favouritedb (bookid INTEGER PRIMARY KEY, lasttime INTEGER)");
        old.execSQL("INSERT INTO favouritedb VALUES (3, 0)");
        old.setVersion(1);
        old.close();

        // DbUtils finds stored version 1 below the requested 2 and calls the upgrader before the
        // finds run.
        DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication(), "old.db", 2, new DbUpgrader(DbManager.getInstance()));
        assertEquals(0, db.findAll(Selector.from(AutoMark.class)).size());
        assertEquals(1, db.findAll(Selector.from(Favourite.class)).size());
    }

    /* ---------------- helpers ---------------- */

    /** Fetches the sign-in page the WebView was given and hands its redirect to the WebView's client. */
    private static void redirect(QQAuthActivity auth) throws Exception
    {
        // The WebView's shadow only records the URL, so the page is fetched here over HTTPS from
        // the stub.
        WebView web = auth.webView;
        HttpsURLConnection connection = (HttpsURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the 302's Location, the callback URL, can be handed on as
        // the page the client finished.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        shadowOf(web).getWebViewClient().onPageFinished(web, connection.getHeaderField("Location"));
    }

    private static View morePage(MainActivity main)
    {
        // The tap adds the More fragment; idle lets that transaction run before the fragments are
        // searched.
        main.moreTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getFragmentManager().getFragments())
        {
            if (fragment instanceof MoreFragment)
            {
                return fragment.getView();
            }
        }
        throw new AssertionError("no More page");
    }

    /** The intent a tap on the given row of the More page starts. */
    private static Intent fromMore(int row)
    {
        // A fresh MainActivity on every call, so the recorded intent comes from this tap alone.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = morePage(main).findViewById(R.id.more_list);
        // Rows used by the tests: 0 account, 1 offline books, 3 about.
        list.performItemClick(null, row, row);
        return shadowOf(main).getNextStartedActivity();
    }

    private static Activity open(Intent intent) throws Exception
    {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // idle runs whatever the activity posted while starting, before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(ListView list, int position)
    {
        // getView with no view to reuse builds a new row each time, so it shows what the adapter
        // holds now.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the row's menu icon, then the given dialog item; answers the activity that item started, if any. */
    private static String menu(ListView list, int position, int item, Activity activity)
    {
        row(list, position).findViewById(R.id.menu_image).performClick();
        // The latest AlertDialog is the menu the tap just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        // null when the item started nothing, e.g. a delete.
        return next(activity);
    }

    private static void confirm(PreferenceFragment fragment, String key)
    {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            Object item = list.getAdapter().getItem(i);
            // Only Preference items carry keys; any other item is passed over.
            if (item instanceof Preference && key.equals(((Preference) item).getKey()))
            {
                list.performItemClick(null, i, i);
            }
        }
        // The preference tap opens a confirmation, and its OK button starts the upload or
        // download.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void favourites(int... bookIds)
    {
        // An empty WhereBuilder matches every row, so the table is cleared first; favourites()
        // with no ids leaves it empty.
        DbManager.getInstance().delete(Favourite.class, WhereBuilder.b());
        for (int bookId : bookIds)
        {
            Favourite favourite = new Favourite();
            favourite.setBookID(bookId);
            favourite.setLastTime(new Date());
            DbManager.getInstance().saveOrUpdate(favourite);
        }
    }

    private static ResponseInfo reply(String body)
    {
        return new ResponseInfo<>(body);
    }
}
