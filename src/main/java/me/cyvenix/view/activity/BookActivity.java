/*
 * Lists the books matching whichever keyword, special or category came in the launching intent,
 * and opens the volume screen for a tapped book. onPostCreate shows the loading view and sends a
 * GET for the matching URL through CacheController, with a BookListCallback bound to this
 * activity. Item clicks read the book from bookAdapter and pass it on under "book".
 */
package me.cyvenix.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.adapter.BookAdapter;
import me.cyvenix.control.cache.BookCallBack;
import me.cyvenix.control.cache.CacheController;
import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Category;
import me.cyvenix.model.bean.Keyword;
import me.cyvenix.model.bean.Special;

public class BookActivity extends BaseActivity {
	@ViewInject(R.id.book_list)
	ListView bookList;

	/**
	 * Package-visible and not assigned in this class body; onBookListItemClick reads books from it
	 * by row position.
	 */
	BookAdapter bookAdapter;

	@OnItemClick(R.id.book_list)
	public void onBookListItemClick(AdapterView<?> aparent, View aview,
			int position, long aid) {
		// 处理 //
		Book bookBean = bookAdapter.getBook(position);
		// The Book travels as a Serializable extra under the key "book" to VolumeActivity.
		Bundle bundle = new Bundle();
		bundle.putSerializable("book", bookBean);
		Navigator.openPageWithExtras(BookActivity.this, VolumeActivity.class,
				bundle);
	}

	/**
	 * Each request gets a fresh callback that holds this activity.
	 */
	private BookCallBack createCallback() {
		return new BookListCallback(this);
	}

	// 状态控制 //
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		showLoadingView();
		// getExtras is used without a null check, so the launching intent must carry extras.
		Bundle bundle = getIntent().getExtras();
		Keyword keywordBean = (Keyword) bundle.getSerializable("keyword");
		Special specialBean = (Special) bundle.getSerializable("special");
		Category categoryBean = (Category) bundle.getSerializable("category");

		// Checked in priority order: keyword before special, special before category. For example,
		// an intent with both a keyword and a category queries by keyword only. If none is
		// present, no request is sent and the loading view stays up.
		if (keywordBean != null) {
			CacheController.getInstance(getApplicationContext()).sendGet(
					"http://novel.example/haru/GetBookByKeyword/"
							+ keywordBean.getKeyword(), createCallback());
		} else if (specialBean != null) {
			CacheController.getInstance(getApplicationContext()).sendGet(
					"http://novel.example/haru/GetBookBySpecial/"
							+ specialBean.getSpecialId(), createCallback());
		} else if (categoryBean != null) {
			CacheController.getInstance(getApplicationContext()).sendGet(
					"http://novel.example/haru/GetBookByInitial/"
							+ categoryBean.getCategoryId(), createCallback());
		}
	}

	@Override
	protected final void setupStateViews(Bundle savedInstanceState) {
		super.setupStateViews(savedInstanceState);
		// Same action bar setup as the other screens: up arrow on, home icon off.
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setDisplayShowHomeEnabled(false);
		}
	}
}
