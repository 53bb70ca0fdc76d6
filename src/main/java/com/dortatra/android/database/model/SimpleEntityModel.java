/*
 * Turns a model into ContentValues by reflection. The model's annotated fields, read from its own
 * class up through its superclasses, become the keys. Reading a row, through fromCursor, is left
 * to the subclass, and clone returns a shallow copy typed as the model class.
 */
package com.dortatra.android.database.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.dortatra.android.database.annotation.ContentValue;

import java.lang.reflect.Field;

/**
 * An entity model whose content values are its fields marked with {@link ContentValue}, in this
 * class and its superclasses. A value goes under the annotation's column, or else the field's
 * name; a null value is written only when the annotation allows it.
 *
 * @param <M> The model class itself.
 */
public abstract class SimpleEntityModel<M extends SimpleEntityModel<M>>
        implements EntityModel, Cloneable {

    /**
     * Passes a null entity name, so a subclass implements only the two-argument form, which this
     * class leaves abstract.
     */
    @Override
    public boolean fromCursor(@NonNull Cursor cursor) {
        return fromCursor(cursor, null);
    }

    @NonNull
    @Override
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        // Walks from the runtime class up to, but not into, SimpleEntityModel, because
        // getDeclaredFields returns only the fields of one level. The subclass is visited first,
        // so a superclass field mapped to the same key later overwrites the subclass value.
        for (Class<?> type = getClass(); type != SimpleEntityModel.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                final ContentValue annotation = field.getAnnotation(ContentValue.class);
                if (annotation == null) {
                    continue;
                }
                // When column() is empty the key is the field's own name; for example, a field
                // named title is stored under title.
                final String key = annotation.column().isEmpty() ? field.getName() : annotation.column();
                // Without this, field.get would throw IllegalAccessException for private fields.
                field.setAccessible(true);
                final Object value;
                try {
                    value = field.get(this);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot read field(" + field.getName() + ").", e);
                }
                putValue(values, key, value, annotation.nullable());
            }
        }
        return values;
    }

    @Override
    @SuppressWarnings("unchecked")
    public M clone() {
        try {
            // Object.clone works because Cloneable is implemented. Array and object fields are
            // shared with the original, not copied.
            return (M) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * When a value is null and nullable is false, no key is written at all, so the column is
     * absent from the values rather than set to NULL.
     */
    private static void putValue(ContentValues values, String key, Object value, boolean nullable) {
        if (value == null) {
            if (nullable) {
                values.putNull(key);
            }
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Short) {
            values.put(key, (Short) value);
        } else if (value instanceof Byte) {
            values.put(key, (Byte) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value);
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else {
            // Any other type, such as String, Character or an enum, is stored as its toString()
            // text.
            values.put(key, value.toString());
        }
    }
}
