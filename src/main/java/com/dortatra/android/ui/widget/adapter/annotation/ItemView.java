package com.dortatra.android.ui.widget.adapter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specify the Layout Resource for the View of each Item
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemView {
    /**
     * Layout resource id for each item view, read at runtime from the adapter class.
     */
    int value();
}
