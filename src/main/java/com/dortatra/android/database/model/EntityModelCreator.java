package com.dortatra.android.database.model;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Creates entity models through their no-arg constructors.
 */
public final class EntityModelCreator {

    private EntityModelCreator() {
    }

    /**
     * @return The new model, or null when the class can't be instantiated.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <M extends EntityModel> M createModel(@NonNull Class<? extends EntityModel> classOfModel) {
        try {
            return (M) classOfModel.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }

    /**
     * @return A new model filled from the cursor's current row, or null when it can't be created
     * or read.
     */
    @Nullable
    public static <M extends EntityModel> M createModelFromCursor(@NonNull Class<M> classOfModel,
                                                                  @NonNull Cursor cursor) {
        final M model = createModel(classOfModel);
        return (model != null && model.fromCursor(cursor)) ? model : null;
    }
}
