// Replacement for xUtils' DbException (not served): the checked error of DbUtils.
package com.lidroid.xutils.exception;

/**
 * Lacks xUtils' no-argument and message-plus-cause constructors.
 */
public class DbException extends Exception
{
    public DbException(String message)
    {
        super(message);
    }

    public DbException(Throwable cause)
    {
        super(cause);
    }
}
