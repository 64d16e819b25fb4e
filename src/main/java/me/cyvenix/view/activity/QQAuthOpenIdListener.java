/*
 * Middle step of the OAuth login. When the provider returns the openid, it is stored on the
 * activity. The backend is then asked to log in with the access token and openid, and its reply
 * goes to QQAuthLoginCallback.
 */
package me.cyvenix.view.activity;

import android.widget.Toast;

import me.cyvenix.control.cache.CacheController;
import me.cyvenix.control.cache.OpenIdCallBack;

/**
 * 监听腾讯返回的OpenId
 */
final class QQAuthOpenIdListener extends OpenIdCallBack {
    private final QQAuthActivity activity;

    QQAuthOpenIdListener(final QQAuthActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onError(final String message) {
        super.onError(message);
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onOpenId(final String openid) {
        super.onOpenId(openid);
        // Set before the request because the login URL is built from activity.openId.
        // activity.accessToken must already hold the token captured by QQAuthWebViewClient.
        activity.openId = openid;
        CacheController.getInstance(activity.getApplicationContext()).sendGet("http://novel-api.example/haru/LoginByOAuth/qq/" + activity.accessToken + "/" + activity.openId, new QQAuthLoginCallback(activity));
    }

}
