/*
 * Final step of the OAuth login for a QQAuthActivity. A user returned by the backend is saved to
 * OwnerPrefs as id, token and avatar, and the activity closes with a success toast. An error is
 * only shown as a toast. onComplete hides the progress dialog that QQAuthWebViewClient shows while
 * the user is being fetched.
 */
package me.cyvenix.view.activity;

import android.widget.Toast;

import com.Sora.SLNovel.R;

import me.cyvenix.control.cache.UserCallBack;
import me.cyvenix.model.bean.User;
import me.cyvenix.model.prefs.OwnerPrefs;

/**
 * 监听登录时服务器返回的user
 */
final class QQAuthLoginCallback extends UserCallBack {
    private final QQAuthActivity activity;

    QQAuthLoginCallback(final QQAuthActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        super.onComplete();
        activity.progressDialog.hide();
    }

    @Override
    public final void onError(final String message) {
        super.onError(message);
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onUser(final User user) {
        super.onUser(user);
        // 存储到prefs中
        OwnerPrefs.getInstance(activity.getApplicationContext()).preferences.edit().putInt("ownerid", user.getUserId()).apply();
        OwnerPrefs.getInstance(activity.getApplicationContext()).preferences.edit().putString("ownertoken", user.getToken()).apply();
        OwnerPrefs.getInstance(activity.getApplicationContext()).preferences.edit().putString("owneravater", user.getAvatar()).apply();
        // finish() runs before onBackPressed(), so the activity is already marked finishing when
        // the back action is dispatched.
        activity.finish();
        activity.onBackPressed();
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.activity_auth_success), Toast.LENGTH_SHORT).show();
    }

}
