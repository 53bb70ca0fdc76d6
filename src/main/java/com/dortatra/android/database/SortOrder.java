/*
 * A SortOrder's direction is fixed when it is built. ASC and DESC pass their Query keyword to the
 * package-private constructor, and build appends that keyword to every column added through column
 * or columns.
 */
package com.dortatra.android.database;

import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * Builds an ORDER BY clause that sorts every added column in one direction, e.g. "a ASC, b ASC".
 */
public abstract class SortOrder
	extends ManageObject<String> {

	private final String mKeyWord;

	SortOrder(@NonNull String keyWord) {
		mKeyWord = keyWord;
	}

	@NonNull
	public String build() {
		final String[] terms = new String[COLUMNS.size()];
		for (int i = 0; i < terms.length; i++) {
			terms[i] = COLUMNS.get(i) + " " + mKeyWord;
		}
		// Example: DESC with the single column "date" builds "date DESC"; with no columns the
		// result is an empty string.
		return TextUtils.join(", ", terms);
	}

	@Override
	public SortOrder column(@NonNull String column) {
		// Narrows the return type so that chained calls stay on a SortOrder.
		return (SortOrder) super.column(column);
	}

	@Override
	public SortOrder columns(@NonNull String[] columns) {
		return (SortOrder) super.columns(columns);
	}

	public static class ASC extends SortOrder {

		public ASC() {
			super(Query.ASC);
		}
	}

	public static class DESC extends SortOrder {

		public DESC() {
			super(Query.DESC);
		}
	}
}
