/*
 * Base for the app's activities. It injects views after each setContentView and overlays empty and
 * loading placeholders on the single content view. It also reports pause and resume to
 * MobclickAgent, and lets any activity close the others through a local exit broadcast. The exit
 * receiver is registered in onResume and removed in onPause, so only activities between those
 * calls receive the broadcast.
 */
package me.cyvenix.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;

public abstract class BaseActivity extends Activity
{
    private LocalBroadcastManager broadcastManager;
    private IntentFilter exitFilter;
    /**
     * onCreate replaces this receiver with an ExitBroadcastReceiver. Both kinds finish this
     * activity.
     */
    private BroadcastReceiver exitReceiver= new ExitReceiver(this);
    
    FrameLayout defaultContainer, customContainer;

    private View emptyView;
    private View loadingView;
    private View contentView;
    
    public final void sendExitBroadcast()
    {
        // broadcastManager is set in onCreate, so this works only after it.
        this.broadcastManager.sendBroadcast(new Intent("ACTION_EXIT_APPLICATION"));
    }

    /**
     * Runs from onPostCreate, after the subclass has set its layout. ScrollView is excluded
     * because it is a FrameLayout that takes only one child. If the root is not a FrameLayout, or
     * has other than one child, the three view fields stay null. The show methods then do nothing.
     */
    protected void setupStateViews(Bundle savedInstanceState)
    {
        View rootView = findViewById(android.R.id.content);
        
        if (!(rootView instanceof FrameLayout) || rootView instanceof ScrollView)
        {
            return;
        }
        
        FrameLayout frameHolder = (FrameLayout)rootView;
        int childCount = frameHolder.getChildCount();
        
        // After a first run the root holds three children, so a repeated call adds no second set
        // of placeholders.
        if (childCount == 1)
        {
            contentView = frameHolder.getChildAt(0);

            emptyView = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.widget_empty_holder, frameHolder, false);

            loadingView = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.widget_loading_holder, frameHolder, false);

            // Added after the content, so they draw above it in the FrameLayout. Their starting
            // visibility comes from their layouts.
            frameHolder.addView(emptyView);
            frameHolder.addView(loadingView);
        }
    }

    /**
     * The null checks let these methods run even when setupStateViews found no suitable root.
     */
    public final void showEmptyView()
    {
        if (emptyView != null)
            emptyView.setVisibility(View.VISIBLE);
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
        if (contentView != null)
            contentView.setVisibility(View.GONE);
    }

    public final void showLoadingView()
    {
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
        if (contentView != null)
            contentView.setVisibility(View.GONE);
    }

    public final void showContentView()
    {
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
        if (contentView != null)
            contentView.setVisibility(View.VISIBLE);
    }
    
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        this.exitFilter = new IntentFilter("ACTION_EXIT_APPLICATION");
        this.exitReceiver = new ExitBroadcastReceiver(this);
        this.broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handle = false;
        int itemId = item.getItemId();

        switch (itemId)
        {
            // The action bar's home or up button behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                handle = true;
                break;
            default:
                handle = super.onOptionsItemSelected(item);
        }
        return handle;
    }

    @Override protected void onPause()
    {
        super.onPause();
        
        MobclickAgent.onPause(getApplicationContext());
        // Balances the registration in onResume, so the receiver is never registered twice.
        this.broadcastManager.unregisterReceiver(this.exitReceiver);
    }

    @Override protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        this.setupStateViews(savedInstanceState);
    }

    @Override protected void onResume()
    {
        super.onResume();
        
        MobclickAgent.onResume(getApplicationContext());
        this.broadcastManager.registerReceiver(this.exitReceiver, this.exitFilter);
    }

    @Override public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Both injectors look up views by id in the layout, so they must run after it is set.
        ViewUtils.inject(this);
        ButterKnife.inject(this);
    }

    @Override public void setContentView(View view)
    {
        super.setContentView(view);
        ViewUtils.inject(this);
        ButterKnife.inject(this);
    }

    @Override public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        ViewUtils.inject(this);
        ButterKnife.inject(this);
    }
}
