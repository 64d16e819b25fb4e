/*
 * Keeps the owner's id and token in the private preferences file ownersp, through one lazily
 * created instance.
 */
package me.cyvenix.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class OwnerPrefs {

    private static OwnerPrefs instance;

    public SharedPreferences preferences;

    private OwnerPrefs(Context context) {
        preferences = context.getSharedPreferences("ownersp", Context.MODE_PRIVATE);
    }

    /**
     * The first call's context opens the file; contexts passed in later calls are ignored.
     */
    public static OwnerPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new OwnerPrefs(context);
        }

        return instance;
    }

    /**
     * ownerid => id
     * ownertoken => token
     */

    public final void clear() {
        preferences.edit().clear().apply();
    }

    public final int getOwnerId() {
        // Returns -1 when no id is saved; the token defaults to an empty string.
        return preferences.getInt("ownerid", -1);
    }

    public final String getOwnerToken() {
        return preferences.getString("ownertoken", "");
    }

}
