/*
 * Adds model-level create, read, update and delete to an Entity. Models become ContentValues on
 * the way in, and cursor rows become models on the way out. The raw insert, idInsert, bulkInsert,
 * query, update and delete calls pass straight to the superclass, and the model and bulk methods
 * are built on top of them. Id-based updates and deletes build their selection with IdSelection
 * over the inherited primary key column. The model class comes from the protected constructor or
 * from the @Model annotation read in processClassAnnotations, which throws when that annotation is
 * absent.
 */
package com.dortatra.android.database.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dortatra.android.database.IdSelection;
import com.dortatra.android.database.MissingDatabaseAnnotationException;
import com.dortatra.android.database.Query;
import com.dortatra.android.database.annotation.Model;
import com.dortatra.android.database.annotation.Transactions;
import com.dortatra.android.database.model.EntityModel;
import com.dortatra.android.database.model.EntityModelCreator;
import com.dortatra.android.database.util.DatabaseAnnotations;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to make database entity support create, read, write and delete operation.
 *
 */
@Transactions(EditableTransactions.class)
public abstract class EditableEntity<M extends EntityModel, T extends EditableTransactions<M>>
        extends Entity<T> implements EditableTransactions<M> {

    private Class<M> mClassOfModel;

    public EditableEntity() {
        super();
    }

    protected EditableEntity(@NonNull String entityName,
                             @NonNull String databaseAuthority,
                             @NonNull Class<M> classOfModel) {
        super(entityName, databaseAuthority);
        mClassOfModel = classOfModel;
    }

    @Override
    public int count() {
        // Projects only the primary key column. Returns -1 rather than 0 when the query yields no
        // cursor, so failure can be told apart from an empty table.
        Cursor cursor = query(new String[]{mPrimaryKeyColumnName}, null, null, null);
        if (cursor != null) {
            final int count = cursor.getCount();
            cursor.close();
            return count;
        } else {
            return -1;
        }
    }

    @Override
    public long[] ids() {
        Cursor cursor = query(new String[]{mPrimaryKeyColumnName}, null, null, null);
        // Stays null both when the query yields no cursor and when it has no rows, so callers get
        // null rather than an empty array.
        long[] ids = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ids = new long[cursor.getCount()];
                do {
                    // The cursor position doubles as the array index, running from 0 to count-1 in
                    // step with moveToNext.
                    ids[cursor.getPosition()] = cursor.getLong(cursor.getColumnIndex(mPrimaryKeyColumnName));
                } while(cursor.moveToNext());
            }
            // Closed whether or not any rows were read.
            cursor.close();
        }
        return ids;
    }

    @Override
    @Nullable
    public Uri insertModel(@NonNull M model) {
        return insert(model.toContentValues());
    }

    @Override
    @Nullable
    public Uri insert(@NonNull ContentValues values) {
        return super.insert(values);
    }

    @Override
    public long idInsertModel(@NonNull M model) {
        return idInsert(model.toContentValues());
    }

    @Override
    public long idInsert(@NonNull ContentValues values) {
        return super.idInsert(values);
    }

    @Override
    public int bulkInsertModels(@NonNull M[] models) {
        // -1 marks an empty input array; otherwise the result counts inserts that returned a
        // non-null Uri, so three models with one failed insert give 2.
        int inserted = -1;
        if (models.length > 0) {
            inserted = 0;
            for (M model : models) {
                Uri uri = insertModel(model);
                if (uri != null) {
                    inserted++;
                }
            }
        }
        return inserted;
    }

    @Override
    public int bulkInsert(@NonNull ContentValues[] values) {
        return super.bulkInsert(values);
    }

    @Override
    @Nullable
    public Query query() {
        return super.query();
    }

    @Override
    @Nullable
    public Cursor query(@Nullable String[] projection,
                        @Nullable String selection,
                        @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        return super.query(projection, selection, selectionArgs, sortOrder);
    }

    @Override
    @Nullable
    public M queryModel(@Nullable String[] projection,
                               @Nullable String selection,
                               @Nullable String[] selectionArgs,
                               @Nullable String sortOrder) {
        Cursor cursor = query(projection, selection, selectionArgs, sortOrder);
        M model = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first row is converted, and any further matching rows are ignored.
                model = EntityModelCreator.createModelFromCursor(mClassOfModel, cursor);
            }
            cursor.close();
        }
        return model;
    }

    @Override
    @NonNull
    public List<M> queryModels(@Nullable String[] projection,
                                       @Nullable String selection,
                                       @Nullable String[] selectionArgs,
                                       @Nullable String sortOrder) {
        Cursor cursor = query(projection, selection, selectionArgs, sortOrder);
        List<M> models;
        if (cursor != null) {
            // Presized to the row count; when there is no cursor an empty list is built instead,
            // so the result is never null.
            models = new ArrayList<>(cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    models.add(EntityModelCreator.createModelFromCursor(mClassOfModel, cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else {
            models = new ArrayList<>();
        }
        return models;
    }

    @Override
    public int updateModel(@NonNull M model) {
        // The model's own id selects the row to overwrite.
        return update(model.toContentValues(), model.getId());
    }

    @Override
    public int update(@NonNull ContentValues values, final long id) {
        IdSelection selection = new IdSelection(mPrimaryKeyColumnName, id);
        // The IdSelection's built clause and arguments feed the three-argument update, so every
        // id-based update goes through the same superclass call.
        return update(values, selection.build(), selection.buildArgs());
    }

    @Override
    public int update(@NonNull ContentValues values,
                      @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return super.update(values, selection, selectionArgs);
    }

    @Override
    public int bulkUpdateModels(@NonNull M[] models) {
        // As in bulkInsertModels, -1 means empty input. A model counts only when exactly one row
        // changed, so a match of zero rows or of several rows is not counted.
        int updated = -1;
        if (models.length > 0) {
            updated = 0;
            for (M model : models) {
                if (updateModel(model) == 1) {
                    updated++;
                }
            }
        }
        return updated;
    }

    @Override
    public int bulkUpdate(@NonNull ContentValues[] values,
                          @NonNull long[] ids) {
        // Values and ids are paired by position, so unequal lengths are rejected before any update
        // runs.
        if (values.length != ids.length) {
            throw new IllegalArgumentException("Inconsistent content values" +
                    "(" + values.length + ") array vs. ids(" + ids.length + ") array.");
        }
        int updated = -1;
        if (values.length > 0) {
            updated = 0;
            // Starts at 0 and advances once per ContentValues, so values[2] updates the row whose
            // id is ids[2].
            int index = updated;
            for (ContentValues cv : values) {
                if (update(cv, ids[index++]) == 1) {
                    updated++;
                }
            }
        }
        return updated;
    }

    @Override
    public int delete(long id) {
        IdSelection selection = new IdSelection(mPrimaryKeyColumnName, id);
        return delete(selection.build(), selection.buildArgs());
    }

    @Override
    public int delete(@NonNull long[] ids) {
        // One IdSelection covers every id, so all the rows go through a single delete call rather
        // than one call per id.
        IdSelection selection = new IdSelection(mPrimaryKeyColumnName, ids);
        return delete(selection.build(), selection.buildArgs());
    }

    @Override
    public int delete(@Nullable String selection, @Nullable String[] selectionArgs) {
        return super.delete(selection, selectionArgs);
    }

    @Override
    void processClassAnnotations(Class<?> classOfEntity) {
        // The superclass annotations are processed before the @Model lookup.
        super.processClassAnnotations(classOfEntity);
        Model model = DatabaseAnnotations.obtainAnnotationFrom(classOfEntity, Model.class);
        if (model != null) {
            // The annotation value is only known to extend EntityModel, so it is cast to Class<M>
            // without a runtime check.
            mClassOfModel = (Class<M>) model.value();
        } else {
            throw new MissingDatabaseAnnotationException("@" + Model.class.getSimpleName() +
                    " annotation for the editable entity class(" +
                    classOfEntity.getSimpleName() + ") is missing.");
        }
    }
}
