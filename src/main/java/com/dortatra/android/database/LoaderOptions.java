/*
 * Builds CursorLoader instances for a content URI, either in one call through the static overloads
 * or through a chainable options object. Each static overload passes null for the arguments it
 * lacks and ends at the six-argument version. The instance form collects projection, selection,
 * selection arguments and sort order in mutable fields, any of which may stay null. createLoader
 * turns those fields into CursorLoader arguments at the moment it is called.
 */
package com.dortatra.android.database;

import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class LoaderOptions {

	//=========================================================================//
	// Static Methods                                                          //
	//=========================================================================//

	@NonNull
	public static Loader<Cursor> createLoader(@NonNull Context context,
											  @NonNull Uri uri) {
		return createLoader(context, uri, (String[]) null);
	}

	@NonNull
	public static Loader<Cursor> createLoader(@NonNull Context context,
											  @NonNull Uri uri,
											  @Nullable String[] projection) {
		return createLoader(context, uri, projection, null, null);
	}

	@NonNull
	public static Loader<Cursor> createLoader(@NonNull Context context,
											  @NonNull Uri uri,
											  @Nullable String[] projection,
											  @Nullable String selection,
											  @Nullable String[] selectionArgs) {
		return createLoader(context, uri, projection, selection, selectionArgs,
							null);
	}

	@NonNull
	public static Loader<Cursor> createLoader(@NonNull Context context,
											  @NonNull Uri uri,
											  @Nullable String[] projection,
											  @Nullable String selection,
											  @Nullable String[] selectionArgs,
											  @Nullable String sortOrder) {
		return new CursorLoader(context, uri, projection, selection,
								selectionArgs, sortOrder);
	}

	//=========================================================================//
	// Fields                                                                  //
	//=========================================================================//

	private final Uri mUri;
	/**
	 * Stored as given, with no copy, and passed unchanged to every loader this object creates.
	 */
	private String[] mSelectionArgs;

	private Projection mProjection;
	private Selection mSelection;
	private SortOrder mSortOrder;

	//=========================================================================//
	// Construction                                                            //
	//=========================================================================//

	public LoaderOptions(@NonNull Uri uri) {
		mUri = uri;
	}

	//=========================================================================//
	// Methods                                                                 //
	//=========================================================================//

	@NonNull
	public Loader<Cursor> createLoader(@NonNull Context context) {
		// Each part is built at call time, and a part left null becomes a null argument to
		// CursorLoader.
		return new CursorLoader(context, mUri, createProjection(),
								createSelection(), mSelectionArgs,
								createSortOrder());
	}

	public LoaderOptions projection(@NonNull String column) {
		// Creates an empty Projection on first use, so successive calls append columns to the same
		// one.
		ensureProjection();
		mProjection.column(column);

		return this;
	}

	public LoaderOptions projection(@NonNull String[] columns) {
		ensureProjection();
		mProjection.columns(columns);

		return this;
	}

	public LoaderOptions projection(@Nullable Projection projection) {
		// Replaces any columns added so far; passing null clears the projection, and a later
		// column call then starts a new one.
		mProjection = projection;
		return this;
	}

	@Nullable
	public Projection getProjection() {
		return mProjection;
	}

	@Nullable
	public String[] createProjection() {
		// A Projection with no columns yields an empty array, not null.
		return mProjection != null ? mProjection.build() : null;
	}

	public LoaderOptions selection(@NonNull String selection) {
		// Wraps the text in a new Selection, which replaces any previous selection rather than
		// combining with it.
		return selection(new Selection(selection));
	}

	public LoaderOptions selection(@Nullable Selection selection) {
		mSelection = selection;
		return this;
	}

	@Nullable
	public Selection getSelection() {
		return mSelection;
	}

	@Nullable
	public String createSelection() {
		return mSelection != null ? mSelection.build() : null;
	}

	public LoaderOptions selectionArgs(@NonNull String[] selectionArgs) {
		mSelectionArgs = selectionArgs;
		return this;
	}

	@Nullable
	public String[] getSelectionArgs() {
		return mSelectionArgs;
	}

	public LoaderOptions sortOrder(@NonNull String[] columns) {
		// Columns are appended to the existing sort order and keep its direction, so a sort order
		// that was set explicitly is not replaced.
		ensureSortOrder();
		mSortOrder.columns(columns);

		return this;
	}

	public LoaderOptions sortOrder(@Nullable SortOrder sortOrder) {
		mSortOrder = sortOrder;
		return this;
	}

	@Nullable
	public SortOrder getSortOrder() {
		return mSortOrder;
	}

	@Nullable
	public String createSortOrder() {
		return mSortOrder != null ? mSortOrder.build() : null;
	}

	private void ensureProjection() {
		if (mProjection == null) {
			mProjection = new Projection();
		}
	}

	// Ascending order is used when no sort order has been set.
	private void ensureSortOrder() {
		if (mSortOrder == null) {
			mSortOrder = new SortOrder.ASC();
		}
	}
}
