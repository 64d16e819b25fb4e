/*
 * Hosts the account preferences screen. onPostCreate fills the layout's holder container with a
 * new AccountPreferenceFragment, and setupStateViews turns on up navigation in the action bar.
 */
package me.cyvenix.view.activity;

import android.os.Bundle;

import com.Sora.SLNovel.R;

import me.cyvenix.base.BaseActivity;
import me.cyvenix.view.fragment.AccountPreferenceFragment;

public class AccountActivity extends BaseActivity {
	// 状态控制 //
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Replace rather than add, so the holder keeps a single fragment even when this runs again
		// after the activity is recreated.
		getFragmentManager().beginTransaction()
				.replace(R.id.holder, AccountPreferenceFragment.newInstance())
				.commit();
	}

	@Override
	protected final void setupStateViews(Bundle savedInstanceState) {
		super.setupStateViews(savedInstanceState);
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setDisplayShowHomeEnabled(false);
		}
	}
}
