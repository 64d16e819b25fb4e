/*
 * Handles a reply whose whole body is a bare JSON array of Paragraph. It does not use
 * BaseCallback's Code/Data envelope, so no result code is checked. Volley errors, parse errors and
 * exceptions from onParagraphs all go to onFailure.
 */
package me.cyvenix.model.api;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import java.util.List;

import me.cyvenix.model.bean.Paragraph;

/**
 * 请求回掉接口封装
 */
public class ParagraphsCallback implements ICallback
{
    @Override
    public final void onErrorResponse(VolleyError e)
    {
        onFailure(e);
    }

    /**
     * Does nothing by default, so failures are dropped unless a subclass overrides this.
     */
    public void onFailure(Exception e)
    {

    }


    /**
     * 请求成功，返回结果
     */
    @Override
    public final void onResponse(Object response)
    {
        // The whole response body is parsed directly; a server reply wrapped in Code/Data would
        // fail to parse and go to onFailure.
        onSuccess((String) response);

    }

    public final void onSuccess(String response)
    {
        try
        {
            onParagraphs(JSON.parseArray(response, Paragraph.class));
        }
        catch (Exception e)
        {
            onFailure(e);
            e.printStackTrace();

        }
    }

    public void onParagraphs(List<Paragraph> paragraphs)
    {

    }
}
