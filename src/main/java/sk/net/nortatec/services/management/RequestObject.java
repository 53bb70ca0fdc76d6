/*
 * Base for a request whose execute() runs it and returns an OutputObject.
 */
package sk.net.nortatec.services.management;

public abstract class RequestObject {

	public final static String TAG = "Services - " + RequestObject.class.getSimpleName();

	public abstract OutputObject execute();

}
