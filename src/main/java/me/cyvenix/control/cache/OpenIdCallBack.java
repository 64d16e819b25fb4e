/*
 * Pulls an OpenID out of a raw reply with a regular expression instead of a JSON parser, and
 * reports it through onOpenId or fails through onError.
 */
package me.cyvenix.control.cache;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpenIdCallBack extends RequestCallBack {

    public void onOpenId(String openid) {

    }

    public void onError(String error) {

    }

    @Override
    public void onFailure(HttpException e, String s) {
        onError(e.getMessage());
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        /* 正则提取出OpenID */
        String result = (String) responseInfo.result;
        // Matches exactly 32 word characters right after "openid":" with no spaces around the
        // colon; the first such match in the body wins.
        Pattern pattern = Pattern.compile("(?<=\"openid\":\")\\w{32}+");
        Matcher matcher = pattern.matcher(result);
        if (matcher.find()) {
            String openId = matcher.group();
            onOpenId(openId);
        }
        else {
            onError("OpenID解析错误！");
        }
    }

}
