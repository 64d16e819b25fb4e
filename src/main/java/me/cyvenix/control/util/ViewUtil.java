/*
 * Sets a view's height from a given width and a width-to-height ratio.
 */
package me.cyvenix.control.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义通用方法
 */
public class ViewUtil
{
    /**
     * 按宽度与宽高比设置控件高度
     */
    public static synchronized void setHeightByRatio(View view, int screenWidth, float ratio)
    {
        // The view must already have layout params, for example from being added to a parent, or
        // the next line throws.
        ViewGroup.LayoutParams params = view.getLayoutParams();

        // Truncates toward zero, so a width of 1080 with a ratio of 1.5 gives a height of 720.
        params.height = (int) (screenWidth / ratio);

        view.setLayoutParams(params);
    }
}
