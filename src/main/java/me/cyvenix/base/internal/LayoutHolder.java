/*
 * Switches a frame between its content, an empty placeholder and an animated loading indicator.
 * create wraps a container that holds exactly one child: that child becomes the content, and empty
 * and loading views are inflated and appended after it. Each show method makes one of the three
 * views visible and hides the other two, running the loading animation only while loading shows.
 * If the container is null, a ScrollView, or has other than one child, no views are captured and
 * every show method does nothing.
 */
package me.cyvenix.base.internal;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

public class LayoutHolder {

    private FrameLayout container;

    private View contentView;
    private View emptyView;
    private View loadingView;

    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;

    public static synchronized LayoutHolder create(FrameLayout container) {
        LayoutHolder holder = new LayoutHolder();
        holder.container = container;
        // A ScrollView accepts only one direct child, so adding the two placeholders to it would
        // fail.
        if (container != null && !(container instanceof ScrollView)) {
            if (container.getChildCount() == 1) {
                holder.contentView = container.getChildAt(0);
                holder.emptyView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_empty_holder, container, false);
                holder.loadingView = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_loading_holder, container, false);
                // Added after the content, so in the frame the placeholders draw on top of it.
                holder.container.addView(holder.emptyView);
                holder.container.addView(holder.loadingView);
                holder.loadingImage = ButterKnife.findById(holder.loadingView, R.id.loading_image);
                // The loading image's drawable must be an AnimationDrawable or this cast throws.
                holder.loadingAnimation = (AnimationDrawable) holder.loadingImage.getDrawable();
            }
        }
        return holder;
    }

    public final void showEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (loadingView != null) {
            // Safe to reach only because loadingView and loadingAnimation are set together in
            // create.
            loadingAnimation.stop();
            loadingView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    public final void showLoading() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingAnimation.start();
            loadingView.setVisibility(View.VISIBLE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    public final void showContent() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingAnimation.stop();
            loadingView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

}
