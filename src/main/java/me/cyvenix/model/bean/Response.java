/*
 * Wraps one server reply: parses the JSON text once, keeps its Code, and returns Data as a typed
 * list, an object or a raw string.
 */
package me.cyvenix.model.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Response implements Serializable {

    private int code;

    private JSONObject json;

    public Response(String string) {
        if (TextUtils.isEmpty(string)) {
            // An empty or null reply gets code 5 and no json, so getData and getDataObject return
            // empty results.
            code = 5;
        } else {
            json = JSON.parseObject(string);
            code = json.getInteger("Code");
        }
    }

    public int getCode() {
        return code;
    }

    public List getData(Class clazz) {
        List list = new ArrayList();

        // Only code 0 parses Data; any other code yields an empty list.
        if (code == 0) {
            list = JSON.parseArray(json.getString("Data"), clazz);
        }

        return list;
    }

    public JSONObject getDataObject() {
        JSONObject object = new JSONObject();

        if (code == 0) {
            object = JSON.parseObject(json.getString("Data"));
        }

        return object;
    }

    public String getDataString() {
        // No json was parsed from an empty reply.
        return json == null ? null : json.getString("Data");
    }

}
