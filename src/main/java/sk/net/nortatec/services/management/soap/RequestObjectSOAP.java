package sk.net.nortatec.services.management.soap;

import android.util.Log;

import org.ksoap2.SoapFault;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.HttpsTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import sk.net.nortatec.services.management.OutputObject;
import sk.net.nortatec.services.management.RequestObject;

/**
 * RequestObjectSOAP is special object for serialization and deserialization of data exchanged
 * with SOAP services.
 */
public class RequestObjectSOAP extends RequestObject {
    public final static String TAG = "Services - "+ RequestObjectSOAP.class.getSimpleName();

    private String endpoint;

    private InputObjectSOAP io;

    /**
     * Both classes are created with newInstance, so they need an accessible no-argument
     * constructor.
     */
    private Class<? extends OutputObjectSOAP> oo = null;

    private Class<? extends FaultObjectSOAP> fo = null;

    /**
     * Kept as a field so the catch blocks can still read responseDump after call fails.
     */
    private HttpTransportSE httTransportSE;

    public RequestObjectSOAP(String endpoint, InputObjectSOAP io, Class<? extends OutputObjectSOAP> oo, Class<? extends FaultObjectSOAP> fo) {
        this.endpoint = endpoint;
        this.io = io;
        this.oo = oo;
        this.fo = fo;
    }

    /**
     * Ignores endpoint and connects to host, port and file; timeOut is handed to the transport.
     */
    public OutputObjectSOAP executeHTTPS(String host, int port, String file, int timeOut) {
        OutputObjectSOAP output;
        FaultObjectSOAP soap;
        try {
            httTransportSE = new HttpsTransportSE(host, port, file, timeOut);
            // Dumps are recorded only with debug on, and the fault parsing below depends on
            // responseDump.
            httTransportSE.debug = true;
            Log.d(TAG, io.getSoapAction());
            httTransportSE.call(io.getSoapAction(), io.getEnvelope());
            // log communications
            Log.d(TAG, httTransportSE.requestDump);
            Log.d(TAG, httTransportSE.responseDump);
            // initialize output object and parse the response
            output = oo.newInstance();
            // call() stores the reply in the same envelope it sent, so the output parses from the
            // request's envelope.
            output.fromSoapXml(io.getEnvelope());

        } catch (SoapFault sf) {
            // The SoapFault catch must stay before the Exception catch, which would otherwise take
            // it. Codes used: -1 for local I/O or creation failure, -2 for a parse failure.
            try {
                // initialize fault object and parse the response to get fault code and message
                soap = fo.newInstance();
                // Assigned before parsing so the fault object is returned even when its own
                // parsing fails.
                output = soap;
                soap.setResponseDump(httTransportSE.responseDump);
            } catch (InstantiationException ie) {
                // Class instance creation error
                Log.e(TAG, "ERR_LOCAL_IO", sf);
                output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO),
                        OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
            } catch (IllegalAccessException ie) {
                // Illegal access to instantiation of the object
                Log.e(TAG, "ERR_LOCAL_IO", sf);
                output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO),
                        OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
            }
        } catch (XmlPullParserException xml) {
            // initialize fault object due the local parser exceptions
            Log.e(TAG, "ERR_LOCAL_PARSE", xml);
            output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_PARSE),
                    OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_PARSE));
        } catch (Exception ex) {
            // if the response dump is not null try to parse it to fault object
            if (httTransportSE.responseDump != null) {
                // Also reached when creating or parsing the output object fails after a reply;
                // that reply is then read as a fault.
                try {
                    soap = fo.newInstance();
                    output = soap;
                    soap.setResponseDump(httTransportSE.responseDump);
                } catch (InstantiationException ie) {
                    // class instance creation error
                    // initialize output object as local io
                    output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO),
                            OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
                } catch (IllegalAccessException ie) {
                    // illegal access during object instantiation
                    // initialize output object as local io
                    output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO),
                            OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
                }
                Log.e(TAG, "ERR_LOCAL_IO", ex);
            } else {
                // response was null so initialize an error object as local IO
                output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO),
                        OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
            }
        }
        // The result is never null when this returns.
        return output;
    }

    /**
     * Same flow as executeHTTPS, but over plain HTTP to the constructor's endpoint.
     */
    @Override
    public OutputObjectSOAP execute() {
        OutputObjectSOAP output;
        FaultObjectSOAP soap;
        try {
            // A new transport per call keeps dumps from an earlier request out of the fault
            // parsing.
            httTransportSE = new HttpTransportSE(endpoint);
            httTransportSE.debug = true;
            Log.d(TAG, io.getSoapAction());
            httTransportSE.call(io.getSoapAction(), io.getEnvelope());
            // log communications
            Log.d(TAG, httTransportSE.requestDump);
            Log.d(TAG, httTransportSE.responseDump);
            // initialize output object and parse the response
            output = oo.newInstance();
            output.fromSoapXml(io.getEnvelope());

        } catch (SoapFault sf) {
            try {
                // initialize fault object and parse the response to get fault code and message
                soap = fo.newInstance();
                output = soap;
                soap.setResponseDump(httTransportSE.responseDump);
            } catch (InstantiationException ie) {
                // class instance creation error
                Log.e(TAG, "ERR_LOCAL_IO", sf);
                output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO),
                        OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
            } catch (IllegalAccessException ie) {
                // illegal access during object instantiation
                Log.e(TAG, "ERR_LOCAL_IO", sf);
                output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO),
                        OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
            }
        } catch (XmlPullParserException xml) {
            // initialize fault object due the local parser exceptions
            Log.e(TAG, "ERR_LOCAL_PARSE", xml);
            output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_PARSE),
                    OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_PARSE));
        } catch (Exception ex) {
            // if the response dump is not null try to parse it to fault object
            if (httTransportSE.responseDump != null) {
                try {
                    soap = fo.newInstance();
                    output = soap;
                    soap.setResponseDump(httTransportSE.responseDump);
                } catch (InstantiationException ie) {
                    // class instance creation error
                    // initialize output object as local io
                    output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO),
                            OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
                } catch (IllegalAccessException ie) {
                    // illegal access during object instantiation
                    // initialize output object as local io
                    output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO),
                            OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
                }
                Log.e(TAG, "ERR_LOCAL_IO", ex);
            } else {
                // response was null so initialize an error object as local IO
                output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO),
                        OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
            }
        }
        return output;
    }
}
