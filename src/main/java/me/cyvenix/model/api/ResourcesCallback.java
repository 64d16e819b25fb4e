/*
 * Parses the Data string as a JSON array of Resource and hands the list to onResources. Parse
 * errors go to onFailure.
 */
package me.cyvenix.model.api;

import com.alibaba.fastjson.JSON;

import java.util.List;

import me.cyvenix.model.bean.Resource;

public class ResourcesCallback extends BaseCallback
{
    @Override
    public final void onSuccess(String response)
    {
        try
        {
            onResources(JSON.parseArray(response, Resource.class));
        }
        catch (Exception e)
        {
            onFailure(e);
            e.printStackTrace();
        }
    }

    /**
     * Does nothing by default; subclasses override it to receive the parsed resources.
     */
    public void onResources(List<Resource> resources)
    {

    }
}
