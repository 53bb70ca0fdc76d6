/*
 * Runtime-visible annotation for fields or types that names an entity and a column, both empty
 * strings by default, plus a nullable flag that defaults to false.
 */
package com.dortatra.android.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field/property as a ContentValues element.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD,ElementType.TYPE})
public @interface ContentValue {

    String entity() default "";
    String column() default "";
    boolean nullable() default false;

}
