package me.cyvenix.view.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Content scroll listener.
 * <p/>
 * It's used to evaluate scroll state.
 */
final class ContentScrollListener extends RecyclerView.OnScrollListener {

    final ContentActivity activity;

    ContentScrollListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Saves the auto mark on every scroll state change, not only when scrolling stops.
        activity.saveAutoMark();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 负责监听手动阅读的时候，更新书签
        // Responsible to listen manual reading process, so it can update the bookmark.
        int position = activity.layoutManager.findLastCompletelyVisibleItemPosition();
        if (position >= 0) {
            //设置书签文字
            ContentActivity.setBookmark(activity, position);
        }
    }
}
