package com.dortatra.android.ui.widget.adapter.annotation;

import com.dortatra.android.ui.widget.adapter.ViewHolderFactory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specify the ViewHolderFactory for each Item View
 * Example:
 * @ItemViewHolderFactory(MyListItemViewHolderFactory.class)
 * class Adapter... { ... }
 * class MyListItemViewHolderFactory implements ViewHolderFactory { ... }
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemViewHolderFactory {
    /**
     * Factory class for item view holders, kept at runtime so it can be read by reflection.
     */
    Class<? extends ViewHolderFactory> value();
}
