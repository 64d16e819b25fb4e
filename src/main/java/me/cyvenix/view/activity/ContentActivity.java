/*
 * Displays one chapter as a vertical list of paragraphs and lets the reader page through it with
 * on-screen buttons or the volume keys, moving into the neighbouring chapter at either end.
 * setupStateViews reads the book, volume and chapter from the intent extras and applies the saved
 * display settings. onPostCreate then loads the chapter's paragraphs into a ContentCallback,
 * either from a JSON file in external storage or, when the volume has no Cache row, by a GET
 * request. Each in-chapter page turn scrolls by about one screen and saves an AutoMark for the
 * last fully visible paragraph. The static helpers forward to the instance methods that scroll to
 * a mark and refresh the percent and time.
 */
package me.cyvenix.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.adapter.ParagraphAdapter;
import me.cyvenix.control.cache.CacheController;
import me.cyvenix.control.cache.ParagraphCallBack;
import me.cyvenix.control.chinese.CommonUtil;
import me.cyvenix.control.util.Navigator;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.control.util.UnitUtil;
import me.cyvenix.model.bean.AutoMark;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Cache;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.Paragraph;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.db.DbManager;
import me.cyvenix.model.prefs.SettingsPrefs;

import org.apache.commons.io.FileUtils;

/**
 * 正文小说阅读界面
 *
 */
public class ContentActivity extends BaseActivity {

	/**
	 * Only its book id is read, when an AutoMark is saved.
	 */
	private Book book;
	Volume volume;
	/**
	 * The chapter on screen; its volume id and order select the previous and next chapters, and
	 * onPostCreate overwrites its book and volume ids from volume.
	 */
	private Chapter chapter;
	/**
	 * Paragraph index from the "paragraphid" extra, 0 when the extra is absent.
	 */
	int paragraphId;
	
	ParagraphAdapter paragraphAdapter;
	LinearLayoutManager layoutManager;
	/**
	 * The pattern "00.00%" multiplies by 100, so 0.5 shows as "50.00%" and 0 as "00.00%".
	 */
	private DecimalFormat percentFormat;
	
	@ViewInject(R.id.paragraph_recycler) RecyclerView paragraphRecycler;
	@ViewInject(R.id.title_text) TextView titleTV;
	@ViewInject(R.id.percent_tv) TextView percentTV;
	@ViewInject(R.id.time_tv) TextView timeTV;
	@ViewInject(R.id.pageup_image_l) ImageView pageUpImageL;
	@ViewInject(R.id.pagedown_image_l) ImageView pageDownImageL;
	@ViewInject(R.id.pageup_image_r) ImageView pageUpImageR;
	@ViewInject(R.id.pagedown_image_r) ImageView pageDownImageR;
	
	// Scrolls the given activity to its auto mark.
	static void position(ContentActivity activity, int position) {
		// Nothing happens for a position of 0 or below; see scrollToAutoMark.
		activity.scrollToAutoMark(position);
	}
	
	// Shows the percent and time for the given position.
	static void setBookmark(ContentActivity activity, int position) {
		activity.updatePercentAndTime(position);
	}
	
	// Exposes the given activity as an Activity.
	static Activity getContext(ContentActivity activity) {
		return activity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
	}
	
