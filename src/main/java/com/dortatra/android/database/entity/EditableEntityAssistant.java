/*
 * Connects an activity or fragment to an editable entity. It resolves the entity lazily through
 * DatabaseAssistant.obtainEntity, sends insert, update and delete calls to the entity's async()
 * object, and creates a cursor loader by calling a named entity method through reflection. Its
 * settings come from constructor arguments or, with the one-argument constructor, from an
 * @EntityModelProvider annotation on the runtime class. When a load finishes, the cursor becomes
 * one model or a list of models, which are passed to callbacks that subclasses override.
 */
package com.dortatra.android.database.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dortatra.android.database.DatabaseAssistant;
import com.dortatra.android.database.DatabaseProvider;
import com.dortatra.android.database.LoadableAssistant;
import com.dortatra.android.database.MissingDatabaseAnnotationException;
import com.dortatra.android.database.annotation.EntityModelProvider;
import com.dortatra.android.database.model.EntityModel;
import com.dortatra.android.database.model.EntityModelCreator;
import com.dortatra.android.database.util.DatabaseAnnotations;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A helper class to help activities/fragments communicate with the
 * database to read and/or write data that are provided by a database
 * provider.
 *
 * @param <M> The type of {@link EntityModel}
 * @param <E> The type of {@link EditableEntity}
 * @param <T> The type of {@link EditableTransactions}
 */
