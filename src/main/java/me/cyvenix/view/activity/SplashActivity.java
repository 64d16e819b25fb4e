/*
 * Prepares storage at launch and, two seconds later, hands control to SplashJumpTask.
 * setupStateViews creates the cache directory and .nomedia files in the external files and cache
 * folders. It sets hasLegacyBooks when an older UserBook.db exists and the obsolete.mark file
 * beside it does not.
 */
package me.cyvenix.view.activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.Sora.SLNovel.R;

import java.io.File;

import me.cyvenix.base.BaseActivity;

/**
 * 开场画面
 *
 */
public class SplashActivity extends BaseActivity {
	
	boolean hasLegacyBooks = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
	}
	
	@Override
	protected final void setupStateViews(Bundle savedInstanceState) {
		super.setupStateViews(savedInstanceState);
		
		// 创建缓存目录和".nomedia"文件隐藏多媒体检索
		File dirFile = new File(this.getExternalFilesDir(null) + "/cache/");
		File cacheFile = new File(this.getExternalCacheDir() + "/.nomedia");
		File nomediaFile = new File(this.getExternalFilesDir(null) + "/.nomedia");
		try {
			// mkdirs and createNewFile return false rather than throw when the target already
			// exists, so repeat launches do not toast; other failures show their message.
			dirFile.mkdirs();
			nomediaFile.createNewFile();
			cacheFile.createNewFile();
			
		} catch (Exception exception) {
			exception.printStackTrace();
			Toast.makeText(this.getApplicationContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
		}
		
		// 检查是否有需要导入的老版本书籍
		File sdRootFile = Environment.getExternalStorageDirectory();
		File userBookFile = new File(sdRootFile + "/Android/file/com.Sora.SLNovel/UserBooks/UserBook.db");
		File obsoleteMarkFile = new File(sdRootFile + "/Android/file/com.Sora.SLNovel/UserBooks/obsolete.mark");
		this.hasLegacyBooks = userBookFile.exists() && !obsoleteMarkFile.exists();
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Posting on the decor view runs the task on the UI thread after 2000 ms.
		this.getWindow().getDecorView().postDelayed(new SplashJumpTask(this), 2000);
	}
	
}
