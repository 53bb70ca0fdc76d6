package com.dortatra.android.database;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dortatra.android.database.DatabaseProvider.DatabaseEntity;
import com.dortatra.android.database.annotation.DatabaseAuthority;
import com.dortatra.android.database.entity.Entity;
import com.dortatra.android.database.util.DatabaseAnnotations;

import java.util.HashMap;

/**
 * This class provides an easy way to access the {@link DatabaseProvider} within a {@link ContentProvider}
 *
 * @see DatabaseProvider.DatabaseEntity
 */
public class DatabaseAssistant {

    private ContentProviderClient mTempContentProviderClient;
    private String mDatabaseAuthority;
    private Context mContext;

    /**
     * Creates a new DatabaseAssistant whose authority is taken from the {@link DatabaseAuthority}
     * annotation of this class or of its enclosing class.
     *
     * @param context The context for accessing the ContentProvider
     */
    public DatabaseAssistant(@NonNull Context context) {
        // The application context is kept because assistants may be cached in a static map, where
        // the caller's context would otherwise be retained.
        mContext = context.getApplicationContext();

        Class<? extends DatabaseAssistant> clzz = getClass();
        // The annotation is looked up on this class first, then on its enclosing class, and only
        // for member classes. Only one level outward is checked. An empty value is treated like a
        // missing annotation and throws.
        if(clzz.isAnnotationPresent(DatabaseAuthority.class)) {
            mDatabaseAuthority = clzz.getAnnotation(DatabaseAuthority.class).value();
        } else if(clzz.isMemberClass()) {
            Class<?> enclosingClass = clzz.getEnclosingClass();
            if(enclosingClass.isAnnotationPresent(DatabaseAuthority.class)) {
                mDatabaseAuthority = enclosingClass.getAnnotation(DatabaseAuthority.class).value();
            }
        }

        if(TextUtils.isEmpty(mDatabaseAuthority)) {
            throw new MissingDatabaseAnnotationException("@" + DatabaseAuthority.class.getSimpleName()
                    + " annotation for the database assistant class('" + clzz.getSimpleName() + "') is missing.");
        }
    }

    /**
     * Creates a new DatabaseAssistant for the given authority.
     *
     * @param context The context for accessing the ContentProvider
     * @param databaseAuthority Specify the name of the database provider
     */
    public DatabaseAssistant(@NonNull Context context, @NonNull String databaseAuthority) {
        mContext = context.getApplicationContext();
        // Unlike the annotation-based constructor, the authority is used as given, without an
        // empty check.
        mDatabaseAuthority = databaseAuthority;
    }

    /**
     * Cached assistants mapped by their database authority.
     */
    private static HashMap<String, DatabaseAssistant> sCachedAssistants;

    /**
     * Obtains the entity using the authority from the {@link DatabaseAuthority} annotation of the entity class.
     */
    @Nullable
    public static <E extends DatabaseEntity> E obtainEntity(@NonNull Class<E> clzz, @NonNull Context context) {
        // A missing annotation throws here instead of returning null, so null from this method
        // means only that the entity could not be obtained.
        DatabaseAuthority authority = DatabaseAnnotations.obtainAnnotationFrom(clzz, DatabaseAuthority.class, Entity.class);
        if(authority == null) {
            throw new MissingDatabaseAnnotationException("@DatabaseAuthority annotation for the database entity class('" + clzz.getSimpleName() + "') is missing.");
        }
        return obtainEntity(clzz, authority.value(), context);
    }

    /**
     * Obtains the entity through an assistant cached for the given authority.
     */
    @Nullable
    public static <E extends DatabaseEntity> E obtainEntity(@NonNull Class<E> clzz, @NonNull String databaseAuthority, @NonNull Context context) {
        DatabaseAssistant cachedAssistant = null;
        // Get-or-create runs under the class lock, so concurrent callers with the same authority
        // share one assistant. The context is used only when the assistant is first created.
        synchronized (DatabaseAssistant.class) {
            if(sCachedAssistants == null) {
                sCachedAssistants = new HashMap<String, DatabaseAssistant>();
            } else {
                cachedAssistant = sCachedAssistants.get(databaseAuthority);
            }

            if(cachedAssistant == null) {
                sCachedAssistants.put(databaseAuthority, cachedAssistant = new DatabaseAssistant(context, databaseAuthority));
            }
        }
        // This runs outside the class lock, but holds the shared assistant's lock so its client
        // field is used by one thread at a time. It returns null when no provider is registered
        // for the authority, or when the provider is not a local DatabaseProvider.
        synchronized (cachedAssistant) {
            return cachedAssistant.obtainEntity(clzz);
        }
    }

