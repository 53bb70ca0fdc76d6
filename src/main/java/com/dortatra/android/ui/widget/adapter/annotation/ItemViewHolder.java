package com.dortatra.android.ui.widget.adapter.annotation;

import com.dortatra.android.ui.widget.adapter.ViewHolder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specify the View Holder for each Item View
 * Example:
 * @ItemViewHolder(MyListItemViewHolder.class)
 * class Adapter... { ... }
 * class MyListItemViewHolder implements ViewHolder { ... }
 *
 * @deprecated Use ItemViewHolderFactory for greater flexibility
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemViewHolder {
    /**
     * Suppressed because ViewHolder is generic and a class literal can only name its raw type.
     */
    @SuppressWarnings("rawtypes")
    Class<? extends ViewHolder> value();
}
