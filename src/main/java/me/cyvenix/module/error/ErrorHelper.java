/*
 * Turns an exception into a short user-facing toast of the form code, full-width comma, message.
 * The numeric code is fixed by the exception's type, with -1 as the fallback.
 */
package me.cyvenix.module.error;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.module.error.exception.BadRequestException;
import me.cyvenix.module.error.exception.NoDataException;
import me.cyvenix.module.error.exception.PermissionDeniedException;
import me.cyvenix.module.error.exception.TimeOutException;
import me.cyvenix.module.error.exception.UnknownException;

public class ErrorHelper {
    /**
     * The exception must not be null: null matches no branch, and the call to getMessage then
     * fails. Being static synchronized, calls from several threads build their toasts one at a
     * time.
     */
    public static synchronized void showError(Context context, Exception exception) {
        if (exception instanceof UnknownException) {
            ToastUtil.showToastText(context, "-1，" + exception.getMessage());
        } else if (exception instanceof NoDataException) {
            ToastUtil.showToastText(context, "1001，" + exception.getMessage());
        } else if (exception instanceof BadRequestException) {
            ToastUtil.showToastText(context, "1002，" + exception.getMessage());
        } else if (exception instanceof PermissionDeniedException) {
            ToastUtil.showToastText(context, "1003，" + exception.getMessage());
        } else if (exception instanceof TimeOutException) {
            ToastUtil.showToastText(context, "1004，" + exception.getMessage());
        } else if (exception instanceof ServerError) {
            ToastUtil.showToastText(context, "601，" + exception.getMessage());
        } else if (exception instanceof NoConnectionError) {
            ToastUtil.showToastText(context, "602，" + exception.getMessage());
        } else if (exception instanceof NetworkError) {
            ToastUtil.showToastText(context, "603，" + exception.getMessage());
        } else if (exception instanceof ParseError) {
            ToastUtil.showToastText(context, "604，" + exception.getMessage());
        } else if (exception instanceof TimeoutError) {
            ToastUtil.showToastText(context, "605，" + exception.getMessage());
        } else {
            // Any other type, including a plain IOException from the downloader, is shown with -1
            // just like UnknownException.
            ToastUtil.showToastText(context, "-1，" + exception.getMessage());
        }
    }
}
