// Replacement for the support-v13 FragmentPagerAdapter (not served): pages of platform Fragments on the served v4 PagerAdapter.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each page is a Fragment added once under the tag "android:switcher:<pager id>:<item id>";
 * pages leaving the pager are detached, not removed, and attached again when they return.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter
{
    private final FragmentManager manager;
    private FragmentTransaction transaction;
    private Fragment primary;

    public FragmentPagerAdapter(FragmentManager manager)
    {
        this.manager = manager;
    }

    /**
     * The fragment for a position that has none in the manager yet.
     */
    public abstract Fragment getItem(int position);

    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public void startUpdate(ViewGroup container)
    {
        // The tags carry the pager's id, so pages of a pager without one could not be found again.
        if (container.getId() == View.NO_ID)
        {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        if (transaction == null)
        {
            transaction = manager.beginTransaction();
        }
        String tag = "android:switcher:" + container.getId() + ":" + getItemId(position);
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null)
        {
            transaction.attach(fragment);
        }
        else
        {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }
        if (fragment != primary)
        {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        if (transaction == null)
        {
            transaction = manager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        Fragment fragment = (Fragment) object;
        if (fragment != primary)
        {
            if (primary != null)
            {
                primary.setMenuVisibility(false);
                primary.setUserVisibleHint(false);
            }
            if (fragment != null)
            {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            primary = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container)
    {
        if (transaction != null)
        {
            transaction.commitAllowingStateLoss();
            transaction = null;
            manager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return ((Fragment) object).getView() == view;
    }
}
