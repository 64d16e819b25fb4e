/*
 * Turns Volley responses into calls to onSuccess or onFailure. The reply is parsed as a JSON
 * object. Code 0 passes the Data field, as a string, to onSuccess, and codes 1 to 4 become typed
 * exceptions sent to onFailure. Volley errors and parse errors also go to onFailure.
 */
package me.cyvenix.model.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import me.cyvenix.module.error.exception.BadRequestException;
import me.cyvenix.module.error.exception.NoDataException;
import me.cyvenix.module.error.exception.PermissionDeniedException;
import me.cyvenix.module.error.exception.TimeOutException;

public abstract class BaseCallback implements ICallback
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
        try
        {
            JSONObject resultMap = JSON.parseObject((String) response);
            // If Data holds a JSON array or object, getString returns its JSON text, which
            // subclasses then parse again.
            String resultData = resultMap.getString("Data");
            // A missing Code gives a null Integer; unboxing it throws, and the catch below routes
            // that to onFailure.
            int      resultCode = resultMap.getInteger("Code");
            // Codes other than 0 to 4 match no case, so neither onSuccess nor onFailure is called.
            switch (resultCode)
            {
                case 0:
                    onSuccess(resultData);
                    break;
                case 1:
                    onFailure(new NoDataException());
                    break;
                case 2:
                    onFailure(new BadRequestException());
                    break;
                case 3:
                    onFailure(new PermissionDeniedException());
                    break;
                case 4:
                    onFailure(new TimeOutException());
                    break;
            }
        }
        catch (Exception e)
        {
            // Also catches exceptions thrown from inside a subclass's onSuccess, which then reach
            // onFailure.
            onFailure(e);
            e.printStackTrace();

        }
    }

    public void onSuccess(String response)
    {
    }

}
