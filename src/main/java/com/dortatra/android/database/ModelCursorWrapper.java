package com.dortatra.android.database;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dortatra.android.database.annotation.Model;
import com.dortatra.android.database.model.EntityModel;
import com.dortatra.android.database.model.EntityModelCreator;
import com.dortatra.android.database.util.DatabaseAnnotations;

/**
 * Holds one model instance for all rows, and onBindData fills it from the current row. getModel
 * returns clones so values survive later cursor moves, while accessModel exposes the shared
 * instance.
 */
public abstract class ModelCursorWrapper<M extends EntityModel>
	extends BaseCursorWrapper {

	//=========================================================================//
	// Fields                                                                  //
	//=========================================================================//

	//-------------------------------------------------------------------------//
	// Instance Fields
	//-------------------------------------------------------------------------//

	@NonNull
	protected final M mModel;

	//-------------------------------------------------------------------------//
	// Construction
	//-------------------------------------------------------------------------//

	/**
	 * @param cursor_ The underlying cursor.
	 */
	public ModelCursorWrapper(@NonNull Cursor cursor_) {
		// The concrete class must carry @Model, otherwise construction throws
		// MissingDatabaseAnnotationException.
		this(cursor_, (String) null);
	}

	/**
	 * @param cursor_ The underlying cursor.
	 * @param idColumn_ The column to use as the primary key.
	 */
	public ModelCursorWrapper(@NonNull Cursor cursor_,
							  @Nullable String idColumn_) {

		super(cursor_, idColumn_);
		mModel = createModelFromAnnotation();
	}

	/**
	 * @param cursor_ The underlying cursor.
	 * @param model_ The model of the underlying data.
	 */
	public ModelCursorWrapper(@NonNull Cursor cursor_,
							  @NonNull Class<M> model_) {

		this(cursor_, model_, null);
	}

	/**
	 * @param cursor_ The underlying cursor.
	 * @param model_ The model of the underlying data.
	 * @param idColumn_ The column to use as the primary key.
	 */
	public ModelCursorWrapper(@NonNull Cursor cursor_,
							  @NonNull Class<M> model_,
							  @Nullable String idColumn_) {
		super(cursor_, idColumn_);
		mModel = createModel(model_);
		// A null result from the creator becomes an exception, so this constructor never leaves
		// mModel null.
		if (mModel == null) {
			throw new RuntimeException("Invalid model.");
		}
	}

	/**
	 * @param cursor_ The underlying cursor.
	 * @param model_ The model of the underlying data.
	 */
	public ModelCursorWrapper(@NonNull Cursor cursor_, @NonNull M model_) {
		this(cursor_, model_, null);
	}

	/**
	 * @param cursor_ The underlying cursor.
	 * @param model_ The model of the underlying data.
	 * @param idColumn_ The column to use as the primary key.
	 */
	public ModelCursorWrapper(@NonNull Cursor cursor_, @NonNull M model_,
							  @Nullable String idColumn_) {

		super(cursor_, idColumn_);
		mModel = model_;
	}

	//=========================================================================//
	// Methods                                                                 //
	//=========================================================================//

	//-------------------------------------------------------------------------//
	// Implemented Interface Methods
	//-------------------------------------------------------------------------//

	@Override
	public long getId() {
		// Prefers the ID of the model and falls back to the cursor's ID when
		// the model has none.
		long modelId = mModel.getId();
		// A negative model id counts as none. For example, a model id of -1 returns the cursor's
		// id, while a model id of 5 returns 5.
		return modelId >= 0 ? modelId : super.getId();
	}

	//-------------------------------------------------------------------------//
	// Methods
	//-------------------------------------------------------------------------//

	/**
	 * Returns a copy of the model for the current cursor position.
	 *
	 * @return A copy of the model for the current cursor position.
	 * @see #accessModel()
	 */
	@NonNull
	public M getModel() {
		return copyModel();
	}

	/**
	 * Returns a copy of the model for the specified `position`, if valid, 
	 * otherwise null.
	 *
	 * @return A copy of the model for the specified `position`.
	 * @see #accessModelAt(int)
	 */
	@Nullable
	public M getModelAt(int position) {
		// This moves the wrapper itself, so it stays at the given position afterwards. An invalid
		// position returns null.
		return moveToPosition(position) ? copyModel() : null;
	}

	/**
	 * Returns the *live* `model` object. Changes to the object will affect the 
	 * model with which this ModelCursorWrapper was instantiated.
	 * <p/>
	 * Be sure that you know what you're doing when you use this method!
	 *
	 * @return The live `model` object.
	 */
	@NonNull
	public M accessModel() {
		return mModel;
	}

	/**
	 * Returns the *live* `model` object at the specified `position`. Changes 
	 * to the object will affect the model with which this ModelCursorWrapper 
	 * was instantiated. The return value is null if the `position` is invalid.
	 * <p/>
	 * Be sure that you know what you're doing when you use this method!
	 *
	 * @return The live `model` object at the specified `position`.
	 */
	@Nullable
	public M accessModelAt(int position) {
		// The returned object is the single shared model, the same instance for every position.
		return moveToPosition(position) ? mModel : null;
	}

	//=========================================================================//
	// Hook Methods
	//=========================================================================//

	@Override
	protected boolean onBindData() {
		// mModel is still null if this runs before the constructor assigns it, or when the
		// annotation path produced no model. Failing here gives a clear message instead of a
		// NullPointerException.
		if (mModel == null) {
			throw new IllegalStateException("Model not initialized.");
		}

		// The model's own result decides whether binding succeeded.
		return mModel.fromCursor(this);
	}

	//=========================================================================//
	// Private Helper Methods                                                  //
	//=========================================================================//

	/**
	 * Attempts to find the model used by this cursor wrapper from the
	 * class annotation {@link Model}, which should be annotated on the
	 * concrete class.
	 */
	private M createModelFromAnnotation() {
		final Class<?> type = getClass();
		final Model model =
			DatabaseAnnotations.obtainAnnotationFrom(type, Model.class);

		if (model == null) {
			throw new MissingDatabaseAnnotationException("@Model annotation for the cursor model wrapper class(" + type.getSimpleName() + ") is missing.");
		}

		return createModel(model.value());
	}

	/**
	 * Attempts to create an instance of `M` from the given class type
	 * using {@link EntityModelCreator#createModel(Class)}.
	 */
	private M createModel(Class<? extends EntityModel> type) {
		return EntityModelCreator.createModel(type);
	}

	/**
	 * Creates a copy of the model for ths cursor wrapper.
	 *
	 * @return Copy of the `model`.
	 */
	private M copyModel() {
		//noinspection unchecked
		return (M) mModel.clone();
	}
}
