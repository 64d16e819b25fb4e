/*
 * Starts another activity from the given one and then plays the slide_in_from_right and
 * slide_out_from_left animations for the switch.
 */
package me.cyvenix.control.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.Sora.SLNovel.R;

public final class Navigator {

    public static void openPage(Activity from, Class clazz) {
        Intent intent = new Intent(from, clazz);
        from.startActivity(intent);

        // This runs right after startActivity so that these animations replace the default
        // transition for this launch.
        from.overridePendingTransition(
                R.anim.slide_in_from_right,
                R.anim.slide_out_from_left
        );
    }

    public static void openPageWithExtras(Activity from, Class dest, Bundle extras) {
        Intent intent = new Intent(from, dest);
        intent.putExtras(extras);
        from.startActivity(intent);

        from.overridePendingTransition(
                R.anim.slide_in_from_right,
                R.anim.slide_out_from_left
        );
    }
}
