package com.dortatra.android.ui.widget.adapter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specify the Layout Resource for the Drop Down Menu of a Spinner
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DropDownView {
    /**
     * Layout resource id for the spinner drop-down view, read at runtime from the adapter class.
     */
    int value();
}
