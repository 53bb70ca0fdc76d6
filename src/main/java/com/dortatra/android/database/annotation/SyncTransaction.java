/*
 * Runtime-visible method annotation with one optional id that defaults to -1 and, unlike
 * AsyncTransaction, no priority.
 */
package com.dortatra.android.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SyncTransaction {
    int id() default -1;
}
