// Replacement for xUtils' HttpRequest (not served): only the method names HttpUtils sends.
package com.lidroid.xutils.http.client;

public final class HttpRequest
{
    /**
     * xUtils also lists POST, PUT, DELETE and other methods.
     */
    public enum HttpMethod
    {
        GET
    }

    private HttpRequest()
    {
    }
}