	/**
	 * 初始化View状态
	 */
	@Override
	protected final void setupStateViews(Bundle savedInstanceState) {
		super.setupStateViews(savedInstanceState);
		// Requires an extras bundle; a null bundle throws here, and the book, volume and chapter
		// read below are dereferenced later without null checks.
		this.paragraphId = this.getIntent().getExtras().getInt("paragraphid", 0);
		
		this.book = (Book) this.getIntent().getExtras().getSerializable("book");
		this.volume = (Volume) this.getIntent().getExtras().getSerializable("volume");
		this.chapter = (Chapter) this.getIntent().getExtras().getSerializable("chapter");
		
		// 初始化百分比显示
		this.percentFormat = new DecimalFormat("00.00%");
		
		// 是否始终点亮
		if (SettingsPrefs.getInstance(this.getApplicationContext()).isAlwaysOn()) {
			// The flag is set or cleared explicitly, so the window always follows the current
			// setting.
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		
		// 翻页按钮的显示
		SettingsPrefs prefs = SettingsPrefs.getInstance(this.getApplicationContext());
		// The left pair of page buttons follows isPageModeL and the right pair follows
		// isPageModeR; GONE also removes them from the layout.
		this.pageUpImageL.setVisibility(prefs.isPageModeL() ? View.VISIBLE : View.GONE);
		this.pageDownImageL.setVisibility(prefs.isPageModeL() ? View.VISIBLE : View.GONE);
		this.pageUpImageR.setVisibility(prefs.isPageModeR() ? View.VISIBLE : View.GONE);
		this.pageDownImageR.setVisibility(prefs.isPageModeR() ? View.VISIBLE : View.GONE);
		
		// 加载主题设置
		boolean isNightMode = SettingsPrefs.getInstance(this.getApplicationContext()).isNightMode();
		// Night mode picks the window background and one shared info colour for the title, time
		// and percent views.
		this.getWindow().getDecorView().setBackgroundResource(isNightMode ? R.drawable.image_content_night_bg : R.drawable.image_content_day_bg);
		this.titleTV.setTextColor(this.getResources().getColor(isNightMode ? R.color.content_night_info : R.color.content_day_info));
		this.timeTV.setTextColor(this.getResources().getColor(isNightMode ? R.color.content_night_info : R.color.content_day_info));
		this.percentTV.setTextColor(this.getResources().getColor(isNightMode ? R.color.content_night_info : R.color.content_day_info));
		
		// 是否全屏
		if (SettingsPrefs.getInstance(this.getApplicationContext()).isFullscreen()) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		// 初始化RecyclerView
		this.layoutManager = new LinearLayoutManager(this.getApplicationContext());
		this.paragraphRecycler.setLayoutManager(this.layoutManager);
		// The scroll listener is handed this activity so it can reach the instance through the
		// static helpers.
		this.paragraphRecycler.setOnScrollListener(new ContentScrollListener(this));
	}

	/**
	 * 使用滚动方式进行翻页
	 */
	@OnClick({ R.id.pageup_image_l, R.id.pageup_image_r })
	public void onPageUpImageClick(View view) {
		this.turnPageUp();
	}
	
	/**
	 * Both down buttons, left and right, turn the page the same way.
	 */
	@OnClick({ R.id.pagedown_image_l, R.id.pagedown_image_r })
	public void onPageDownImageClick(View view) {
		this.turnPageDown();
	}
	
	/**
	 * 使用音量键进行翻页
	 */
	@Override
	public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
		// Becomes true only when volume paging is on and the key is volume up or down, on either
		// press or release.
		boolean result = false;
		
		int action = event.getAction();
		int keyCode = event.getKeyCode();
		boolean enableVolume = SettingsPrefs.getInstance(this.getApplicationContext()).isPageModeVolume();
		if (enableVolume) {
			
			// 向上向下滚一段
			if (action == KeyEvent.ACTION_DOWN) {
				// Paging happens only on ACTION_DOWN, so holding a key does not also page on
				// release.
				if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
					this.turnPageUp();
				} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
					this.turnPageDown();
				}
			}
			
			// 拦截的按键不发生其他的事件（音量也不进行调节）
			if ((action == KeyEvent.ACTION_UP || action == KeyEvent.ACTION_DOWN)
					&& (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
				// The release is consumed as well as the press, so neither half of the key event
				// reaches the system volume control.
				result = true;
			}
			
		}
		