public class EditableEntityAssistant<M extends EntityModel,
        E extends EditableEntity<M, T>, T extends EditableTransactions<M>> extends LoadableAssistant {

    private final static String TAG = "EditableEntityAssistant";

    protected final Context mContext;
    /**
     * Entity class to look up, set by the constructors or by the annotation.
     */
    private Class<? extends EditableEntity> mClassOfEntity;
    /**
     * Name of the public entity method that returns the loader; the constructor taking only an
     * entity class and a loader id leaves it null.
     */
    private String mLoaderAccessPoint;
    private Class<M> mClassOfModel;
    /**
     * Cached entity, filled by ensureEntity once a lookup succeeds.
     */
    private E mEntity;

    /**
     * Creates empty assistant. The loading parameters are expected to be processed
     * from the class annotation.
     */
    public EditableEntityAssistant(@NonNull Context context) {
        super();
        mContext = context;
        // Passes the runtime class, so the annotation is read for the concrete subclass and not
        // for this base class.
        processClassAnnotations(getClass());
    }

    /**
     * Creates an instance with entity class and loader id.
     */
    public EditableEntityAssistant(@NonNull Context context,
                                   @NonNull Class<E> classOfEntity,
                                   int loaderId) {
        super(loaderId);
        mContext = context;
        mClassOfEntity = classOfEntity;
    }

    /**
     * Creates an instance with model class, database entity class, the name
     * of the entity method that creates the loader and loader id.
     */
    public EditableEntityAssistant(@NonNull Context context,
                                   @NonNull Class<M> classOfModel,
                                   @NonNull Class<E> classOfEntity,
                                   @NonNull String accessPoint,
                                   int loaderId) {
        super(loaderId);
        mContext = context;
        mClassOfEntity = classOfEntity;
        mLoaderAccessPoint = accessPoint;
        mClassOfModel = classOfModel;
    }

    @NonNull
    public static Bundle paramsWithId(long id) {
        Bundle params = new Bundle();
        // Stored under the key "_id", the same text as PrimaryColumn.COLUMN_NAME.
        params.putLong("_id", id);
        return params;
    }

    public void load(@NonNull Activity activity) {
        startLoader(activity);
    }

    public void load(@NonNull Activity activity, long id) {
        startLoader(activity, paramsWithId(id));
    }

    public void insert(@NonNull M model) {
        // If the lookup fails, throwEntityNotProvided throws IllegalStateException, so async() is
        // never called on a null entity.
        if (!ensureEntity()) {
            throwEntityNotProvided("Can not to insert model.");
        }
        // Goes through the entity's async() object, and nothing it returns reaches the caller.
        mEntity.async().insertModel(model);
    }

    public void update(@NonNull M model) {
        if (!ensureEntity()) {
            throwEntityNotProvided("Can not to update model.");
        }
        mEntity.async().updateModel(model);
    }

    public void delete(long id) {
        if (!ensureEntity()) {
            throwEntityNotProvided("Can not to delete item.");
        }
        mEntity.async().delete(id);
    }

    public void delete(@NonNull long[] ids) {
        if (!ensureEntity()) {
            throwEntityNotProvided("Can not to delete items.");
        }
        mEntity.async().delete(ids);
    }

    @Nullable
    public E accessEntity() {
        // Unlike the mutators, this does not throw and returns null when the entity cannot be
        // obtained.
        ensureEntity();
        return mEntity;
    }

    @Override
    @NonNull
    protected Loader<Cursor> onCreateLoader(@Nullable Bundle params) {
        if (!ensureEntity()) {
            throwEntityNotProvided("Can not to create loader");
        }
        // A null params bundle calls the accessor method with no arguments, and a non-null bundle
        // calls its overload that takes a Bundle.
        return createLoaderInner(mEntity, mLoaderAccessPoint, params);
    }

    @Override
    protected void onLoadFinished(@NonNull Cursor cursor) {
        /*
         * Override this method if it is needed to obtain the raw cursor.
         */
        if (cursor.moveToFirst()) {
            // One model instance is reused for every row. With several rows each filled model is
            // cloned before it is added, so the list holds separate copies.
            M model = onCreateModel();
            // Exactly one row goes to the single-model callback, two or more rows go to the list
            // callback, and an empty cursor goes to neither.
            if (cursor.getCount() == 1) {
                // When fromCursor returns false for the only row, neither callback runs.
                if (model.fromCursor(cursor)) {
                    onLoadFinished(model);
                }
            } else {
                List<M> data = new ArrayList<>();
                do {
                    if (model.fromCursor(cursor)) {
                        data.add((M) model.clone());
                    }
                } while (cursor.moveToNext());
                // Called even when every row failed fromCursor, in which case the list is empty.
                onLoadFinished(data);
            }
        }
    }

    @NonNull
    protected M onCreateModel() {
        // Uses the model class from the constructor or the annotation, and turns a null result
        // into a RuntimeException so callers always get a model.
        M model = EntityModelCreator.createModel(mClassOfModel);
        if (model == null) {
            throw new RuntimeException("Created model within " +
                    getClass().getSimpleName() + ".onCreateModel() is null.");
        }
        return model;
    }

    /**
     * Override this method if it is needed to obtain an EntityModel instance.
     */
    protected void onLoadFinished(@NonNull M model) {

    }

    /**
     * Override this method if it is needed to obtain a List of EntityModel
     * instances.
     */
    protected void onLoadFinished(@NonNull List<M> models) {

    }

    private void processClassAnnotations(Class<?> classOfAssistant) {
        EntityModelProvider modelProvider = DatabaseAnnotations
                .obtainAnnotationFrom(classOfAssistant, EntityModelProvider.class);
        if (modelProvider != null) {
            // Replaces the loader id only while it is still -1, so an id set earlier is kept.
            if (getLoaderId() == -1) {
                setLoaderId(modelProvider.loaderId());
            }
            mClassOfModel = (Class<M>) modelProvider.model();
            mClassOfEntity = modelProvider.entity();
            mLoaderAccessPoint = modelProvider.accessPoint();
            // Looks up the entity at once, but a failure does not throw here, and later calls
            // retry through ensureEntity.
            ensureEntity();
        } else {
            throw new MissingDatabaseAnnotationException("@" + EntityModelProvider.class.getSimpleName() +
                    " annotation for the model assistant class(" + classOfAssistant.getSimpleName() + ") is missing.");
        }
    }

    private boolean ensureEntity() {
        // Retries the lookup on each call until it succeeds, then reuses the cached entity.
        if (mEntity == null) {
            mEntity = (E) DatabaseAssistant.obtainEntity(mClassOfEntity, mContext);
        }
        return mEntity != null;
    }

    private Loader<Cursor> createLoaderInner(DatabaseProvider.DatabaseEntity entity,
                                             String accessPoint,
                                             Bundle params) {
        Loader<Cursor> loader = null;
        Class<?> classOfEntity = entity.getClass();
        try {
            if (params == null) {
                // getMethod finds only public methods, inherited ones included, and matches on the
                // name and the exact parameter types.
                final Method loaderMethod = classOfEntity.getMethod(accessPoint);
                loader = (Loader<Cursor>) loaderMethod.invoke(entity);
            } else {
                final Method loaderMethod = classOfEntity.getMethod(accessPoint, Bundle.class);
                loader = (Loader<Cursor>) loaderMethod.invoke(entity, params);
            }
        } catch (NoSuchMethodException|InvocationTargetException|IllegalAccessException|ClassCastException ex) {
            // Any reflection failure, or a return value that is not a Loader, is logged and then
            // rethrown as IllegalStateException with the cause attached.
            Log.e(TAG, "Failed to create cursor loader for entity assistant(" +
                    getClass().getSimpleName() + "). Method: public Loader<Cursor> " + accessPoint +
                    "(" + (params != null ? "Bundle" : "") + ") within entity class(" +
                    classOfEntity.getSimpleName() + ") not found or is not accessible.");
            throw new IllegalStateException("Failed to create cursor loader for entity assistant(" +
                    getClass().getSimpleName() + ").", ex);
        }
        return loader;
    }

    private void throwEntityNotProvided(String initialMessage) {
        // Always throws, so the code after each call to it runs only when the entity exists.
        throw new IllegalStateException(initialMessage + "Entity class of(" +
                mClassOfEntity.getSimpleName() + ") not provided by the current DatabaseProvider.");
    }

}
