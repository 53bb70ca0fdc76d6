/*
 * Runtime-visible annotation for methods, carrying an optional id that defaults to -1 and a
 * priority that defaults to 0.
 */
package com.dortatra.android.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AsyncTransaction {
    int id() default -1;
    int priority() default 0;
}
