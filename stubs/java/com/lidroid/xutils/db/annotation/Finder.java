// Replacement for xUtils' Finder annotation (not served): fills a field with the related row of another table.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Finder
{
    /** Column of this row whose value is looked up. */
    String valueColumn();

    /** Column of the field type's table that must hold that value. */
    String targetColumn();
}
