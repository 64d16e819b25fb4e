/*
 * Shows one illustration page as an image view inside the inflated widget layout, on a day or
 * night background. LoadImageTask turns the page's first line into a URL or file path and hands it
 * to ImageHelper with an ExtCallback. On success the callback resizes the image view to the
 * picture's aspect ratio; on failure it shows a toast.
 */
package me.cyvenix.module.content;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;
import com.squareup.picasso.Callback;

import java.io.File;

import me.cyvenix.control.helper.ImageHelper;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.control.util.ViewUtil;
import me.cyvenix.model.api.ApiHelper;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.Page;
import me.cyvenix.model.sp.SettingSP;

public class IllustrationView extends FrameLayout {

    public IllustrationView(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.widget_illustration_view, this, true);

        SettingSP settingSP = SettingSP.getInstance(context);
        int contentBackgroundResId = settingSP.isNightMode() ? R.drawable.content_night_bg : R.drawable.content_day_bg;
        this.setBackgroundResource(contentBackgroundResId);

        // Binding must follow the inflate, since image_view exists only once the layout is
        // attached to this view.
        ButterKnife.inject(this);
    }

    @InjectView(R.id.image_view)
    public ImageView imageView;

    // loads the page's image from the network or from a local file
    static class LoadImageTask implements Runnable {

        LoadImageTask(IllustrationView illustrationView, Chapter chapter, Page page) {
            this.view = illustrationView;
            this.chapter = chapter;
            this.page = page;
        }

        private final IllustrationView view;
        private final Chapter chapter;
        private final Page page;

        @Override
        public void run() {

            // PaginateTask gives each image page a single line that holds the reference, so an
            // empty line list throws here.
            String line = page.getLines().get(0);
            String url = ApiHelper.getChapterUrl(chapter, line);
            // Anything that starts with http is fetched from the network; everything else is read
            // as a local file path.
            if (url.startsWith("http")) {
                ImageHelper.getInstance(view.getContext()).
                        load(url, view.imageView, view.new ExtCallback());
            } else {
                ImageHelper.getInstance(view.getContext()).
                        load(new File(url), view.imageView, view.new ExtCallback());
            }

        }
    }

    private class ExtCallback implements Callback {
        @Override
        public final void onSuccess() {
            int layoutWidth = imageView.getWidth();

            Drawable sourceDrawable = imageView.getDrawable();
            // Float division of the drawable's minimum width by its minimum height: 600 by 900
            // gives about 0.67. A zero height yields Infinity or NaN rather than an exception.
            float ratio = (float) sourceDrawable.getMinimumWidth() / (float) sourceDrawable.getMinimumHeight();
            ViewUtil.setHeightByRatio(imageView, layoutWidth, ratio);
        }

        @Override
        public final void onError() {
            ToastUtil.showToastText(getContext(), getContext().getString(R.string.activity_illustration_error));
        }
    }

}
