/*
 * Parses the Data string as a JSON array of Volume and hands the list to onVolumes. Parse errors
 * go to onFailure.
 */
package me.cyvenix.model.api;

import com.alibaba.fastjson.JSON;

import java.util.List;

import me.cyvenix.model.bean.Volume;

public class VolumesCallback extends BaseCallback
{
    @Override
    public final void onSuccess(String response)
    {
        try
        {
            onVolumes(JSON.parseArray(response, Volume.class));
        }
        catch (Exception e)
        {
            onFailure(e);
            e.printStackTrace();
        }
    }

    /**
     * Does nothing by default; subclasses override it to receive the parsed volumes.
     */
    public void onVolumes(List<Volume> volumes)
    {

    }

}
