package com.dortatra.android.database.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A row of a database entity as an object: read from a cursor, written as content values.
 */
public interface EntityModel {

    long getId();

    /**
     * Fills the model from the cursor's current row.
     *
     * @return false when the row could not be read.
     */
    boolean fromCursor(@NonNull Cursor cursor);

    /**
     * Fills the model from the cursor's current row, for the named entity when the cursor joins
     * several.
     */
    boolean fromCursor(@NonNull Cursor cursor, @Nullable String entityName);

    @NonNull
    ContentValues toContentValues();

    Object clone();
}
