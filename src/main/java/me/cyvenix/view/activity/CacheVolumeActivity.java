/*
 * Lists the cached volumes of one book from the local database and opens ChapterActivity for the
 * chosen volume. setupStateViews takes the Book from the "book" extra. loadVolumes, run from
 * onPostCreate, uses that field to select Cache rows by book ID, then sorts the volumes with
 * VolumeComparator before binding them with a CacheVolumeItemListener. A click forwards the
 * incoming extras plus the selected volume.
 */
package me.cyvenix.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.adapter.CacheVolumeItemAdapter;
import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.db.DbManager;

public class CacheVolumeActivity extends BaseActivity {
	@ViewInject(R.id.volume_list)
	ListView volumeList;

	/**
	 * Package-visible and not assigned here; onPause dismisses it if set.
	 */
	AlertDialog dialog;
	/**
	 * Set from the intent in setupStateViews and dereferenced in loadVolumes, so it has to be set
	 * before the load runs.
	 */
	private Book book;

	// Exposes the given activity as an Activity.
	static Activity getActivity(CacheVolumeActivity activity) {
		return activity;
	}

	// Exposes the given activity as an Activity.
	static Activity getContext(CacheVolumeActivity activity) {
		return activity;
	}

	// 状态控制 //
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cachevolume);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		loadVolumes();
	}

	/**
	 * Reads the adapter from the parent view, matching the one loadVolumes installed.
	 */
	@OnItemClick(R.id.volume_list)
	public void onVolumeListItemClick(AdapterView<?> aparent, View aview,
			int position, long aid) {
		// 转型 //
		CacheVolumeItemAdapter adapter = (CacheVolumeItemAdapter) aparent
				.getAdapter();
		// 处理 //
		Volume volumeBean = adapter.getVolume(position);
		// Reuses the incoming extras, so "book" travels along with the new "volume" entry to
		// ChapterActivity.
		Bundle bundle = getIntent().getExtras();
		bundle.putSerializable("volume", volumeBean);
		Navigator.openPageWithExtras(CacheVolumeActivity.this,
				ChapterActivity.class, bundle);
	}

	@Override
	protected final void setupStateViews(Bundle savedInstanceState) {
		super.setupStateViews(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		book = (Book) bundle.getSerializable("book");
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setDisplayShowHomeEnabled(false);
		}
	}

	final void loadVolumes() {
		showLoadingView();
		List<Cache> cacheList = DbManager.getInstance().findAll(
				Selector.from(Cache.class).where("bookid", "=",
						book.getBookID()));
		// Each matching Cache row adds one volume, so the list length equals the row count. Zero
		// rows shows the empty view.
		if (cacheList.size() == 0) {
			showEmptyView();
		} else {
			showContentView();
			List<Volume> volumes = new ArrayList<Volume>();
			for (Cache eCache : cacheList) {
				volumes.add(eCache.getVolume());
			}
			// The displayed order comes from VolumeComparator, not from the order the database
			// returned the rows in.
			Collections.sort(volumes, new VolumeComparator(this));
			volumeList
					.setAdapter(new CacheVolumeItemAdapter(
							getApplicationContext(), volumes,
							new CacheVolumeItemListener(this)));
		}
	}
}
