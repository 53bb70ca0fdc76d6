package com.dortatra.android.ui.widget.adapter.annotation;

import com.dortatra.android.ui.widget.adapter.ViewHolderFactory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specify the ViewHolderFactory for the Drop Down Menu of a Spinner
 * Example:
 * @DropDownViewHolderFactory(MyDropDownViewHolderFactory.class)
 * class Adapter... { ... }
 * class MyDropDownViewHolderFactory implements ViewHolderFactory { ... }
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DropDownViewHolderFactory {
    /**
     * Factory class for drop-down view holders, kept at runtime so it can be read by reflection.
     */
    Class<? extends ViewHolderFactory> value();
}
