package sk.net.valvolia.management;

import android.util.SparseArray;

/**
 * Base class for incoming objects
 *
 */
public class OutputObject {
	
	/**
	 * Static, so each constructor call overwrites it with the name of the most recently built
	 * class.
	 */
	public static String TAG;
	
	/**
	 * Local codes are negative so they cannot clash with HTTP status codes, which are also stored
	 * in faultCode.
	 */
	public final static int ERR_LOCAL_IO 					= -1;
	public final static int ERR_LOCAL_PARSE 				= -2;	
	
	/**
	 * Maps each local error code to the text used as its fault message.
	 */
	public static final SparseArray<String> FAULT_MESSAGES_MESSAGES = new SparseArray<String>();
	static {
		FAULT_MESSAGES_MESSAGES.append(ERR_LOCAL_IO, "ERR_LOCAL_IO");
        FAULT_MESSAGES_MESSAGES.append(ERR_LOCAL_PARSE, "ERR_LOCAL_PARSE");		
	}
	
	/**
	 * Stays -1 until the caller assigns an id.
	 */
	public int request_id = -1;	
	
	protected boolean isFault;
	protected int faultCode;
	protected String faultMessage;
	
	public OutputObject() {
		TAG = "Services - " + getClass().getSimpleName();
	}
	
	/**
	 * Method informs you about error.
	 * @return true if there is error
	 */
	public boolean isFault() {
		return isFault;
	}

	public void setFault(boolean isFault) {
		this.isFault = isFault;
	}

	public int getFaultCode() {
		return faultCode;
	}

	public void setFaultCode(int faultCode) {
		this.faultCode = faultCode;
	}

	/**
	 * When error occured this is error message
	 * @return errorMessage
	 */
	public String getFaultMessage() {
		return faultMessage;
	}

	public void setFaultMessage(String faultMessage) {
		this.faultMessage = faultMessage;
	}
}
