/*
 * Records the selected main pager page and marks the matching tab. Pages 0 to 3 map to specTab,
 * favoTab, cateTab and moreTab. For each tab that exists and has at least two children, the second
 * child is shown only on that tab's own page.
 */
package me.cyvenix.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Main page change listener.
 * <p/>
 * It monitors the click event of main tab.
 */
final class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        // For example, selecting page 2 shows the second child of cateTab and hides it on the
        // other three tabs. A position outside 0 to 3 hides all four.
        activity.selectedPage = position;

        if (activity.specTab != null && activity.specTab.getChildCount() > 1) {
            activity.specTab.getChildAt(1).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
        if (activity.favoTab != null && activity.favoTab.getChildCount() > 1) {
            activity.favoTab.getChildAt(1).setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        }
        if (activity.cateTab != null && activity.cateTab.getChildCount() > 1) {
            activity.cateTab.getChildAt(1).setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        }
        if (activity.moreTab != null && activity.moreTab.getChildCount() > 1) {
            activity.moreTab.getChildAt(1).setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        }
    }
}
