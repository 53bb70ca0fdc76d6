package com.dortatra.android.database.model;

import android.database.Cursor;
import android.support.annotation.NonNull;

/**
 * Reads the value of a column, found by its name, at the cursor's current position. A column that
 * the cursor lacks, or that holds NULL, gives the type's default: 0, false, or "" for text.
 */
public final class CursorProcessor {

    private CursorProcessor() {
    }

    @NonNull
    public static Short obtainShort(@NonNull Cursor cursor, @NonNull String columnName) {
        final int index = indexOf(cursor, columnName);
        return index >= 0 ? cursor.getShort(index) : (short) 0;
    }

    @NonNull
    public static String obtainString(@NonNull Cursor cursor, @NonNull String columnName) {
        final int index = indexOf(cursor, columnName);
        return index >= 0 ? cursor.getString(index) : "";
    }

    public static int obtainInt(@NonNull Cursor cursor, @NonNull String columnName) {
        final int index = indexOf(cursor, columnName);
        return index >= 0 ? cursor.getInt(index) : 0;
    }

    public static float obtainFloat(@NonNull Cursor cursor, @NonNull String columnName) {
        final int index = indexOf(cursor, columnName);
        return index >= 0 ? cursor.getFloat(index) : 0f;
    }

    public static long obtainLong(@NonNull Cursor cursor, @NonNull String columnName) {
        final int index = indexOf(cursor, columnName);
        return index >= 0 ? cursor.getLong(index) : 0L;
    }

    public static double obtainDouble(@NonNull Cursor cursor, @NonNull String columnName) {
        final int index = indexOf(cursor, columnName);
        return index >= 0 ? cursor.getDouble(index) : 0d;
    }

    /**
     * A text column is true when it reads "true" (any case) or "1"; any other column when its
     * number is not zero.
     */
    public static boolean obtainBoolean(@NonNull Cursor cursor, @NonNull String columnName) {
        final int index = indexOf(cursor, columnName);
        if (index < 0) {
            return false;
        }
        if (cursor.getType(index) == Cursor.FIELD_TYPE_STRING) {
            final String value = cursor.getString(index);
            return "1".equals(value) || Boolean.parseBoolean(value);
        }
        return cursor.getInt(index) != 0;
    }

    /**
     * For flags kept in integer columns: true when the number is not zero.
     */
    public static boolean obtainIntBoolean(@NonNull Cursor cursor, @NonNull String columnName) {
        return obtainInt(cursor, columnName) != 0;
    }

    /**
     * The column's index, or -1 when the cursor lacks it or its value is NULL.
     */
    private static int indexOf(Cursor cursor, String columnName) {
        final int index = cursor.getColumnIndex(columnName);
        return (index >= 0 && !cursor.isNull(index)) ? index : -1;
    }
}
