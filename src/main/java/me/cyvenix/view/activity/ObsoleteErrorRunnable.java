/*
 * Closes the import screen after a failure: it finishes ObsoleteActivity, opens MainActivity and
 * shows the import error toast.
 */
package me.cyvenix.view.activity;

import android.widget.Toast;

import com.Sora.SLNovel.R;

import me.cyvenix.control.util.Navigator;

/**
 * Error runnable.
 * <p/>
 */
final class ObsoleteErrorRunnable implements Runnable {

    final ObsoleteActivity activity;

    ObsoleteErrorRunnable(ObsoleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Finishing removes the import screen from the back stack before the main page opens.
        activity.finish();
        Navigator.openPage(ObsoleteActivity.getActivity(activity), MainActivity.class);

        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.activity_obsolete_error), Toast.LENGTH_SHORT).show();
    }
}
