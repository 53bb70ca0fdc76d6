/*
 * Runtime-visible annotation for fields or types whose type defaults to EntityColumnType.INTEGER
 * and whose autoincrement defaults to true.
 */
package com.dortatra.android.database.annotation;

import com.dortatra.android.database.entity.EntityColumnType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field/property as the primary key column.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD,ElementType.TYPE})
public @interface PrimaryColumn {

    int type() default EntityColumnType.INTEGER;
    boolean autoincrement() default true;
    // Implicitly public static final, so it is a shared constant, not a member that a use can set.
    String COLUMN_NAME = "_id";

}
