/*
 * Unchecked exception for a class that lacks a required database annotation; the public
 * constructors take either a message or a cause, and the no-argument one is private.
 */
package com.dortatra.android.database;

import android.util.AndroidRuntimeException;

public class MissingDatabaseAnnotationException
	extends AndroidRuntimeException {

	//=========================================================================//
	// Construction                                                            //
	//=========================================================================//

	private MissingDatabaseAnnotationException() { super(); }

	public MissingDatabaseAnnotationException(String name) {
		super(name);
	}

	public MissingDatabaseAnnotationException(Exception cause) {
		super(cause);
	}
}
