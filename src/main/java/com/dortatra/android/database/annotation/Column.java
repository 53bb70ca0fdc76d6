/*
 * Runtime-visible annotation for fields or types that describes a column: a type code, constraint
 * strings, a type constraint and a default value, all optional.
 */
package com.dortatra.android.database.annotation;

import com.dortatra.android.database.entity.EntityColumnType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field/property as a database column.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD,ElementType.TYPE})
public @interface Column {

    // Defaults to EntityColumnType.TEXT.
    int type() default EntityColumnType.TEXT;
    String[] constraints() default {};
    String typeConstraint() default "";
    String defaultValue() default "";

}
