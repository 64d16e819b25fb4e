/*
 * Drives the OAuth flow from the login WebView's page loads. When the authorize page finishes, the
 * waiting dialog is hidden. When the redirect page finishes, a "getting user" dialog is shown, the
 * access token is cut out of the URL and the openid is requested through QQAuthOpenIdListener. Any
 * SSL error cancels the load.
 */
package me.cyvenix.view.activity;

import android.net.http.SslError;
import android.support.annotation.NonNull;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.Sora.SLNovel.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.cyvenix.control.cache.CacheController;

/**
 * 自定义WebViewClient
 * 过滤Url捕获accesstoken
 * 获取openid
 */
final class QQAuthWebViewClient extends WebViewClient {
    private final QQAuthActivity activity;

    QQAuthWebViewClient(final QQAuthActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        // Matched by prefix. This page is the login form the user interacts with, so the spinner
        // goes away once it has loaded.
        if (url.startsWith("https://graph.qq.com/oauth2.0/authorize?response_type=token&client_id=YOUR_QQ_APP_ID&redirect_uri=")) {
            activity.progressDialog.hide();
        } else if (url.startsWith("http://reader.example/")) {
            activity.progressDialog.setIndeterminate(true);
            activity.progressDialog.setMessage(activity.getString(R.string.activity_auth_getuser));
            activity.progressDialog.show();
            // The lookbehind returns exactly the 32 word characters that follow access_token=. For
            // example, "...#access_token=" + 32 letters or digits + "&expires_in=..." yields only
            // those 32 characters. A token shorter than 32 characters does not match.
            final Matcher matcher = Pattern.compile("(?<=access_token=)\\w{32}+").matcher(url);
            if (matcher.find()) {
                activity.accessToken = matcher.group();
                CacheController.getInstance(activity.getApplicationContext()).sendGet("https://graph.qq.com/oauth2.0/me?access_token=" + activity.accessToken, new QQAuthOpenIdListener(activity));
            } else {
                // No token found: only a parse-error toast appears, and no openid request is sent.
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_parse), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onReceivedSslError(final WebView view, @NonNull final SslErrorHandler handler, final SslError error) {
        super.onReceivedSslError(view, handler, error);
        // The handler is cancelled, so a page with a certificate error never finishes loading.
        handler.cancel();
    }

}
