package com.nostra13.universalimageloader.core.d;

/**
 * Two no-argument callbacks; the shown implementation in this package does nothing for either.
 */
public interface a
{
    void a();
    void b();
}
