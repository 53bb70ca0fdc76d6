package com.dortatra.android.database;

/**
 * These are plain mutable statics with no synchronization. Set them before other threads start
 * using the library.
 */
public class DatabaseConfig {

	/**
	 * This switch is a global control is used to control whether the library's own log printing is
	 * allowed, assumes is {@code true}.
	 */
	public static boolean LIBRARY_LOG_ENABLED = true;

	/**
	 * This switch is a global control is used to control whether the library's own debug log printing is
	 * allowed, assumes is {@code false}.
	 */
	public static boolean LIBRARY_DEBUG_LOG_ENABLED = false;

}
