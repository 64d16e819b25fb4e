/*
 * Follows an upload request from the account page. It shows an indeterminate loading dialog when
 * the request starts, a success toast when data arrives and the error message on failure. The
 * dialog is closed in onComplete.
 */
package me.cyvenix.view.fragment;

import android.app.ProgressDialog;

import com.Sora.SLNovel.R;

import me.cyvenix.control.cache.ResultCallBack;
import me.cyvenix.control.util.ToastUtil;

/**
 * 上传回调
 */
final class UploadCallback extends ResultCallBack {
    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    UploadCallback(AccountPreferenceFragment owner) {
        this.owner = owner;
    }

    private final AccountPreferenceFragment owner;

    @Override
    public void onData(final String data) {
        // The returned data isn't read, so any data counts as success.
        super.onData(data);

        ToastUtil.showToast(owner.getActivity().getApplicationContext(), R.string.activity_account_upload_success);
    }

    @Override
    public void onError(String message) {
        super.onError(message);

        ToastUtil.showToastText(owner.getActivity().getApplicationContext(), message);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog goes in the owner's progressDialog field, the same field the download chain
        // uses, so that onComplete here can close it.
        owner.progressDialog = new ProgressDialog(owner.getActivity());
        owner.progressDialog.setIndeterminate(true);
        owner.progressDialog.setMessage(owner.getString(R.string.common_loading));
        owner.progressDialog.show();
    }

    @Override
    public void onComplete() {
        super.onComplete();

        owner.progressDialog.dismiss();
    }
}
