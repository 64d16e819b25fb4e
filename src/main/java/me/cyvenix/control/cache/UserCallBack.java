/*
 * Builds a User from a login reply, where Data holds a Token and a UserInfo string that is itself
 * JSON with Uid, Name and Avatar. onSuccess replaces the base handling: it reads the reply through
 * Response and maps codes 0 to 5 either to onUser or to an error message. onData builds the same
 * User when it is called directly.
 */
package me.cyvenix.control.cache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.ResponseInfo;

import me.cyvenix.model.bean.Response;
import me.cyvenix.model.bean.User;

public class UserCallBack extends ResultCallBack {

    public void onUser(User user) {

    }

    @Override
    public final void onData(String data) {
        // Parse errors below are not caught here, so they propagate to the caller instead of
        // reaching onError.
        super.onData(data);
        JSONObject payload = JSON.parseObject(data);
        JSONObject user = JSON.parseObject(payload.getString("UserInfo"));

        User result = new User();
        result.setToken(payload.getString("Token"));
        result.setUserId(user.getInteger("Uid"));
        result.setNick(user.getString("Name"));
        result.setAvatar(user.getString("Avatar"));

        onUser(result);
    }

    /* 专用于用户信息的定制Response */
    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        Response response = new Response((String) responseInfo.result);
        // Codes other than 0 to 5 fall through with no callback at all.
        switch (response.getCode()) {
            case 0:
                JSONObject payload = response.getDataObject();
                // UserInfo arrives as a string, which is why it needs a second parse.
                JSONObject user = JSON.parseObject(payload.getString("UserInfo"));
                User result = new User();
                result.setToken(payload.getString("Token"));
                result.setUserId(user.getInteger("Uid"));
                result.setNick(user.getString("Name"));
                result.setAvatar(user.getString("Avatar"));
                // As in onData, onComplete fires before onUser.
                onComplete();
                onUser(result);
                break;
            case 1:
                onError("数据不存在！");
                break;
            case 2:
                onError("服务器内部错误！");
                break;
            case 3:
                onError("权限不足！");
                break;
            case 4:
                onError("服务器连接超时！");
                break;
            case 5:
                onError("未知错误！");
                break;
        }
    }

}
