package com.dortatra.android.database.annotation;

import com.dortatra.android.database.adapter.CursorViewHolder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines the view holder that will be used with
 * CursorDropDownView/CursorItemView annotation.
 *
 * @see CursorItemViewHolderFactory
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CursorItemViewHolder {
    /**
     * @return The subtype of {@link CursorViewHolder}
     */
    Class<? extends CursorViewHolder> value();
}
