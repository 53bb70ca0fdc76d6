package sk.net.valvolia.management;

/**
 * Common class for request objects
 *
 */
public abstract class RequestObject {
	
	/**
	 * Subclasses declare their own TAG field, which hides this one.
	 */
	public static final String TAG = "Services - " + RequestObject.class.getSimpleName();	
	
	/**
	 * Method to execute request.
	 * @return Output object or, if error occured, an OutputObject with the fault set
	 */
	public abstract OutputObject execute();
}
