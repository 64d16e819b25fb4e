/*
 * Parses the Data string, or the raw cached chapters.json that ApiHelper.getChapters passes in, as
 * a JSON array of Chapter. The list goes to onChapters, which every subclass must implement.
 */
package me.cyvenix.model.api;

import com.alibaba.fastjson.JSON;

import java.util.List;

import me.cyvenix.model.bean.Chapter;

public abstract class ChaptersCallback extends BaseCallback
{
    @Override
    public final void onSuccess(String response)
    {
        try
        {
            onChapters(JSON.parseArray(response, Chapter.class));
        }
        catch (Exception e)
        {
            onFailure(e);
            e.printStackTrace();
        }
    }

    public abstract void onChapters(List<Chapter> chapters);
}
