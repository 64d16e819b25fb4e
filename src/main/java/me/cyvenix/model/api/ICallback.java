package me.cyvenix.model.api;

import com.android.volley.Response;

/**
 * 请求回掉接口封装
 */
public interface ICallback extends Response.ErrorListener, Response.Listener
{
}
