/*
 * Handles requests whose reply body does not matter: a success triggers onComplete, and a failure
 * passes the exception message to onError. Unlike the result callbacks, onError here does not also
 * call onComplete.
 */
package me.cyvenix.control.cache;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 空回调，不解析返回内容
 */
public class EmptyCallBack extends RequestCallBack {

    /**
     * 完成
     */
    public void onComplete() {

    }

    /**
     * 出错
     */
    public void onError(String error) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(HttpException e, String s) {
        onError(e.getMessage());
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        onComplete();
    }

}
