/*
 * Parses a successful Data payload as a JSON array of Volume for onVolumes, then the base onData
 * fires onComplete. Any exception on the way, including one from onVolumes, is sent to onError.
 */
package me.cyvenix.control.cache;

import com.alibaba.fastjson.JSON;

import java.util.List;

import me.cyvenix.model.bean.Volume;

public class VolumeCallBack extends ResultCallBack {

    @Override
    public final void onData(String data) {
        try {
            List<Volume> volumes = JSON.parseArray(data, Volume.class);
            onVolumes(volumes);
            super.onData(data);
        } catch (Exception e) { // 捕捉潜在错误
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

    public void onVolumes(List<Volume> volumes) { }

}
