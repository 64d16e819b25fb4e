/*
 * Converts Chinese text between simplified and traditional script through ZHConverter; both
 * methods are static synchronized, so they lock on the class.
 */
package me.cyvenix.control.chinese;

import android.text.TextUtils;

import com.spreada.utils.chinese.ZHConverter;

public final class ChineseUtil {

    public static synchronized String toSimplified(String chinese) {
        // Null or empty input returns an empty string rather than null.
        if (TextUtils.isEmpty(chinese)) return "";

        return ZHConverter.convert(chinese, ZHConverter.SIMPLIFIED);
    }

    public static synchronized String toTraditional(String chinese) {
        if (TextUtils.isEmpty(chinese)) return "";

        return ZHConverter.convert(chinese, ZHConverter.TRADITIONAL);
    }


}
