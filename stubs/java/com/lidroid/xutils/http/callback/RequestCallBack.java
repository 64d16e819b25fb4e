// Replacement for xUtils' RequestCallBack (not served): the callbacks of an HttpUtils request.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Has no onLoading or onCancelled, unlike xUtils' callback.
 */
public abstract class RequestCallBack<T>
{
    /**
     * Runs on the calling thread before the request starts.
     */
    public void onStart()
    {
    }

    /**
     * Runs on the main thread after a 2xx response.
     */
    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    /**
     * Runs on the main thread after an I/O error or a response outside 2xx.
     */
    public abstract void onFailure(HttpException error, String msg);
}
