package com.dortatra.android.fragment.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Action bar set-up applied by ActionBarFragment.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActionBarOptions {
    /**
     * Home as up: -1 leaves it unchanged, 0 turns it off, 1 turns it on.
     */
    int homeAsUp() default -1;
}
