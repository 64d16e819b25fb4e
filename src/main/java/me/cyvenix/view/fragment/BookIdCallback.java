/*
 * Second step of the favourites download. It receives the book id string, shows a loading dialog
 * while that request runs, and chains a book-list request. The dialog is stored on the account
 * fragment because FavouriteSaveCallback, the next step, dismisses it.
 */
package me.cyvenix.view.fragment;

import android.app.ProgressDialog;

import com.Sora.SLNovel.R;

import me.cyvenix.control.cache.CacheController;
import me.cyvenix.control.cache.ResultCallBack;
import me.cyvenix.control.util.ToastUtil;

/**
 * 书籍id回调
 */
final class BookIdCallback extends ResultCallBack {
    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    BookIdCallback(AccountPreferenceFragment owner) {
        this.owner = owner;
    }

    private final AccountPreferenceFragment owner;

    /**
     * The received string is added unchanged as the id parameter, so an empty string still sends a
     * request with an empty id.
     */
    @Override
    public void onData(final String data) {
        super.onData(data);

        // 建立连接获取书籍列表
        CacheController.getInstance(owner.getActivity().getApplicationContext()).sendGet("http://api.example:9001/?m=Novel&a=Get&id=" + data, new FavouriteSaveCallback(owner));
    }

    @Override
    public void onError(String message) {
        super.onError(message);

        // On failure the chain stops here, so the dialog opened in onStart must be closed here.
        owner.progressDialog.dismiss();
        ToastUtil.showToastText(owner.getActivity().getApplicationContext(), message);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog is kept on the owner, not locally, because a later callback in the chain
        // dismisses it.
        owner.progressDialog = new ProgressDialog(owner.getActivity());
        owner.progressDialog.setIndeterminate(true);
        owner.progressDialog.setMessage(owner.getString(R.string.common_loading));
        owner.progressDialog.show();
    }
}
