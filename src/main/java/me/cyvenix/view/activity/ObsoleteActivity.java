package me.cyvenix.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;

import me.cyvenix.base.BaseActivity;

/**
 * APP更新提示界面（HOLD住用户的书籍）
 *
 */
public class ObsoleteActivity extends BaseActivity {

	File userBookFile;
	File obsoleteMarkFile;
	
	boolean importDone;
	@ViewInject(R.id.msg_text) TextView messageText;
	
	// Shows the given message on the UI thread.
	static void setText(ObsoleteActivity activity, String text) {
		activity.postMessage(text);
	}
	
	// Reports a failed import on the UI thread.
	static void onImportFailed(ObsoleteActivity activity) {
		activity.postFail();
	}
	
	// Reports a finished import on the UI thread.
	static void onImportFinished(ObsoleteActivity activity) {
		activity.postDone();
	}
	
	// Records that every book has been imported.
	static void onBooksImported(ObsoleteActivity activity) {
		activity.importDone = true;
	}
	
	// Exposes the given activity as an Activity.
	static Activity getActivity(ObsoleteActivity activity) {
		return activity;
	}
	
	// Exposes the given activity as an Activity.
	static Activity getContext(ObsoleteActivity activity) {
		return activity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_obsolete);
	}
	
	/**
	 * 初始化页面数据
	 */
	@Override
	protected final void setupStateViews(Bundle savedInstanceState) {
		super.setupStateViews(savedInstanceState);

		// These paths must match the ones SplashActivity checks when deciding whether this import
		// screen is needed.
		this.userBookFile = new File(Environment.getExternalStorageDirectory() + "/Android/file/com.Sora.SLNovel/UserBooks/UserBook.db");
		this.obsoleteMarkFile = new File(Environment.getExternalStorageDirectory() + "/Android/file/com.Sora.SLNovel/UserBooks/obsolete.mark");
	}

	/**
	 * 在界面线程上显示消息
	 */
	void postMessage(String message) {
		// The import runs on a background thread, so view updates are posted to the UI thread
		// through the decor view.
		this.getWindow().getDecorView().post(new SetTextRunnable(this, message));
	}

	/**
	 * 在界面线程上执行导入完成的任务
	 */
	void postDone() {
		this.getWindow().getDecorView().post(new ObsoleteSuccessRunnable(this));
	}

	/**
	 * 在界面线程上执行导入失败的任务
	 */
	void postFail() {
		this.getWindow().getDecorView().post(new ObsoleteErrorRunnable(this));
	}

	/**
	 * Back is swallowed so the user cannot leave before the import finishes or fails.
	 */
	@Override
	public void onBackPressed() {
		// 不可以点击返回键
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
		// 启动导入书籍线程
		new Thread(new ObsoleteImportRunnable(this)).start();
	}
	
}
