// Replacement for xUtils' OnItemClick annotation (not served): binds a method(AdapterView, View, int, long) to item clicks of list views.
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnItemClick
{
    /**
     * Lacks xUtils' parentId() array.
     */
    int[] value();
}
