/*
 * Hosts the settings screen. onCreate sets the layout, and onPostCreate then places a new settings
 * fragment into its holder view, once creation has finished.
 */
package me.cyvenix.view.activity;

import android.os.Bundle;

import com.Sora.SLNovel.R;

import me.cyvenix.base.BaseActivity;
import me.cyvenix.view.fragment.SettingsFragment;

public class SettingActivity extends BaseActivity {
	// 状态控制 //
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getFragmentManager().beginTransaction()
				.replace(R.id.holder, SettingsFragment.newInstance())
				.commit();
	}

	@Override
	protected final void setupStateViews(Bundle savedInstanceState) {
		super.setupStateViews(savedInstanceState);
		// getActionBar is null under a theme without an action bar, so the up arrow is set only
		// when one exists.
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setDisplayShowHomeEnabled(false);
		}
	}
}
