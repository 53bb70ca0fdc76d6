package com.dortatra.android.database.annotation;

import com.dortatra.android.database.adapter.CursorViewHolderFactory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines the factory of view holders that will be used with
 * CursorDropDownView/CursorItemView annotation.
 *
 * @see CursorViewHolderFactory
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CursorItemViewHolderFactory {
    /**
     * @return The subtype of {@link CursorViewHolderFactory}
     */
    Class<? extends CursorViewHolderFactory> value();
}
