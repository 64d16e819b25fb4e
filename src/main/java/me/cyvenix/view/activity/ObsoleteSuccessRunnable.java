/*
 * Closes the import screen after success: it finishes ObsoleteActivity, opens MainActivity and
 * shows the success toast.
 */
package me.cyvenix.view.activity;

import android.widget.Toast;

import com.Sora.SLNovel.R;

import me.cyvenix.control.util.Navigator;

/**
 * Success runnable.
 * <p/>
 */
final class ObsoleteSuccessRunnable implements Runnable {

    final ObsoleteActivity activity;

    ObsoleteSuccessRunnable(ObsoleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This follows the same steps as ObsoleteErrorRunnable; it differs only in the context
        // getter it uses and the toast text.
        activity.finish();
        Navigator.openPage(ObsoleteActivity.getContext(activity), MainActivity.class);

        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.activity_obsolete_success), Toast.LENGTH_SHORT).show();
    }
}
