/*
 * Runs an OAuth token login in a WebView. onPostCreate shows an indeterminate progress dialog and
 * loads the authorize address with the callback address appended as the redirect target. A
 * QQAuthWebViewClient, given this activity, handles the pages that follow. onPause dismisses the
 * dialog.
 */
package me.cyvenix.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.view.annotation.ViewInject;

import me.cyvenix.base.BaseActivity;

public class QQAuthActivity extends BaseActivity {
	
	@ViewInject(R.id.oauth_web) WebView webView;
	private final String siteUrl = "http://reader.example/";
	/**
	 * With response_type=token the token comes back in the redirect's fragment, after the trailing
	 * "#".
	 */
	private final String callbackUrl = "http://reader.example/OAuth/tt_callback.html?#";
	private final String meUrl = "https://graph.qq.com/oauth2.0/me?access_token=";
	private final String authorizeUrl = "https://graph.qq.com/oauth2.0/authorize?response_type=token&client_id=YOUR_QQ_APP_ID&redirect_uri=";
	ProgressDialog progressDialog;
	String accessToken;
	String openId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qqoauth);
	}
	
	@Override
	protected final void setupStateViews(Bundle savedInstanceState) {
		super.setupStateViews(savedInstanceState);
		
		// 初始化对话框
		this.progressDialog = new ProgressDialog(this);
		
		// 注册回调函数
		this.webView.setWebViewClient(new QQAuthWebViewClient(this));
		// JavaScript is enabled for the pages loaded in this WebView.
		this.webView.getSettings().setJavaScriptEnabled(true);
		
		// 在actionbar加上返回按钮
		if (this.getActionBar() != null) {
			this.getActionBar().setDisplayHomeAsUpEnabled(true);
			this.getActionBar().setDisplayShowHomeEnabled(false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The null check covers a pause before setupStateViews has created the dialog.
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
		// 显示对话框
		this.progressDialog.setIndeterminate(true);
		this.progressDialog.setMessage(this.getString(R.string.activity_auth_loading));
		this.progressDialog.show();
		
		// 加载登录页面
		this.webView.loadUrl(this.authorizeUrl + this.callbackUrl);
	}
	
}
