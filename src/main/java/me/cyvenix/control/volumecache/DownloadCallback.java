/*
 * After each download completes, moves the cacher to the next resource; on error it only reports
 * the message, so the remaining downloads do not run.
 */
package me.cyvenix.control.volumecache;

import me.cyvenix.control.cache.EmptyCallBack;

final class DownloadCallback extends EmptyCallBack {

    final VolumeCacher owner;

    DownloadCallback(VolumeCacher cacher) {
        owner = cacher;
    }

    @Override
    public final void onError(String info) {
        owner.listener.showMessage(info);
    }

    @Override
    public final void onComplete() {
        // 从0开始记数 0-[total-1] 结束
        owner.index++;

        VolumeCacher.downloadNext(owner);
    }

}
