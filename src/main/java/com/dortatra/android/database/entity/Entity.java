package com.dortatra.android.database.entity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dortatra.android.database.DatabaseProvider;
import com.dortatra.android.database.MissingDatabaseAnnotationException;
import com.dortatra.android.database.Query;
import com.dortatra.android.database.annotation.DatabaseAuthority;
import com.dortatra.android.database.annotation.EntityId;
import com.dortatra.android.database.annotation.EntityName;
import com.dortatra.android.database.annotation.PrimaryKey;
import com.dortatra.android.database.annotation.Transactions;
import com.dortatra.android.database.util.DatabaseAnnotations;

/**
 * A database entity whose data is read and written through the content resolver, on the entity's
 * content URI. Its {@link Transactions} interface, called through {@link #async()}, runs the
 * annotated transactions of the entity off the calling thread.
 *
 * @param <T> The transactions interface of the entity.
 */
public abstract class Entity<T> extends DatabaseProvider.DatabaseEntity {

    protected String mPrimaryKeyColumnName = "_id";
    private int mId = -1;
    private TransactionsProxy<T> mTransactionsProxy;

    /**
     * Takes the name, authority, id, primary key and transactions from the class annotations;
     * {@link DatabaseAuthority} is required.
     */
    public Entity() {
        processClassAnnotations(getClass());
    }

    protected Entity(@NonNull String entityName, @NonNull String databaseAuthority) {
        mEntityName = entityName;
        mDatabaseAuthority = databaseAuthority;
        createTransactionsProxy(getClass());
    }

    void processClassAnnotations(Class<?> classOfEntity) {
        final EntityName name = DatabaseAnnotations.obtainAnnotationFrom(classOfEntity, EntityName.class, Entity.class);
        mEntityName = name != null ? name.value() : classOfEntity.getSimpleName();
        final DatabaseAuthority authority =
                DatabaseAnnotations.obtainAnnotationFrom(classOfEntity, DatabaseAuthority.class, Entity.class);
        if (authority == null) {
            throw new MissingDatabaseAnnotationException("@" + DatabaseAuthority.class.getSimpleName() +
                    " annotation for the entity class(" + classOfEntity.getSimpleName() + ") is missing.");
        }
        mDatabaseAuthority = authority.value();
        final EntityId id = DatabaseAnnotations.obtainAnnotationFrom(classOfEntity, EntityId.class, Entity.class);
        if (id != null) {
            mId = id.value();
        }
        final PrimaryKey primaryKey = DatabaseAnnotations.obtainAnnotationFrom(classOfEntity, PrimaryKey.class, Entity.class);
        if (primaryKey != null) {
            mPrimaryKeyColumnName = primaryKey.value();
        }
        createTransactionsProxy(classOfEntity);
    }

    public int getId() {
        return mId;
    }

    /**
     * The transactions interface, whose annotated transactions run in the background.
     */
    public T async() {
        if (mTransactionsProxy == null) {
            throw new IllegalStateException("Entity(" + getEntityName() + ") has no @"
                    + Transactions.class.getSimpleName() + " interface.");
        }
        return mTransactionsProxy.prepare(null);
    }

    @Nullable
    public Uri insert(@NonNull ContentValues values) {
        return resolver().insert(getContentUri(), values);
    }

    /**
     * @return The new row's id, or -1 when nothing was inserted.
     */
    public long idInsert(@NonNull ContentValues values) {
        final Uri uri = insert(values);
        return uri != null ? ContentUris.parseId(uri) : -1L;
    }

    public int bulkInsert(@NonNull ContentValues[] values) {
        return resolver().bulkInsert(getContentUri(), values);
    }

    /**
     * A query on the entity's table in the provider's database, or null while the entity is not
     * attached to a provider. The caller chooses the command.
     */
    @Nullable
    public Query query() {
        final DatabaseProvider provider = getDatabaseProvider();
        return provider != null ? new Query(provider.getWritableDatabase()).entity(getEntityName()) : null;
    }

    @Nullable
    public Cursor query(@Nullable String[] projection,
                        @Nullable String selection,
                        @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        return resolver().query(getContentUri(), projection, selection, selectionArgs, sortOrder);
    }

    public int update(@NonNull ContentValues values,
                      @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return resolver().update(getContentUri(), values, selection, selectionArgs);
    }

    public int delete(@Nullable String selection, @Nullable String[] selectionArgs) {
        return resolver().delete(getContentUri(), selection, selectionArgs);
    }

    private ContentResolver resolver() {
        return getContext().getContentResolver();
    }

    @SuppressWarnings("unchecked")
    private void createTransactionsProxy(Class<?> classOfEntity) {
        final Transactions transactions =
                DatabaseAnnotations.obtainAnnotationFrom(classOfEntity, Transactions.class, Entity.class);
        if (transactions != null) {
            mTransactionsProxy = new TransactionsProxy<>(this, (Class<T>) transactions.value());
        }
    }
}
