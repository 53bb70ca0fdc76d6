/*
 * Represents a failed SOAP call. Every instance is flagged as a fault on construction, and
 * setResponseDump stores the raw response and asks fromSoapXml to parse it.
 */
package sk.net.nortatec.services.management.soap;

import android.util.Log;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import sk.net.nortatec.services.management.OutputObject;

/**
 * Fault object for SOAP services.
 */
public class FaultObjectSOAP extends OutputObjectSOAP {
    protected String responseDump;

    public FaultObjectSOAP() {
        super();
        setFault(true);
    }

    public FaultObjectSOAP(String faultCode, String faultMessage){
        super();
        setFault(true);
        setFaultMessage(faultMessage);
        try {
            // A non-numeric code such as "abc" is ignored, which leaves the code as it was while
            // the message is still kept.
            setFaultCode(Integer.parseInt(faultCode));
        }
        catch (NumberFormatException nfe) {};
    }
    /**
     * Set the response dump from soap communication.
     *
     * @param responseDump soap response output
     */
    public void setResponseDump(String responseDump) {
        this.responseDump = responseDump;
        try {
            // The envelope is passed as null, so subclasses must parse responseDump, and any
            // exception they throw sets ERR_LOCAL_PARSE instead.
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
