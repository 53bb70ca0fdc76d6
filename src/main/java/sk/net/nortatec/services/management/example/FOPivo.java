/*
 * Reads a fault code and message out of the raw SOAP response text in responseDump and ignores the
 * envelope argument. FaultObjectSOAP.setResponseDump stores that text and then calls fromSoapXml.
 * PivoServiceManager names this class as the fault type for both of its requests.
 */
package sk.net.nortatec.services.management.example;

import android.util.Log;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import sk.net.nortatec.services.management.soap.FaultObjectSOAP;

public class FOPivo extends FaultObjectSOAP {

    @Override
    public void fromSoapXml(SoapSerializationEnvelope responseEnvelope) {
        try {
            // Offsets 10 and 13 skip the tag name plus its closing bracket. For
            // <faultCode>42</faultCode> the start is 1+10=11 and the end is 15-2=13, which gives
            // 42.
            if (responseDump.lastIndexOf("faultCode")>0)
            setFaultCode(Integer .parseInt (responseDump.substring(responseDump.indexOf("faultCode")+10,responseDump.lastIndexOf("faultCode")-2)));
            else
                if (responseDump.lastIndexOf("faultcode")-2>0) {
                    setFaultCode(Integer.parseInt(responseDump.substring(responseDump.indexOf("faultcode") + 10, responseDump.lastIndexOf("faultcode") - 2)));
                }
        }
        catch (NumberFormatException | StringIndexOutOfBoundsException nfe) {}
        if (responseDump.lastIndexOf("faultMessage")-2>=responseDump.indexOf("faultMessage")+13)
        setFaultMessage(responseDump.substring(responseDump.indexOf("faultMessage")+13,responseDump.lastIndexOf("faultMessage")-2));
        else if(responseDump.indexOf("faultmessage")>=0 && responseDump.lastIndexOf("faultmessage")-2>=responseDump.indexOf("faultmessage")+13)
        setFaultMessage(responseDump.substring(responseDump.indexOf("faultmessage")+13,responseDump.lastIndexOf("faultmessage")-2));

        Log.w(TAG, "faultMessage = "+ this.faultMessage +", faultCode = "+ this.faultCode);
    }

}
