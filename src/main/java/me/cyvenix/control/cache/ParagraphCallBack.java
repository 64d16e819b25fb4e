/*
 * Reads a reply that is itself a JSON array of Paragraph, without the Code/Data wrapper that
 * ResultCallBack expects.
 */
package me.cyvenix.control.cache;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import me.cyvenix.model.bean.Paragraph;

public class ParagraphCallBack extends RequestCallBack {

    public void onParagraphs(List<Paragraph> paragraphs) {

    }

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
        String result = (String) responseInfo.result;
        // A null or empty body is reported as an error instead of reaching the parser.
        if (TextUtils.isEmpty(result)) {
            onError("未知错误！");
        }
        else {
            /* 解析JSON */
            try {
                // The try block also covers onParagraphs, so an exception thrown by the override
                // is reported through onError as well.
                List<Paragraph> paragraphs = JSON.parseArray(result, Paragraph.class);
                onParagraphs(paragraphs);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e.getMessage());
            }
        }
    }

}
