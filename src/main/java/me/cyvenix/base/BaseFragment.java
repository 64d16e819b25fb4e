/*
 * Gives fragments the same empty and loading overlay as BaseActivity. It is set up in
 * onActivityCreated, once the fragment's view exists. xUtils first injects annotated fields
 * against that root view, and the overlay is added only when the root is a non-scrolling
 * FrameLayout with exactly one child.
 */
package me.cyvenix.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public abstract class BaseFragment extends Fragment
{
    /**
     * Injected by id, then replaced by the root's single child when the overlay is set up.
     */
    @ViewInject(R.id.content)
    public View contentHolder;

    public View emptyView;
    public View loadingView;

    protected void setupStateViews(Bundle savedInstanceState)
    {
        ViewUtils.inject(this, this.getView());

        if (!(this.getView() instanceof FrameLayout) || this.getView() instanceof ScrollView)
        {
            return;
        }

        FrameLayout frameHolder = (FrameLayout)this.getView();
        int childCount = frameHolder.getChildCount();

        if (childCount == 1)
        {
            this.contentHolder = frameHolder.getChildAt(0);

            // Inflating with a null parent drops the layout parameters of the layouts' root views.
            // addView then gives them the FrameLayout defaults.
            emptyView = LayoutInflater.from(this.getActivity().getApplicationContext())
                    .inflate(R.layout.widget_empty_holder, null);
            loadingView = LayoutInflater.from(this.getActivity().getApplicationContext())
                    .inflate(R.layout.widget_loading_holder, null);

            frameHolder.addView(emptyView);
            frameHolder.addView(loadingView);
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        this.setupStateViews(savedInstanceState);
    }
}
