/*
 * Shows one illustration in a zoomable PhotoView. setupStateViews reads the "page" and "chapter"
 * extras. onPostCreate then builds the image location from the chapter and the page's first line
 * and loads it from the network or from a local file. ExtCallback switches the state view when
 * loading ends. The save and rotate buttons are handled in the view binder.
 */
package me.cyvenix.view.activity;

import android.os.Bundle;

import butterknife.InjectView;

import com.Sora.SLNovel.R;
import com.squareup.picasso.Callback;

import java.io.File;

import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.helper.ImageHelper;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.model.api.ApiHelper;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.Page;

import uk.co.senab.photoview.PhotoView;

/**
 * 描述：插图界面
 */

public class IllustrationActivity extends BaseActivity {

    //--------------------------------------------------------------------------------
    // 属性
    //--------------------------------------------------------------------------------
    @InjectView(R.id.illustration_photoview)
    public PhotoView illustrationPhotoView;

    //--------------------------------------------------------------------------------
    // 成员变量
    //--------------------------------------------------------------------------------
    private Page page;
    private Chapter chapter;

    //--------------------------------------------------------------------------------
    // 生命周期方法
    //--------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 间接调用
        super.onCreate(savedInstanceState);

        // 设置布局
        setContentView(R.layout.activity_illustration);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {

        // 间接调用
        super.onPostCreate(savedInstanceState);

        // 显示加载菊花
        showLoadingView();

        // 加载图片
        String url = ApiHelper.getChapterUrl(chapter, page.getLines().get(0));
        // A location starting with "http" is fetched as a URL, and anything else is opened as a
        // path to a local file.
        if (url.startsWith("http")) {

            ImageHelper.getInstance(getApplicationContext()).load(url, illustrationPhotoView,
                    new ExtCallback());
        } else {

            ImageHelper.getInstance(getApplicationContext()).load(new File(url), illustrationPhotoView,
                    new ExtCallback());
        }
    }

    @Override
    protected final void setupStateViews(Bundle savedInstanceState) {

        // 初始化布局容器
        super.setupStateViews(savedInstanceState);

        // 恢复 Intent
        page = (Page) getIntent().getExtras().getSerializable("page");
        // Both extras are read from the starting intent and must be present for onPostCreate to
        // build the image location.
        chapter = (Chapter) getIntent().getExtras().getSerializable("chapter");
    }

    //--------------------------------------------------------------------------------
    // 加载回调
    //--------------------------------------------------------------------------------
    class ExtCallback implements Callback {

        /**
         * Replaces the loading view with the content only once the image is in place.
         */
        @Override
        public void onSuccess() {

            showContentView();
        }

        @Override
        public void onError() {

            // On error a toast is shown over the empty view.
            showEmptyView();
            ToastUtil.showToastText(getApplicationContext(), getString(R.string.activity_content_image_error));
        }
    }
}
