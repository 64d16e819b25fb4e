/*
 * Shows the chapter list of one volume and opens the reading screen for a chapter, offering to
 * continue where an AutoMark exists. setupStateViews reads the volume from the extras and applies
 * the night-mode background, title colour and fullscreen preferences. onPostCreate then sets the
 * title and asks CacheController to load chapters into a ChapterCallback. A click looks up an
 * AutoMark for the chapter and either opens ContentActivity directly or asks through a
 * ConfirmDialog.
 */
package me.cyvenix.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.List;

import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.adapter.ChapterAdapter;
import me.cyvenix.control.cache.CacheController;
import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.bean.AutoMark;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.db.DbManager;
import me.cyvenix.model.prefs.SettingsPrefs;
import me.cyvenix.view.widget.ConfirmDialog;

public class ChapterActivity extends BaseActivity {
	/**
	 * Taken from the "volume" extra in setupStateViews; onPostCreate reads its title and passes it
	 * to the chapter load.
	 */
	Volume volume;

	/**
	 * Not assigned in this class body; clicks read chapters from it by position.
	 */
	ChapterAdapter adapter;
	@ViewInject(R.id.chapter_list)
	ListView chapterList;
	@ViewInject(R.id.title_text)
	TextView titleText;

	// Exposes the given activity as an Activity.
	static Activity getContext(ChapterActivity activity) {
		return activity;
	}

	// click
	@OnItemClick(R.id.chapter_list)
	public void onChapterLVItemClick(AdapterView<?> aparent, View aview,
			int position, long aid) {
		// 处理 //
		Chapter chapterBean = adapter.getChapter(position);
		// Looks up at most one AutoMark with this chapter's ID, so the result has size 0 or 1.
		List<AutoMark> mark = DbManager.getInstance().findAll(
				Selector.from(AutoMark.class)
						.where("chapterID", "=", chapterBean.getChapterID())
						.limit(1));
		// With no mark, the chapter opens directly. The incoming extras, which already hold the
		// volume, are forwarded with the chapter added.
		if (mark.size() == 0) {
			Bundle bundle = getIntent().getExtras();
			bundle.putSerializable("chapter", chapterBean);
			Navigator.openPageWithExtras(ChapterActivity.this,
					ContentActivity.class, bundle);
		} else {
			// With a mark, ChapterDialogListener gets the found mark and the chapter and handles
			// the answer. The dialog can be cancelled and closes on any button.
			ConfirmDialog dialog = new ConfirmDialog()
					.setTitle(getString(R.string.common_confirm))
					.setMessage(getString(R.string.activity_chapter_continue));
			dialog.cancelable = true;
			dialog.dismissOnClick = true;
			dialog.listener = new ChapterDialogListener(this, mark,
					chapterBean);
			dialog.show(getFragmentManager());
		}
	}

	// 状态控制 //
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chapter);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		showLoadingView();
		titleText.setText(volume.getTitle() + " " + volume.getSubtitle());
		CacheController.getInstance(getApplicationContext()).loadChapters(
				volume, new ChapterCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the existing rows when the screen returns to the front. Before the chapter load
		// has installed an adapter, there is nothing to refresh.
		if (chapterList.getAdapter() != null) {
			((ChapterAdapter) chapterList.getAdapter()).notifyDataSetChanged();
		}
	}

	@Override
	protected final void setupStateViews(Bundle savedInstanceState) {
		super.setupStateViews(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		volume = (Volume) bundle.getSerializable("volume");
		// One night-mode read picks both the window background and the title colour, so the two
		// always match.
		boolean nightMode = SettingsPrefs.getInstance(getApplicationContext())
				.isNightMode();
		getWindow()
				.getDecorView()
				.setBackgroundResource(
						nightMode ? R.drawable.image_content_night_bg
								: R.drawable.image_content_day_bg);
		titleText.setTextColor(getResources().getColor(
				nightMode ? R.color.content_night : R.color.content_day));
		// The flag is set or cleared explicitly, so the window follows the current preference
		// whichever state it was in before.
		if (SettingsPrefs.getInstance(getApplicationContext()).isFullscreen()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}
