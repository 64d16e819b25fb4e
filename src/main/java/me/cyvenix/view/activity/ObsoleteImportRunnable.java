/*
 * Imports favourite books from a JSON file for ObsoleteActivity, showing staged status messages
 * through ObsoleteActivity.setText with 1500 ms pauses between them. Each entry is saved as a Book
 * and as a Favourite. Then a mark file is created, and the runnable waits for the activity's
 * importDone flag before reporting the end. A missing file, or any failure while parsing, saving
 * or creating the mark file, calls onImportFailed and stops. The sleeps and polling block the
 * calling thread, so running this on the main thread would freeze the screen.
 */
package me.cyvenix.view.activity;

import android.os.SystemClock;

import com.Sora.SLNovel.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;

import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Favourite;
import me.cyvenix.model.db.DbManager;

import org.apache.commons.io.FileUtils;

/**
 * Import data runnable.
 * <p/>
 */
final class ObsoleteImportRunnable implements Runnable {

    final ObsoleteActivity activity;

    ObsoleteImportRunnable(ObsoleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        ObsoleteActivity.setText(activity, activity.getString(R.string.activity_obsolete_unlock_1));
        if (activity.userBookFile.exists()) {
            SystemClock.sleep(1500);
            ObsoleteActivity.setText(activity, activity.getString(R.string.activity_obsolete_confirm_1));

            SystemClock.sleep(1500);
            ObsoleteActivity.setText(activity, activity.getString(R.string.activity_obsolete_import_1));

            // Import data.
            try {
                // The file must hold a JSON array with one object per book, read by the keys Bid,
                // Name, Cover, Press, Author and Brief.
                JSONArray books = JSON.parseArray(FileUtils.readFileToString(activity.userBookFile));

                for (int i = 0; i < books.size(); i++) {
                    Book book = new Book();
                    Favourite favourite = new Favourite();

                    JSONObject bookObject = books.getJSONObject(i);

                    book.setBookID(bookObject.getInteger("Bid"));
                    book.setTitle(bookObject.getString("Name"));
                    // No key supplies a subtitle, so it is set to empty.
                    book.setSubtitle("");
                    book.setCover(bookObject.getString("Cover"));
                    book.setPress(bookObject.getString("Press"));
                    book.setAuthor(bookObject.getString("Author"));
                    book.setIntroduction(bookObject.getString("Brief"));

                    DbManager.getInstance().saveOrUpdate(book);

                    favourite.setBookID(bookObject.getInteger("Bid"));
                    // Each favourite's last time is the moment it is imported.
                    favourite.setLastTime(new Date());

                    DbManager.getInstance().saveOrUpdate(favourite);
                }

                // onBooksImported runs as soon as the loop ends, before the remaining status
                // steps. If an exception occurs on any entry, this call is skipped, and the
                // entries saved before it stay in the database.
                ObsoleteActivity.onBooksImported(activity);
            } catch (Exception e) {
                e.printStackTrace();

                ObsoleteActivity.onImportFailed(activity);
                return;
            }

            SystemClock.sleep(1500);
            ObsoleteActivity.setText(activity, activity.getString(R.string.activity_obsolete_unlock_2));

            SystemClock.sleep(1500);
            ObsoleteActivity.setText(activity, activity.getString(R.string.activity_obsolete_confirm_2));

            SystemClock.sleep(1500);
            ObsoleteActivity.setText(activity, activity.getString(R.string.activity_obsolete_import_2));

            SystemClock.sleep(1500);
            ObsoleteActivity.setText(activity, activity.getString(R.string.activity_obsolete_unlock_final));

            SystemClock.sleep(1500);
            ObsoleteActivity.setText(activity, activity.getString(R.string.activity_obsolete_confirm_final));

            SystemClock.sleep(1500);
            ObsoleteActivity.setText(activity, activity.getString(R.string.activity_obsolete_import_final));

            SystemClock.sleep(1500);

            // Create the mark file once the import has succeeded.
            try {
                // createNewFile returns false without throwing when the file already exists, so an
                // existing mark file still counts as success.
                activity.obsoleteMarkFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();

                ObsoleteActivity.onImportFailed(activity);
                return;
            }

            // Polls every 200 ms until importDone becomes true; the loop has no time limit.
            while (!activity.importDone) {
                SystemClock.sleep(200);
            }

            ObsoleteActivity.onImportFinished(activity);
        } else {
            // With no file, nothing is imported, and only the first message is shown before the
            // failure is reported.
            ObsoleteActivity.onImportFailed(activity);
        }
    }
}
