// Replacement for xUtils' OnClick annotation (not served): binds a method(View) to the clicks of views.
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick
{
    /**
     * Lacks xUtils' parentId() array.
     */
    int[] value();
}
