// Replacement for xUtils' ResponseInfo (not served): what an HttpUtils request produced.
package com.lidroid.xutils.http;

/**
 * Keeps only result, not xUtils' status code and headers.
 */
public final class ResponseInfo<T>
{
    /** The body as a String for send, the written File for download. */
    public final T result;

    public ResponseInfo(T result)
    {
        this.result = result;
    }
}
