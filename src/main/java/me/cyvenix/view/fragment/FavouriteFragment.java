/*
 * Favourites tab. On every resume it reloads all Favourite rows from the database, ordered by
 * lasttime, and shows either the empty view or the list. Because the adapter is rebuilt each time,
 * favourites changed on other screens appear when the user comes back. Tapping a row opens
 * VolumeActivity with that favourite's book as the "book" extra.
 */
package me.cyvenix.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.List;

import me.cyvenix.base.BaseFragment;
import me.cyvenix.control.adapter.FavouriteAdapter;
import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.bean.Favourite;
import me.cyvenix.model.db.DbManager;
import me.cyvenix.view.activity.VolumeActivity;

/**
 * 订阅Fragment
 */
public class FavouriteFragment extends BaseFragment {
    @ViewInject(R.id.favourite_list)
    ListView favouriteList;
    private FavouriteAdapter favouriteAdapter;

    public static FavouriteFragment newInstance() {
        return new FavouriteFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each state view may be null, so each is checked before use. Loading is shown while the
        // query runs.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (contentHolder != null) {
            contentHolder.setVisibility(View.GONE);
        }

        // The query runs synchronously here on each resume, so the list reflects the database at
        // that moment.
        final List favourites = DbManager.getInstance().findAll(Selector.from(Favourite.class).orderBy("lasttime", true));
        // With no rows, only the empty view is visible. Any adapter set on an earlier resume stays
        // attached, but the list is hidden.
        if (favourites.size() == 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (contentHolder != null) {
                contentHolder.setVisibility(View.GONE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (contentHolder != null) {
                contentHolder.setVisibility(View.VISIBLE);
            }
            // favouriteAdapter is assigned only when rows exist. Item clicks can only happen while
            // the list is visible, so it is set by then.
            favouriteAdapter = new FavouriteAdapter(getActivity().getApplicationContext(), favourites);
            favouriteList.setAdapter(favouriteAdapter);
        }
    }

    @Override
    protected final void setupStateViews(final Bundle savedInstanceState) {
        super.setupStateViews(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourite, container, false);
    }

    @OnItemClick(R.id.favourite_list)
    public void onFavouriteListItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // The row's item is taken from the adapter field, which matches the list currently shown.
        final Favourite favourite = favouriteAdapter.getFavourite(position);
        final Bundle extras = new Bundle();
        extras.putSerializable("book", favourite.getBook());
        Navigator.openPageWithExtras(getActivity(), VolumeActivity.class, extras);
    }

}
