/*
 * Holds the intent and bundle keys and result codes that background services and their callers use
 * to pass tasks and results.
 */
package sk.net.nortatec.services;

public final class BackgroundServiceConstants {
	
	public final static String	TASK = "ineedservices_task";
	public final static String RESULT = "ineedservices_result";
	public final static String RESULT_RECEIVER = "ineedservices_result_receiver";
	
	public static final int RESULT_CODE_OK = 0;
	public static final int RESULT_CODE_ERROR = 1;

}
