package com.dortatra.android.ui.widget.adapter.annotation;

import com.dortatra.android.ui.widget.adapter.ViewHolder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specify the View Holder for the Drop Down Menu of a Spinner
 * Example:
 * @DropDownViewHolder(MyDropDownViewHolder.class)
 * class Adapter... { ... }
 * class MyDropDownViewHolder implements ViewHolder { ... }
 *
 * @deprecated Use DropDownViewHolderFactory for greater flexibility
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DropDownViewHolder {
    /**
     * Suppressed because ViewHolder is generic and a class literal can only name its raw type.
     */
    @SuppressWarnings("rawtypes")
    Class<? extends ViewHolder> value();
}