		// Consumed volume keys return true without calling super; every other event returns
		// whatever super.dispatchKeyEvent returns, so with volume paging off all keys behave
		// normally.
		if (!(enableVolume && result) && !super.dispatchKeyEvent(event)) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * 使用滚动方式进行翻页的方法
	 */
	private void turnPageUp() {
		
		// If the list is empty or the lookup throws, both stay RecyclerView.NO_POSITION and
		// nothing happens.
		int firstItemPosition = RecyclerView.NO_POSITION;
		int firstPerfectItemPosition = RecyclerView.NO_POSITION;
		
		try {
			firstItemPosition = this.layoutManager.findFirstVisibleItemPosition();
			firstPerfectItemPosition = this.layoutManager.findFirstCompletelyVisibleItemPosition();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		
		// Either position being valid means at least one row is laid out.
		if (firstPerfectItemPosition >= 0 || firstItemPosition >= 0) {
			
			// 查找是否已经是第一页了，是的话就查找上一页（如果没有了就提示第一页）
			if (firstPerfectItemPosition == 0 || !this.paragraphRecycler.canScrollVertically(-1)) {
				
				// Same volume, lower order, sorted by order descending, limit 1: for current order
				// 5 with earlier chapters 2, 3 and 4, this returns chapter 4.
				List<?> chapters = DbManager.getInstance().findAll(Selector.from(Chapter.class)
	        			.where("volumeid", "=", chapter.getVolumeID())
	                    .and("corder", "<", chapter.getOrder())
	                    .orderBy("corder", true)
	                    .limit(1));
				
				// No earlier chapter in this volume, so the reader stays here and gets a toast.
				if (chapters.size() == 0) {
					ToastUtil.showToast(this.getApplicationContext(), R.string.activity_content_first_chapter);
				} else {
					// 打开一个新的Activity来显示新的目录
    				Bundle bundle = this.getIntent().getExtras();
    				// The current extras are reused with only "chapter" replaced, so book, volume
    				// and paragraphid carry over to the new screen.
    				bundle.putSerializable("chapter", (Chapter) chapters.get(0));
    				
    				// Finishing first keeps the old chapter's screen off the back stack, so back
    				// leaves reading instead of stepping through chapters.
    				this.finish();
    				ToastUtil.showToast(this.getApplicationContext(), R.string.activity_content_prev_chapter);
    				Navigator.openPageWithExtras(this, ContentActivity.class, bundle);
				}
				
			} else {
				
				// 取出相应的的滚动值
				SettingsPrefs prefs = SettingsPrefs.getInstance(this.getApplicationContext());
				Context context = this.getApplicationContext();
				// One line height (text size plus twice the line space, in dp, converted to px)
				// minus the view height gives a negative scroll of one screen less one line,
				// leaving one line of overlap; for example 18 + 6 * 2 = 30dp, which is 60px at
				// density 2, and with a height of 1200px dy is -1140.
				int dy = UnitUtil.dpToPx(context, prefs.getTextSize() + prefs.getLineSpace() * 2) - this.paragraphRecycler.getHeight();
				
				// 执行滚动
				this.paragraphRecycler.scrollBy(0, dy);
				
				// 保存自动书签
				this.saveAutoMark();
				
			}
		}
		
	}
	
	/**
	 * 使用滚动方式进行翻页的方法
	 */
	private void turnPageDown() {
		
		int lastItemPosition = RecyclerView.NO_POSITION;
		int lastPerfectItemPosition = RecyclerView.NO_POSITION;
		
		try {
			lastItemPosition = this.layoutManager.findLastVisibleItemPosition();
			lastPerfectItemPosition = this.layoutManager.findLastCompletelyVisibleItemPosition();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		
		if (lastPerfectItemPosition >= 0 || lastItemPosition >= 0) {
			
			// 查找是否已经是最后一页了，是的话就查找下一页（如果没有了就提示最后一页）
			if (lastPerfectItemPosition == this.layoutManager.getItemCount() - 1 || !this.paragraphRecycler.canScrollVertically(1)) {
				
				// Same volume, higher order, sorted ascending, limit 1: for current order 5 with
				// later chapters 6 and 7, this returns chapter 6.
				List<?> chapters = DbManager.getInstance().findAll(Selector.from(Chapter.class)
	        			.where("volumeid", "=", chapter.getVolumeID())
	                    .and("corder", ">", chapter.getOrder())
	                    .orderBy("corder", false)
	                    .limit(1));
				
				if (chapters.size() == 0) {
					ToastUtil.showToast(this.getApplicationContext(), R.string.activity_content_last_chapter);
				} else {
					// 打开一个新的Activity来显示新的目录
    				Bundle bundle = this.getIntent().getExtras();
    				bundle.putSerializable("chapter", (Chapter) chapters.get(0));
    				
    				this.finish();
    				ToastUtil.showToast(this.getApplicationContext(), R.string.activity_content_next_chapter);
    				Navigator.openPageWithExtras(this, ContentActivity.class, bundle);
				}
				
			} else {
				
				// 取出相应的的滚动值
				SettingsPrefs prefs = SettingsPrefs.getInstance(this.getApplicationContext());
				Context context = this.getApplicationContext();
				// Mirror of the page-up scroll: a positive scroll of one screen less one line,
				// e.g. 1200 - 60 = 1140px.
				int dy = this.paragraphRecycler.getHeight() - UnitUtil.dpToPx(context, prefs.getTextSize() + prefs.getLineSpace() * 2);
				
				// 执行滚动
				this.paragraphRecycler.scrollBy(0, dy);
				
				// 保存自动书签
				this.saveAutoMark();
				
			}
		}
	}
	
	/**
	 * 浏览记录自动保存
	 */
	final void saveAutoMark() {
		
		// The adapter position of the last fully visible row; it is stored as the paragraph id.
		int lastItemPosition = this.layoutManager.findLastCompletelyVisibleItemPosition();
		// Position 0 and NO_POSITION (-1) both save nothing, so a reader at the very top leaves no
		// mark.
		if (lastItemPosition > 0) {
			
			AutoMark autoMark = new AutoMark();
			autoMark.setUpdateTime(new Date());
			autoMark.setParagraphID(lastItemPosition);
			autoMark.setBookID(book.getBookID());
			autoMark.setVolumeID(volume.getVolumeID());
			autoMark.setChapterID(chapter.getChapterID());
			
			DbManager.getInstance().saveOrUpdate(autoMark);
			
		}
	}
	
	/**
	 * 跳转到自动书签的位置
	 */
	void scrollToAutoMark(int position) {
		// Position 0 counts as having no mark, so the list stays at the top and no toast appears.
		if (position > 0) {
			// The percent is set from the target position before scrolling, not from what ends up
			// on screen.
			this.updatePercentAndTime(position);
			this.paragraphRecycler.scrollToPosition(position);
			ToastUtil.showToast(this.getApplicationContext(), R.string.activity_content_automark);
		}
	}
	
	/**
	 * 在执行完OnCreate以后进行内容的显示
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The loading view stays up until the paragraph callback runs.
		this.showLoadingView();
		
		// 显示百分比和实时时间
		this.updatePercentAndTime(0);
		
		// 显示标题，并加载章节内容
		this.titleTV.setText(this.chapter.getTitle());
		// The ids are copied from volume before they are used to build the cache path and the GET
		// address.
		this.chapter.setBookID(this.volume.getBookID());
		this.chapter.setVolumeID(this.volume.getVolumeID());
		CacheController cacheController = CacheController.getInstance(this.getApplicationContext());
		ParagraphCallBack callback = new ContentCallback(this);
		
		// The check looks for any Cache row of this volume, not of this chapter; limit 1 only
		// tests whether one exists.
		boolean cached = DbManager.getInstance().findAll(Selector.from(Cache.class)
				.where("volumeid", "=", this.chapter.getVolumeID())
				.limit(1)
				.offset(0)).size() > 0;
		if (cached) {
			
			// 从本地缓存读取章节内容，失败时回调空列表
			List<Paragraph> paragraphs = new ArrayList<>();
			try {
				// Reads externalFiles/cache/<bookId>/<volumeId>/content/<chapterId>.json and
				// parses it as a Paragraph array.
				paragraphs = JSON.parseArray(FileUtils.readFileToString(new File(cacheController.context.getExternalFilesDir(null)
						+ "/cache//" + this.chapter.getBookID() + "/" + this.chapter.getVolumeID() + "/content//"
						+ this.chapter.getChapterID() + ".json")), Paragraph.class);
			} catch (Exception exception) {
				exception.printStackTrace();
				// On a read failure both callbacks fire: onError with the message, then
				// onParagraphs with the empty list.
				callback.onError(exception.getMessage());
			} finally {
				// Runs on success as well, delivering the parsed list.
				callback.onParagraphs(paragraphs);
			}
			
		} else {
			
			// 从服务器下载章节内容
			cacheController.sendGet("http://reader.example/download/" + this.chapter.getVolumeID() + "/content/"
					+ this.chapter.getChapterID() + ".json", callback);
			
		}
	}
	
	/**
	 * 更新百分比和实时时间的显示
	 */
	void updatePercentAndTime(int count) {
		// 更新百分比
		if (count <= 0) {
			// Zero and negative counts both show 0%.
			this.percentTV.setText(this.getString(R.string.activity_content_percent, this.percentFormat.format(0)));
		} else {
			// Divides by the last index, so the final row reads 100%; with 101 items, a count of
			// 50 gives 50 / 100 = 0.5, shown as "50.00%".
			float percent = ((float) count / (this.layoutManager.getItemCount() - 1));
			this.percentTV.setText(this.getString(R.string.activity_content_percent, this.percentFormat.format(percent)));
		}

		// 更新时间
		this.timeTV.setText(this.getString(R.string.activity_content_time, CommonUtil.formatDate("HH:mm")));
	}

}
