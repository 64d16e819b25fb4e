/*
 * First step of the favourites download, run when the confirmation dialog is answered. It requests
 * the user's book id with the stored owner id and token, and hands the answer to BookIdCallback.
 */
package me.cyvenix.view.fragment;

import android.content.DialogInterface;

import me.cyvenix.control.cache.CacheController;
import me.cyvenix.model.prefs.OwnerPrefs;

/**
 * 下载确认事件
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final AccountPreferenceFragment owner;

    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    DownloadConfirmListener(AccountPreferenceFragment owner) {
        this.owner = owner;
    }

    /**
     * The id and token are read from OwnerPrefs at click time, so the request uses the values
     * stored then.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 请求书籍id
        CacheController.getInstance(owner.getActivity().getApplicationContext()).sendGet("http://api.example/haru/GetCol2/" + OwnerPrefs.getInstance(owner.getActivity().getApplicationContext()).getOwnerId() + "/" + OwnerPrefs.getInstance(owner.getActivity().getApplicationContext()).getOwnerToken(), new BookIdCallback(owner));
    }
}
