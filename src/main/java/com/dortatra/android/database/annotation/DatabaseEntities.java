/*
 * Runtime-visible type annotation listing DatabaseProvider.DatabaseEntity subclasses.
 */
package com.dortatra.android.database.annotation;

import com.dortatra.android.database.DatabaseProvider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Metadata for the database entity set.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DatabaseEntities {

    /**
     * Has no default, so every use must supply the array, though an empty one is allowed.
     */
    Class<? extends DatabaseProvider.DatabaseEntity>[] value();

}
