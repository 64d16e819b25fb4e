// Replacement for xUtils' Column annotation (not served): names the column of a stored field.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column
{
    /**
     * xUtils' Column also has an optional defaultValue, which this stub lacks.
     */
    String column();
}
