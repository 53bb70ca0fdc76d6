package com.dortatra.android.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines a drop-down view for cursors returned by a CursorLoader. The
 * annotated class must implements {@link android.widget.Adapter} to be used
 * with a {@link android.widget.Spinner}. This annotation will cause
 * CursorAdapter#newDropDownView of the annotated class to instantiate
 * the view with the resource id.
 *
 * @see android.widget.CursorAdapter#newView(android.content.Context, android.database.Cursor, android.view.ViewGroup)
 * @see android.widget.CursorAdapter#newDropDownView(android.content.Context, android.database.Cursor, android.view.ViewGroup)
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CursorDropDownView {
    /**
     * @return The resource id.
     */
    int value();
}
