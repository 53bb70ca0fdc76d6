package sk.net.valvolia;

public final class BackgroundServiceConstants {

	/**
	 * intent key for transfering the task
	 */
	public static final String TASK = "ineedservices_task";
	
	/**
	 * intent key for transfering result
	 */
	public static final String RESULT = "ineedservices_result";
	
	/**
	 * intent key for transfering result receiver
	 */
	public static final String RESULT_RECEIVER = "ineedservices_result_receiver";

	/**
	 * Same values as the result codes in BackgroundService and BaseSyncService; they are sent as
	 * ResultReceiver result codes.
	 */
	public static final int RESULT_CODE_OK = 0;
	public static final int RESULT_CODE_ERROR = 1;

}
