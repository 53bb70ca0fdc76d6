package com.dortatra.android.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Provide metadata for database.
 *
 * @see com.dortatra.android.database.DatabaseProvider.DatabaseEntity
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Database {

    /**
     * Name, version and authority have no defaults and must always be given; only createOnStartup
     * is optional and defaults to true.
     */
    String name();
    int version();
    String authority();
    /**
     * Allows create database on application startup.
     * @return <strong>true</strong> to create database on startup;
     * <strong>false</strong> to disable database creation during startup.
     */
    boolean createOnStartup() default true;

}
