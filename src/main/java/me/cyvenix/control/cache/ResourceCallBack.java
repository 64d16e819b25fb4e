/*
 * Parses a successful Data payload as a JSON array of Resource for onResources, then the base
 * onData fires onComplete. A parse failure or an exception from onResources goes to onError.
 */
package me.cyvenix.control.cache;

import com.alibaba.fastjson.JSON;

import java.util.List;

import me.cyvenix.model.bean.Resource;

public class ResourceCallBack extends ResultCallBack {

    /* 需要重写关注的事件 */
    public void onResources(List<Resource> resources) { }


    @Override
    public final void onData(String result) {
        try {
            List<Resource> resources = JSON.parseArray(result, Resource.class);
            onResources(resources);
            super.onData(result);
        } catch (Exception e) { // 捕捉潜在错误
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

}
