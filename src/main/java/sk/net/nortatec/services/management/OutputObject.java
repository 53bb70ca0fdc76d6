/*
 * Result of a request, carrying a fault flag, code and message plus a request id. Negative codes
 * are local failures with names in FAULT_MESSAGES_MESSAGES.
 */
package sk.net.nortatec.services.management;

import android.util.SparseArray;

public class OutputObject {

	/**
	 * Static, and reassigned by every constructor, so it holds the simple name of whichever
	 * subclass was constructed last.
	 */
	public static String TAG;

	public static final int ERR_LOCAL_IO = -1;
	public static final int ERR_LOCAL_PARSE = -2;
	/**
	 * Maps each local fault code to its name, e.g. -1 to "ERR_LOCAL_IO".
	 */
	public static final SparseArray<String> FAULT_MESSAGES_MESSAGES;

	static {
		FAULT_MESSAGES_MESSAGES = new SparseArray<String>();
		FAULT_MESSAGES_MESSAGES.append(ERR_LOCAL_IO, "ERR_LOCAL_IO");
		FAULT_MESSAGES_MESSAGES.append(ERR_LOCAL_PARSE, "ERR_LOCAL_PARSE");
	}
	
	public OutputObject() {
		TAG = "Services - " + this.getClass().getSimpleName();
	}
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

	public String getFaultMessage() {
		return faultMessage;
	}

	public void setFaultMessage(String faultMessage) {
		this.faultMessage = faultMessage;
	}

	protected boolean isFault;
	/**
	 * Holds either a negative local code or, after an IOException in RequestObjectHtml, the HTTP
	 * response status.
	 */
	protected int faultCode;
	protected String faultMessage;

	/**
	 * -1 until a caller assigns an id.
	 */
	public int request_id = -1;
}
