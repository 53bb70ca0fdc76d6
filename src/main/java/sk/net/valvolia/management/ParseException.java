/*
 * Checked exception wrapping a cause; request execution reports it as ERR_LOCAL_PARSE.
 */
package sk.net.valvolia.management;

public class ParseException extends Exception {

	public ParseException(Throwable throwable) {
		super(throwable);
	}
	
}
