/*
 * Wraps the platform LoaderManager for one cursor loader named by a single integer id, so a
 * subclass only has to supply the loader and handle its cursor. The id comes from the LoaderId
 * class annotation, a constructor argument or setLoaderId. The value -1 means no id, and then
 * every start, init, restart and destroy call does nothing and returns false. Manager callbacks
 * pass through final methods that drop any loader whose id differs from the current one and
 * forward the rest to the protected hooks.
 */
package com.dortatra.android.database;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dortatra.android.database.annotation.LoaderId;
import com.dortatra.android.database.util.DatabaseAnnotations;

public abstract class LoadableAssistant
	implements LoaderManager.LoaderCallbacks<Cursor> {

	//=========================================================================//
	// Fields                                                                  //
	//=========================================================================//

	//-------------------------------------------------------------------------//
	// Instance Fields
	//-------------------------------------------------------------------------//

	int mLoaderId = -1;

	//-------------------------------------------------------------------------//
	// Construction
	//-------------------------------------------------------------------------//

	/**
	 * Takes the loader id from the {@link LoaderId} annotation of the class, if present.
	 */
	public LoadableAssistant() {
		// getClass() yields the runtime subclass, so the annotation is read from the concrete
		// class; without one the id stays -1.
		processClassAnnotations(getClass());
	}

	public LoadableAssistant(int loaderId) {
		mLoaderId = loaderId;
	}

	//=========================================================================//
	// Methods                                                                 //
	//=========================================================================//

	//-------------------------------------------------------------------------//
	// Public API Methods
	//-------------------------------------------------------------------------//

	public boolean startLoader(@NonNull Activity activity) {
		return startLoader(activity, null);
	}

	public boolean startLoader(@NonNull Activity activity,
							   @Nullable Bundle params) {

		boolean handled = false;
		if (mLoaderId >= 0) {
			final LoaderManager loaderManager = activity.getLoaderManager();
			if (loaderManager != null) {
				// An existing loader is restarted so that new params take effect; only the first
				// call creates the loader through initLoader.
				if (loaderManager.getLoader(mLoaderId) != null) {
					loaderManager.restartLoader(mLoaderId, params, this);
				} else {
					loaderManager.initLoader(mLoaderId, params, this);
				}

				handled = true;
			}
		}

		return handled;
	}

	public boolean initLoader(@NonNull Activity activity) {
		return initLoader(activity, null);
	}

	public boolean initLoader(@NonNull Activity activity,
							  @Nullable Bundle params) {

		boolean handled = false;
		if (mLoaderId >= 0) {
			final LoaderManager loaderManager = activity.getLoaderManager();
			if (loaderManager != null) {
				// If a loader with this id already exists, LoaderManager.initLoader reuses it and
				// ignores params, so use startLoader or restartLoader to apply new arguments.
				loaderManager.initLoader(mLoaderId, params, this);
				handled = true;
			}
		}

		return handled;
	}

	public boolean restartLoader(@NonNull Activity activity) {
		return restartLoader(activity, null);
	}

	public boolean restartLoader(@NonNull Activity activity,
								 @Nullable Bundle params) {

		boolean handled = false;
		if (mLoaderId >= 0) {
			final LoaderManager loaderManager = activity.getLoaderManager();
			if (loaderManager != null) {
				// Discards any existing loader with this id and builds a fresh one through
				// onCreateLoader.
				loaderManager.restartLoader(mLoaderId, params, this);
				handled = true;
			}
		}

		return handled;
	}

	@Nullable
	public Loader<Cursor> getLoader(@NonNull Activity activity) {
		final LoaderManager loaderManager = activity.getLoaderManager();
		// The manager is fetched before the id check, so a negative id still calls
		// getLoaderManager but returns null.
		return (mLoaderId >= 0 && loaderManager != null)
			   ? loaderManager.getLoader(mLoaderId)
			   : null;
	}

	public boolean destroyLoader(@NonNull Activity activity) {
		boolean handled = false;
		if (mLoaderId >= 0) {
			final LoaderManager loaderManager = activity.getLoaderManager();
			if (loaderManager != null) {
				loaderManager.destroyLoader(mLoaderId);
			}

			// Set whenever the id is non-negative, so true is returned even when the activity had
			// no manager to destroy from.
			handled = true;
		}

		return handled;
	}

	//-------------------------------------------------------------------------//
	// Implemented Interface Methods
	//-------------------------------------------------------------------------//

	@Override
	public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Only answers for the current id; a request for any other id gets null instead of
		// reaching the subclass hook.
		return (mLoaderId == id) ? onCreateLoader(args) : null;
	}

	@Override
	public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		if (mLoaderId == loader.getId()) {
			// A null cursor is routed to onLoadFailed, so subclasses receive only non-null data in
			// onLoadFinished.
			if (data != null) {
				onLoadFinished(data);
			} else {
				onLoadFailed();
			}
		}
	}

	@Override
	public final void onLoaderReset(Loader<Cursor> loader) {
		// Resets for other ids are ignored, which matches the id filter in onCreateLoader and
		// onLoadFinished.
		if (mLoaderId == loader.getId()) {
			onLoaderReset();
		}
	}

	//-------------------------------------------------------------------------//
	// Methods
	//-------------------------------------------------------------------------//

	public void setLoaderId(int loaderId) {
		// Changing the id while a loader is running makes that loader's later callbacks fail the
		// id checks, so they are dropped.
		mLoaderId = loaderId;
	}

	public int getLoaderId() {
		return mLoaderId;
	}

	//=========================================================================//
	// Protected API Methods                                                   //
	//=========================================================================//

	@NonNull
	protected abstract Loader<Cursor> onCreateLoader(@Nullable Bundle args);

	protected abstract void onLoadFinished(@NonNull Cursor data);

	/**
	 * Empty by default; it is called instead of onLoadFinished when the loader delivers a null
	 * cursor.
	 */
	protected void onLoadFailed() { }

	protected void onLoaderReset() { }

	//=========================================================================//
	// Private Helper Methods                                                  //
	//=========================================================================//

	void processClassAnnotations(Class<?> type) {
		// When the annotation is absent, mLoaderId keeps its prior value, which is -1 from the
		// field initializer.
		final LoaderId loaderId =
			DatabaseAnnotations.obtainAnnotationFrom(type, LoaderId.class);

		if (loaderId != null) {
			mLoaderId = loaderId.value();
		}
	}
}
