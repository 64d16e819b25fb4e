// Replacement for xUtils' HttpException (not served): why an HttpUtils request failed.
package com.lidroid.xutils.exception;

/**
 * Carries no exception code, unlike xUtils, whose getExceptionCode gives the failing status.
 */
public class HttpException extends Exception
{
    public HttpException(String message)
    {
        super(message);
    }

    public HttpException(Throwable cause)
    {
        super(cause);
    }
}
