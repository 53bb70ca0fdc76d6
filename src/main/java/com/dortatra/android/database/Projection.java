/*
 * Collects column names and turns them into the String[] form used as a query projection.
 */
package com.dortatra.android.database;

import android.support.annotation.NonNull;

public class Projection
	extends ManageObject<String> {
	
	//=========================================================================//
	// Methods                                                                 //
	//=========================================================================//

	@NonNull
	public String[] build() {
		// Copies the list into a new array on each call, in insertion order; with no columns it
		// returns an empty array.
		return COLUMNS.toArray(new String[COLUMNS.size()]);
	}

	//-------------------------------------------------------------------------//
	// Overridden Methods
	//-------------------------------------------------------------------------//
	
	@Override
	public Projection column(@NonNull String column) {
		// The cast holds because the parent returns this, which gives callers a Projection for
		// chaining.
		return (Projection) super.column(column);
	}

	@Override
	public Projection columns(@NonNull String[] columns) {
		return (Projection) super.columns(columns);
	}
}
