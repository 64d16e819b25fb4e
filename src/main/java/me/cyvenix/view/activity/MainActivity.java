/*
 * Hosts four pages in a ViewPager, switched by four tab buttons, and exits only when back is
 * pressed twice within two seconds. setupStateViews installs MainPagerAdapter and a
 * MainPageChangeListener that is given this activity, then starts an update check. onBackPressed
 * keeps the time of the last press in lastBackPressTime and, on a quick second press, sends the
 * exit broadcast.
 */
package me.cyvenix.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.update.UmengUpdateAgent;

import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.adapter.MainPagerAdapter;

/**
 * 主界面, 相当于一个容器，承载四个主页面<br>
 * 通过ViewPage进行页面的中转
 *
 */
public class MainActivity extends BaseActivity {
	
	/**
	 * Position of the page last selected; -1 until a page is selected.
	 */
	long selectedPage = -1;
	/**
	 * -1 means back has not been pressed yet.
	 */
	long lastBackPressTime = -1;
	
	// 布局画面
	@ViewInject(R.id.main_pager) ViewPager mainPager; 
	
	// 四个主要Tab按钮
	@ViewInject(R.id.cate_tab) FrameLayout cateTab; 
	@ViewInject(R.id.spec_tab) FrameLayout specTab;
	@ViewInject(R.id.favo_tab) FrameLayout favoTab;
	@ViewInject(R.id.more_tab) FrameLayout moreTab;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}
	
	@OnClick({ R.id.cate_tab })
	public void onCateTabClick(View view) {
		// Tab to page mapping: spec 0, favo 1, cate 2, more 3. These must match the order in
		// MainPagerAdapter.
		this.mainPager.setCurrentItem(2);
	}
	
	@OnClick({ R.id.spec_tab })
	public void onSpecTabClick(View view) {
		this.mainPager.setCurrentItem(0);
	}

	@OnClick({ R.id.favo_tab })
	public void onFavoTabClick(View view) {
		this.mainPager.setCurrentItem(1);
	}

	@OnClick({ R.id.more_tab })
	public void onMoreTabClick(View view) {
		this.mainPager.setCurrentItem(3);
	}
	
	/**
	 * 初始化页面
	 */
	@Override
	protected final void setupStateViews(Bundle savedInstanceState) {
		super.setupStateViews(savedInstanceState);

		// 设置多页面
		this.mainPager.setAdapter(new MainPagerAdapter(getApplicationContext(), getFragmentManager()));
		this.mainPager.setOnPageChangeListener(new MainPageChangeListener(this));

		// 非Wi-Fi下也提示更新，并关闭增量更新
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setDeltaUpdate(false);
		
		// 检查更新
		UmengUpdateAgent.update(this.getApplicationContext());
	}
	
	// 两秒内连按两次返回键才退出
	@Override
    public void onBackPressed() {
		// A first press, or one 2000 ms or more after the previous press, restarts the window; for
		// example, presses at 10,000 and 11,500 ms are 1,500 ms apart and exit, while a second
		// press at 12,500 ms only shows the toast again.
		if (lastBackPressTime == -1 || ((System.currentTimeMillis() - lastBackPressTime) >= 2000)) {
			this.lastBackPressTime = System.currentTimeMillis();
			Toast.makeText(this.getApplicationContext(), this.getString(R.string.activity_main_exit), Toast.LENGTH_SHORT).show();
		} else {
			// Exits through the broadcast rather than finish().
			this.sendExitBroadcast();
		}
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
}
