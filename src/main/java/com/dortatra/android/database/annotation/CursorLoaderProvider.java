package com.dortatra.android.database.annotation;

import com.dortatra.android.database.entity.Entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Define the entity and entity method that provide a CursorLoader.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CursorLoaderProvider {

    int loaderId();
    Class<? extends Entity> entity();
    /**
     * Name of the entity method providing the CursorLoader; no member has a default, so all three
     * must be given.
     */
    String accessPoint();

}
