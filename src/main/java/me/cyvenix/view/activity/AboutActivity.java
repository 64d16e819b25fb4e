/*
 * Shows an about screen listing the app's version code and name followed by fixed group, home page
 * and contact strings. setupStateViews builds infoList from the package manager and formatted
 * string resources. onPostCreate then binds that list to the injected ListView through an
 * AboutAdapter, so the list has to exist by then.
 */
package me.cyvenix.view.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.adapter.AboutAdapter;

public class AboutActivity extends BaseActivity {
	@ViewInject(R.id.about_list)
	ListView aboutList;

	/**
	 * Raw list of formatted strings. It is created before the package lookup, so a failed lookup
	 * leaves it holding only the entries added before the failure.
	 */
	private List infoList;

	// 状态控制 //
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		aboutList.setAdapter(new AboutAdapter(getApplicationContext(), infoList));
	}

	@Override
	protected final void setupStateViews(Bundle savedInstanceState) {
		super.setupStateViews(savedInstanceState);
		infoList = new ArrayList<Object>();
		try {
			PackageInfo pkgf = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			infoList.add(getString(R.string.activity_about_code,
					pkgf.versionCode));
			infoList.add(getString(R.string.activity_about_name,
					pkgf.versionName));
			infoList.add(getString(R.string.activity_about_qqgroup,
					"123456789"));
			infoList.add(getString(R.string.activity_about_home,
					"http://novel.example"));
			infoList.add(getString(R.string.activity_about_contact,
					"contact@novel.example"));
		} catch (Exception e) {
			// A failure to read the package info is reported in a short toast rather than ending
			// the activity, and the screen still opens.
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), e.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
		// The action bar can be absent depending on the theme. When present, it shows the up arrow
		// without the app icon.
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setDisplayShowHomeEnabled(false);
		}
	}
}
