/*
 * Runtime-visible type annotation whose one string value defaults to "_id", the same text as
 * PrimaryColumn.COLUMN_NAME.
 */
package com.dortatra.android.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Explicitly set primary key identifier.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PrimaryKey {

    String value() default "_id";

}
