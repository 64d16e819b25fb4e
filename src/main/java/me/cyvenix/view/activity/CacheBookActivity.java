package me.cyvenix.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.List;

import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.adapter.CacheBookItemAdapter;
import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.db.DbManager;

/**
 * Shows every book that has Cache rows in the local database and opens CacheVolumeActivity for the
 * chosen book. loadCache runs on each onResume, so the list is rebuilt whenever the screen comes
 * back to the front. It collapses Cache rows to one Book per book ID and switches between the
 * empty and content views. The static helpers return the given instance typed as an Activity.
 */
public class CacheBookActivity extends BaseActivity {
	@ViewInject(R.id.book_list)
	ListView bookList;

	/**
	 * Package-visible and not assigned in this class body; onPause dismisses whatever dialog it
	 * holds.
	 */
	AlertDialog dialog;

	// Exposes the given activity as an Activity.
	static Activity getActivity(CacheBookActivity activity) {
		return activity;
	}

	// Exposes the given activity as an Activity.
	static Activity getContext(CacheBookActivity activity) {
		return activity;
	}

	// Exposes the given activity as an Activity.
	static Activity getCurrentActivity(CacheBookActivity activity) {
		return activity;
	}

	/**
	 * The adapter is taken from the clicked parent view because loadCache installs a new adapter
	 * on every resume.
	 */
	@OnItemClick(R.id.book_list)
	public void onBookListItemClick(AdapterView<?> aparent, View aview,
			int position, long aid) {
		// 转型 //
		CacheBookItemAdapter adapter = (CacheBookItemAdapter) aparent
				.getAdapter();
		// 处理 //
		Book bookBean = adapter.getBook(position);
		// Passed under "book", the key CacheVolumeActivity reads in its setupStateViews.
		Bundle bundle = new Bundle();
		bundle.putSerializable("book", bookBean);
		Navigator.openPageWithExtras(CacheBookActivity.this,
				CacheVolumeActivity.class, bundle);
	}

	// 状态控制 //
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cachebook);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadCache();
	}

	@Override
	protected final void setupStateViews(Bundle savedInstanceState) {
		super.setupStateViews(savedInstanceState);
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setDisplayShowHomeEnabled(false);
		}
	}

	final void loadCache() {
		showLoadingView();
		List<Cache> cacheList = DbManager.getInstance().findAll(
				Selector.from(Cache.class));
		// Keying by book ID removes duplicates. For example, three Cache rows for book 42 give one
		// entry, holding the Book from the last of those rows.
		SparseArray<Book> books = new SparseArray<Book>();
		for (Cache eCache : cacheList) {
			books.put(eCache.getBookID(), eCache.getBook());
		}

		// No entries here means the Cache table had no rows at all.
		if (books.size() == 0) {
			showEmptyView();
		} else {
			showContentView();
			bookList.setAdapter(new CacheBookItemAdapter(
					getApplicationContext(), books,
					new CacheBookItemListener(this)));
		}
	}
}
