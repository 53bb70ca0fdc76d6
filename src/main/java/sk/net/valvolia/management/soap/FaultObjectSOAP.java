/*
 * Fault result that every constructor flags as a fault. It is filled either from a code and
 * message or from a raw SOAP response dump.
 */
package sk.net.valvolia.management.soap;

import android.util.Log;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import sk.net.valvolia.management.OutputObject;

public class FaultObjectSOAP extends OutputObjectSOAP {
	
	protected String responseDump = null;
 
	public FaultObjectSOAP() {
		setFault(true);
	}

	public FaultObjectSOAP(String faultCode, String faultMessage) {
		setFault(true);
		setFaultMessage(faultMessage);
		try {
			// A code that is not an integer is ignored, and the message is still kept.
			setFaultCode(Integer.parseInt(faultCode));
		} catch (NumberFormatException e) {}
	}

	
	public void setResponseDump(String responseDump) {
		this.responseDump = responseDump;
		try {
			// The dump is stored first so that an overriding fromSoapXml can read it. Any
			// exception from that call becomes ERR_LOCAL_PARSE.
			fromSoapXml(null);
		} catch (Exception e) {
			setFaultCode(OutputObject.ERR_LOCAL_PARSE);
		}
	}
	
	@Override
	public void fromSoapXml(SoapSerializationEnvelope responseEnvelope) throws Exception {
		Log.d(TAG, "Unhandled SOAP error message parsing !!!");
	}

}
