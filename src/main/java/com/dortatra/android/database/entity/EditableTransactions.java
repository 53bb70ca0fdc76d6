/*
 * Declares the operations of an editable entity: counts, id lists, inserts, queries, updates and
 * deletes, most in both a model form and a ContentValues form. Only the write methods carry an
 * AsyncTransaction id. Overloads that do the same kind of write share one id, so the id tells a
 * receiver the kind of write, not which overload ran.
 */
package com.dortatra.android.database.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dortatra.android.database.Query;
import com.dortatra.android.database.annotation.AsyncTransaction;
import com.dortatra.android.database.model.EntityModel;

import java.util.List;

/**
 * The transactions of an editable entity. Called through the entity's async(), the writes run in
 * the background, and their result reaches the receiver under the transaction id below; the other
 * methods run at once.
 *
 * @param <M> The model of the entity.
 */
public interface EditableTransactions<M extends EntityModel> {

    /**
     * The ids 1 to 5 are distinct, one for each kind of write. A new kind of write needs a number
     * not used here, so that its results stay apart from the others.
     */
    int TRANSACTION_INSERT = 1;
    int TRANSACTION_BULK_INSERT = 2;
    int TRANSACTION_UPDATE = 3;
    int TRANSACTION_BULK_UPDATE = 4;
    int TRANSACTION_DELETE = 5;

    int count();

    long[] ids();

    @AsyncTransaction(id = TRANSACTION_INSERT)
    Uri insertModel(@NonNull M model);

    @AsyncTransaction(id = TRANSACTION_INSERT)
    Uri insert(@NonNull ContentValues values);

    /**
     * Unlike insertModel, this returns the new row's id rather than its Uri, and it has no
     * AsyncTransaction id.
     */
    long idInsertModel(@NonNull M model);

    long idInsert(@NonNull ContentValues values);

    @AsyncTransaction(id = TRANSACTION_BULK_INSERT)
    int bulkInsertModels(@NonNull M[] models);

    @AsyncTransaction(id = TRANSACTION_BULK_INSERT)
    int bulkInsert(@NonNull ContentValues[] values);

    /**
     * The query methods have no transaction id. The no-argument form returns a Query object, and
     * the others take the projection, selection, arguments and sort order directly.
     */
    Query query();

    Cursor query(@Nullable String[] projection, @Nullable String selection,
                 @Nullable String[] selectionArgs, @Nullable String sortOrder);

    M queryModel(@Nullable String[] projection, @Nullable String selection,
                 @Nullable String[] selectionArgs, @Nullable String sortOrder);

    List<M> queryModels(@Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder);

    @AsyncTransaction(id = TRANSACTION_UPDATE)
    int updateModel(@NonNull M model);

    @AsyncTransaction(id = TRANSACTION_UPDATE)
    int update(@NonNull ContentValues values, long id);

    @AsyncTransaction(id = TRANSACTION_UPDATE)
    int update(@NonNull ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs);

    @AsyncTransaction(id = TRANSACTION_BULK_UPDATE)
    int bulkUpdateModels(@NonNull M[] models);

    @AsyncTransaction(id = TRANSACTION_BULK_UPDATE)
    int bulkUpdate(@NonNull ContentValues[] values, @NonNull long[] ids);

    /**
     * The three delete forms work by one id, by an id array or by a selection. All of them report
     * their result under TRANSACTION_DELETE.
     */
    @AsyncTransaction(id = TRANSACTION_DELETE)
    int delete(long id);

    @AsyncTransaction(id = TRANSACTION_DELETE)
    int delete(@NonNull long[] ids);

    @AsyncTransaction(id = TRANSACTION_DELETE)
    int delete(@Nullable String selection, @Nullable String[] selectionArgs);
}
