/*
 * Lazily created singleton over the private preferences file miscsp, exposing a single flag.
 */
package me.cyvenix.model.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class MiscSP {

    public static synchronized MiscSP getInstance(Context context) {
        if (instance == null) {
            instance = new MiscSP(context);
        }

        return instance;
    }

    public SharedPreferences preferences;
    private static MiscSP instance;

    private MiscSP(Context context) {
        this.preferences = context.getSharedPreferences("miscsp", Context.MODE_PRIVATE);
    }

    /**
     * Reads donate, which counts as true when the key was never written.
     */
    public final boolean isDonate() {
        return preferences.getBoolean("donate", true);
    }

}
