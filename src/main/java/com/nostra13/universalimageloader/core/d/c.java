package com.nostra13.universalimageloader.core.d;

/**
 * Implementation of both callbacks that does nothing when they are invoked.
 */
public final class c implements a
{

    @Override public final void a()
    {

    }

    @Override public final void b()
    {

    }

}
