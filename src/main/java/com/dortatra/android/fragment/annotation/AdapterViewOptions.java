package com.dortatra.android.fragment.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Adapter view set-up applied by ListFragment.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AdapterViewOptions {
    /**
     * String resource shown by the empty view; 0 leaves its text.
     */
    int emptyText() default 0;
}
