// Plain stand-in for Umeng's UmengUpdateListener (update service, not served): hears the result of a check.
package com.umeng.update;

public interface UmengUpdateListener
{
    /**
     * @param status 0 = an update exists, 1 = none, 3 = the check timed out
     */
    void onUpdateReturned(int status, UpdateResponse response);
}
