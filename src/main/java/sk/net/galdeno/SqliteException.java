/*
 * Unchecked exception type that declares no members of its own.
 */
package sk.net.galdeno;

public class SqliteException extends RuntimeException {

	}
