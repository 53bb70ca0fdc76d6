/*
 * Holds an ordered list of column values that subclasses turn into query parts. Columns are
 * appended in call order, duplicates are kept, and getColumns returns the live list rather than a
 * copy.
 */
package com.dortatra.android.database;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

abstract class ManageObject<Column> {

	//=========================================================================//
	// Constant Fields                                                         //
	//=========================================================================//
	
	protected final List<Column> COLUMNS = new ArrayList<>();
	
	//=========================================================================//
	// Methods                                                                 //
	//=========================================================================//
	
	public ManageObject column(@NonNull Column column) {
		COLUMNS.add(column);
		return this;
	}
	
	public ManageObject columns(@NonNull Column[] columns) {
		// Arrays.asList wraps the array so that all of its elements are appended in order; a null
		// array throws NullPointerException.
		COLUMNS.addAll(Arrays.asList(columns));
		return this;
	}
	
	public void clearColumns() {
		COLUMNS.clear();
	}
	
	@NonNull
	public List<Column> getColumns() {
		return COLUMNS;
	}
}
