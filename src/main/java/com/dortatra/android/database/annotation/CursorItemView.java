package com.dortatra.android.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines the view for cursor returned by a CursorLoader. The annotated class
 * must implements {@link android.widget.Adapter}. This annotation will cause
 * CursorAdapter#newView of the annotated class to instantiate the view with
 * the resource id.
 *
 * @see android.widget.CursorAdapter#newView(android.content.Context, android.database.Cursor, android.view.ViewGroup)
 * @see android.widget.CursorAdapter#newDropDownView(android.content.Context, android.database.Cursor, android.view.ViewGroup)
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CursorItemView {
    /**
     * @return The resource id.
     */
    int value();
}
