/*
 * Builds a new formatter on every call and formats the current moment under the device's default
 * locale.
 */
package me.cyvenix.control.chinese;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CommonUtil {

    /**
     * Formats the current time with the given pattern, e.g. "HH:mm".
     */
    public static synchronized String formatDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

}
