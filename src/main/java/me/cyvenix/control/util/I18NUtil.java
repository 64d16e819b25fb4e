/*
 * Converts Chinese text between simplified and traditional script with ZHConverter. A null or
 * empty input returns "" rather than null, so callers never get null back.
 */
package me.cyvenix.control.util;

import android.text.TextUtils;

import com.spreada.utils.chinese.ZHConverter;

public class I18NUtil
{
    // ZHConverter 模式: 0 = 繁体, 1 = 简体
    public static synchronized String toSimplified(final String s)
    {
        return TextUtils.isEmpty(s) ? ""
                : ZHConverter.convert(s, ZHConverter.SIMPLIFIED);
    }

    /**
     * isTraditional true yields traditional output and false yields simplified output.
     */
    public static synchronized String convertChinese(final String s , boolean isTraditional)
    {
        return TextUtils.isEmpty(s) ? ""
                : isTraditional ? ZHConverter
                        .convert(s, ZHConverter.TRADITIONAL)
                : ZHConverter
                        .convert(s, ZHConverter.SIMPLIFIED);
    }

    public static synchronized String toTraditional(final String s)
    {
        return TextUtils.isEmpty(s) ? ""
                : ZHConverter.convert(s, ZHConverter.TRADITIONAL);
    }


}
