/*
 * Receives the paragraphs of the chapter open in ContentActivity, calling the base
 * ParagraphCallBack handlers first. An error or an empty list shows the empty view. Otherwise a
 * ParagraphAdapter wired to a ParagraphClickListener is attached to the paragraph recycler, and
 * the view moves to the activity's paragraphId.
 */
package me.cyvenix.view.activity;

import java.util.List;

import me.cyvenix.control.adapter.ParagraphAdapter;
import me.cyvenix.control.cache.ParagraphCallBack;
import me.cyvenix.control.util.ToastUtil;

/**
 * Content callback to process paragraph list.
 * <p/>
 */
final class ContentCallback extends ParagraphCallBack {

    final ContentActivity activity;

    ContentCallback(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String error) {
        super.onError(error);

        activity.showEmptyView();
        ToastUtil.showToastText(activity.getApplicationContext(), error);
    }

    @Override
    public void onParagraphs(final List paragraphs) {
        super.onParagraphs(paragraphs);

        if (paragraphs.size() == 0) {
            activity.showEmptyView();
        } else {
            // Moving to the last read paragraph comes after the adapter is set, because the
            // recycler has no rows to position until then.
            activity.paragraphAdapter = new ParagraphAdapter(activity.getApplicationContext(), activity.volume, paragraphs, new ParagraphClickListener(activity));

            activity.showContentView();

            //创建段落适配器并展示段落
            //Create paragraph adapter and display paragraphs.
            activity.paragraphRecycler.setAdapter(activity.paragraphAdapter);

            //定位到当前阅读的段落
            //Locate to the last read position.
            ContentActivity.position(activity, activity.paragraphId);
        }
    }
}
