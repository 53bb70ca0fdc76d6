/*
 * Checked wrapper around a parse failure; RequestObjectHtml reports it as fault ERR_LOCAL_PARSE.
 */
package sk.net.nortatec.services.management;

public class ParseException extends Exception {

	public ParseException(Throwable e) {
		super(e);
	}
}
