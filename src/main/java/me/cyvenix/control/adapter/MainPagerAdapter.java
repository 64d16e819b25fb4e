/*
 * Supplies the four main tabs to a pager. The constructor builds the special, favourite, category
 * and more fragments and their titles up front, in two parallel lists that the pager then reads by
 * position. Index i of fragments pairs with index i of titles, so position 2 gives the category
 * fragment titled by activity_main_category.
 */
package me.cyvenix.control.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;

import com.Sora.SLNovel.R;

import java.util.ArrayList;

import me.cyvenix.view.fragment.CategoryFragment;
import me.cyvenix.view.fragment.FavouriteFragment;
import me.cyvenix.view.fragment.MoreFragment;
import me.cyvenix.view.fragment.SpecialFragment;

/**
 * ViewPager适配器
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Raw list of Fragment objects in tab order. getCount uses its size, so titles must hold one
     * entry per fragment.
     */
    private ArrayList fragments = null;
    private ArrayList titles = null;

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);

        fragments = new ArrayList();
        fragments.add(SpecialFragment.newInstance());
        fragments.add(FavouriteFragment.newInstance());
        fragments.add(CategoryFragment.newInstance());
        fragments.add(MoreFragment.newInstance());

        titles = new ArrayList();
        titles.add(context.getString(R.string.activity_main_special));
        titles.add(context.getString(R.string.activity_main_favourite));
        titles.add(context.getString(R.string.activity_main_category));
        titles.add(context.getString(R.string.activity_main_more));
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }
}
