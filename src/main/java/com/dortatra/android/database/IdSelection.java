package com.dortatra.android.database;

import android.support.annotation.NonNull;

/**
 * Selects rows by their id: "column=?" for one id, "column IN (?,?)" for several. The ids are the
 * selection args from {@link #buildArgs()}.
 */
public class IdSelection
	extends Selection {

	private final String[] mArgs;

	public IdSelection(@NonNull String idColumn, long id) {
		super(idColumn + "=?");
		mArgs = new String[]{Long.toString(id)};
	}

	/**
	 * No ids select no row.
	 */
	public IdSelection(@NonNull String idColumn, @NonNull long[] ids) {
		super(ids.length > 0 ? idColumn + " IN (" + placeholders(ids.length) + ")" : "0");
		mArgs = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			mArgs[i] = Long.toString(ids[i]);
		}
	}

	@NonNull
	public String[] buildArgs() {
		return mArgs.clone();
	}

	private static String placeholders(int count) {
		final StringBuilder builder = new StringBuilder("?");
		for (int i = 1; i < count; i++) {
			builder.append(",?");
		}
		return builder.toString();
	}
}
