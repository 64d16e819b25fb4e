/*
 * Supplies the main pager with four fixed fragments, created once in the constructor in page
 * order: special, favourite, category, more. getItem returns the stored instance for a position,
 * and getCount is always four.
 */
package me.cyvenix.control.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.ArrayList;

import me.cyvenix.view.fragment.CategoryFragment;
import me.cyvenix.view.fragment.FavouriteFragment;
import me.cyvenix.view.fragment.MoreFragment;
import me.cyvenix.view.fragment.SpecialFragment;

public class MainItemAdapter extends FragmentPagerAdapter {

    /**
     * Only the constructor fills this list, so pages 0 to 3 map to the same instances for the
     * adapter's whole lifetime.
     */
    private ArrayList fragments = new ArrayList();

    public MainItemAdapter(FragmentManager manager) {
        super(manager);

        // 添加碎片
        fragments.add(SpecialFragment.newInstance());
        fragments.add(FavouriteFragment.newInstance());
        fragments.add(CategoryFragment.newInstance());
        fragments.add(MoreFragment.newInstance());
    }

    @Override public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when it has no fragment attached for that
        // position, and gets the prebuilt instance here. A position outside 0 to 3 throws from
        // ArrayList.get.
        return (Fragment)fragments.get(position);
    }

    @Override public int getCount() {
        return fragments.size();
    }
}
