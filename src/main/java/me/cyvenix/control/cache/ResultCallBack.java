/*
 * Base for replies wrapped as a JSON object with a Code number and a Data string. onSuccess turns
 * the body into a state code, then calls onData for code 0 or onError with a message for codes 1
 * to 6. The base onData and onError both end in onComplete, so overrides that skip super also skip
 * onComplete.
 */
package me.cyvenix.control.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public abstract class ResultCallBack extends RequestCallBack {

    /**
     * Both values are kept in fields and carry over from the previous response until they are
     * overwritten.
     */
    private int state;          // 服务器代码状态 0 = 正常
    private String data;        // 数据

    /* 需要重写关注的事件 */
    public void onData(String result) {
        onComplete();
    }
    public void onError(String errer) {
        onComplete();
    }
    public void onComplete() { }

    @Override
    public void onStart() { }

    @Override
    public void onFailure(HttpException e, String s) {
        onError(e.getMessage());
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        String result = (String) responseInfo.result;
        if (TextUtils.isEmpty(result)) {
            // Codes 5 and 6 are set locally: 6 for an empty body, and 5 for a missing or empty
            // Data.
            state = 6;
        }
        else {
            /* 解析JSON */
            try {
                JSONObject json = JSON.parseObject(result);
                state = json.getIntValue("Code");
                data = json.getString("Data");
                if (TextUtils.isEmpty(data)) {
                    state = 5;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Invalid JSON goes straight to onError and returns, which skips the state switch.
                onError(e.getMessage());
                return;
            }
        }
        /* 判断状态 */
        switch (state) {
            case 0:
                this.onData(data);
                break;
            case 1:
                this.onError("数据不存在！");
                break;
            case 2:
                this.onError("非法请求！");
                break;
            case 3:
                this.onError("权限不足！");
                break;
            case 4:
                this.onError("服务器请求超时！");
                break;
            case 5:
                this.onError("没有符合条件的数据！");
                break;
            case 6:
                this.onError("未知错误！");
                break;
        }
    }

}