    /**
     * Access the ContentProvider which extends the {@link DatabaseProvider},
     * so you can execute SQLite database related operations.
     *
     * @return This function returns the ContentProvider that you can access yourself,
     *          but make sure to call the method {@link #releaseContentProvider()} to release the resource following the access.
     *
     * @see #obtainEntity(Class)
     * @see #releaseContentProvider()
     */
    @Nullable
    public ContentProvider accessContentProvider() {
        ContentResolver cr = accessContentResolver();
        // This returns null when no provider is registered for the authority.
        // getLocalContentProvider() returns null when the provider lives in another process, yet
        // the client is still held and must be released.
        ContentProviderClient cpc = cr.acquireContentProviderClient(mDatabaseAuthority);
        ContentProvider cp = null;
        if(cpc != null) {
            // Only one client is tracked. Pair each call with releaseContentProvider() before
            // calling again, otherwise the earlier client is overwritten without being released.
            mTempContentProviderClient = cpc;
            cp = cpc.getLocalContentProvider();
        }
        return cp;
    }

    /**
     * @return Return to the application's ContentResolver.
     */
    @NonNull
    public ContentResolver accessContentResolver() {
        return mContext.getContentResolver();
    }

    /**
     * Release the ContentProvider associated with the {@link #accessContentProvider()} method.
     *
     * @see #accessContentProvider()
     */
    public void releaseContentProvider() {
        // This does nothing when no client is held, so it can follow any access attempt
        // unconditionally.
        if(mTempContentProviderClient != null) {
            mTempContentProviderClient.release();
            mTempContentProviderClient = null;
        }
    }

    /**
     * Obtains the database entity of the given class from the database provider of this assistant.
     *
     * @return The database entity, or {@code null} if the database provider is not available.
     *
     * @see #accessContentProvider()
     */
    @Nullable
    public <E extends DatabaseEntity> E obtainEntity(@NonNull Class<E> clzz) {
        return obtainEntityInner(clzz);
    }

    /**
     * Access to the readable mode database.
     *
     * @return The {@link SQLiteDatabase} obtained from {@link ContentProvider}
     * @see #accessContentProvider()
     * @see #accessContentResolver()
     */
    @Nullable
    public SQLiteDatabase accessReadableDatabase() {
        SQLiteDatabase database = null;
        DatabaseProvider cp = accessDatabaseProvider();
        if(cp != null) {
            database = cp.getReadableDatabase();
        }
        // Release happens even when no DatabaseProvider was found, because a client may still have
        // been acquired.
        releaseContentProvider();
        return database;
    }

    /**
     * Access to the writable mode database, to make your changes to the database.
     *
     * @return The {@link SQLiteDatabase} obtained from {@link ContentProvider}
     * @see #accessContentProvider()
     * @see #accessContentResolver()
     */
    @Nullable
    public SQLiteDatabase accessWritableDatabase() {
        SQLiteDatabase database = null;
        DatabaseProvider cp = accessDatabaseProvider();
        if(cp != null) {
            database = cp.getWritableDatabase();
        }
        releaseContentProvider();
        return database;
    }

    /**
     * Check whether the database exists.
     *
     * @return If the return value of this method is true, this database file exists, otherwise, it means that the database
     * file does not exist.
     */
    public boolean databaseExists() {
        boolean exists = false;
        DatabaseProvider cp = accessDatabaseProvider();
        if(cp != null) {
            exists = cp.databaseExists();
        }
        releaseContentProvider();
        return exists;
    }

    /**
     * Check whether the specified table exists in the current database.
     *
     * @param tableName The name of the table you want to check
     * @return If the return value of this method is true, this table exists in this database,
     * otherwise, it means that the table you specify does not exist in this database.
     */
    public boolean databaseTableExists(@NonNull String tableName) {
        DatabaseProvider cp = accessDatabaseProvider();
        // Short-circuit: the table check runs only when a DatabaseProvider is available. Otherwise
        // the result is false.
        boolean exists = cp != null && cp.databaseTableExists(tableName);
        releaseContentProvider();
        return exists;
    }

    /**
     * @return The application {@link Context} obtained via {@link Context#getApplicationContext()}.
     */
    @NonNull
    public Context getApplicationContext() {
        return mContext;
    }

    /**
     * @return The unique authority using to associate with the database provider. This unique
     *              identifier is globally unique. Because it is to use {@link ContentResolver} to
     *              find the database provider.
     * @see #DatabaseAssistant(Context, String)
     * @see ContentResolver#acquireContentProviderClient(String)
     */
    @NonNull
    public String getDatabaseAuthority() {
        return mDatabaseAuthority;
    }

    /**
     * Any provider that is not a DatabaseProvider, including null, yields null. The acquired
     * client still needs releasing by the caller.
     */
    private DatabaseProvider accessDatabaseProvider() {
        ContentProvider cp = accessContentProvider();
        if(cp instanceof DatabaseProvider) {
            cp = (DatabaseProvider)cp;
        } else {
            cp = null;
        }
        return (DatabaseProvider)cp;
    }

    @SuppressWarnings("unchecked")
    private <E extends DatabaseEntity> E obtainEntityInner(Class<E> clzz) {
        DatabaseEntity entity = null;
        DatabaseProvider cp = accessDatabaseProvider();
        if(cp != null) {
            entity = cp.getDatabaseEntity(clzz);
        }
        releaseContentProvider();
        // Unchecked cast: a mismatched entity type surfaces as a ClassCastException where the
        // caller assigns the result.
        return (E)entity;
    }

}
