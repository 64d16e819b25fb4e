/*
 * Holds the app's storage paths, with the book directory nested under the app directory.
 */
package me.cyvenix;

import android.os.Environment;

public class Constants {
    public static final String appDir = Environment.getExternalStorageDirectory() + "/iKong";
    public static final String bookDir = appDir + "/book";
}
