/*
 * Runs one SOAP call through ksoap2 and maps the errors it catches to a fault object instead of
 * throwing. A successful call fills a new instance of the output class from the envelope. The
 * transport is kept in a field so the catch blocks can read its response dump. execute uses the
 * plain HTTP endpoint given at construction; executeHTTPS ignores that endpoint and uses host,
 * port, file and timeout instead.
 */
package sk.net.valvolia.management.soap;

import android.util.Log;

import org.ksoap2.SoapFault;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.HttpsTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import sk.net.valvolia.management.OutputObject;
import sk.net.valvolia.management.RequestObject;

public class RequestObjectSOAP extends RequestObject {

	public final static String TAG = "Services - " + RequestObjectSOAP.class.getSimpleName();

	/**
	 * Replaced on every execute call, and read again by the catch blocks to get responseDump.
	 */
	private HttpTransportSE httTransportSE = null;
	private String endpoint = null;
	private InputObjectSOAP io = null;
	/**
	 * The output and fault classes are instantiated by reflection, so each needs an accessible
	 * no-argument constructor. Otherwise the result falls back to a plain FaultObjectSOAP with
	 * ERR_LOCAL_IO.
	 */
	private Class<? extends OutputObjectSOAP> oo = null;
	private Class<? extends FaultObjectSOAP> fo = null;
	
	
	public RequestObjectSOAP(String endpoint, InputObjectSOAP io, Class<? extends OutputObjectSOAP> oo, Class<? extends FaultObjectSOAP> fo) {
		this.endpoint = endpoint;
		this.io = io;
		this.oo = oo;
		this.fo = fo;
	}

	public OutputObjectSOAP executeHTTPS(String host, int port, String file, int timeout) {
		OutputObjectSOAP output = null;
		try {
			httTransportSE = new HttpsTransportSE(host, port, file, timeout);
			// Debug mode makes the transport keep requestDump and responseDump, which the logging
			// and fault handling below depend on.
			httTransportSE.debug = true;
			Log.d(TAG, io.getSoapAction());
			httTransportSE.call(io.getSoapAction(), io.getEnvelope());
			Log.d(TAG, httTransportSE.requestDump);
			Log.d(TAG, httTransportSE.responseDump);
			output = oo.newInstance();
			// The envelope passed to call now carries the server reply, so the output object
			// parses that same envelope. An exception here falls to the general catch, which hands
			// it to the fault class when a dump is present.
			output.fromSoapXml(io.getEnvelope());
		} catch (SoapFault e) {
			// Server-side SOAP fault: let the fault object parse the response
			try {
				output = fo.newInstance();
				((FaultObjectSOAP)output).setResponseDump(httTransportSE.responseDump);
			} catch (InstantiationException e1) {
				Log.e(TAG, "ERR_LOCAL_IO", e);
				output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO), OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
			} catch (IllegalAccessException e1) {
				Log.e(TAG, "ERR_LOCAL_IO", e);
				output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO), OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
			}
		} catch (XmlPullParserException e) {
			// Malformed XML in the reply maps to ERR_LOCAL_PARSE without consulting the fault
			// class.
			Log.e(TAG, "ERR_LOCAL_PARSE", e);
			output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_PARSE), OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_PARSE));
		} catch (Exception e) {
			// A dump means the server answered, for example when the reply arrived but fromSoapXml
			// failed, so the fault class gets to interpret it. Without a dump the result is
			// ERR_LOCAL_IO.
			if (httTransportSE.responseDump!=null) {
				try {
					output = fo.newInstance();
					((FaultObjectSOAP)output).setResponseDump(httTransportSE.responseDump);
				} catch (InstantiationException e1) {
					output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO), OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
				} catch (IllegalAccessException e1) {
					output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO), OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
				}
				Log.e(TAG, "ERR_LOCAL_IO", e);
			} else {
				output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO), OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
			}
		}
		return output;
	}
	
	/**
	 * Same flow and error mapping as executeHTTPS, but over plain HTTP to the constructor's
	 * endpoint.
	 */
	@Override
	public OutputObjectSOAP execute() {
		OutputObjectSOAP output = null;
		try {
			httTransportSE = new HttpTransportSE(endpoint);
			httTransportSE.debug = true;
			Log.d(TAG, io.getSoapAction());
			httTransportSE.call(io.getSoapAction(), io.getEnvelope());
			Log.d(TAG, httTransportSE.requestDump);
			Log.d(TAG, httTransportSE.responseDump);
			output = oo.newInstance();
			output.fromSoapXml(io.getEnvelope());
		} catch (SoapFault e) {
			// Server-side SOAP fault: let the fault object parse the response
			try {
				output = fo.newInstance();
				((FaultObjectSOAP)output).setResponseDump(httTransportSE.responseDump);
			} catch (InstantiationException e1) {
				Log.e(TAG, "ERR_LOCAL_IO", e);
				output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO), OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
			} catch (IllegalAccessException e1) {
				Log.e(TAG, "ERR_LOCAL_IO", e);
				output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO), OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
			}
		} catch (XmlPullParserException e) {
			Log.e(TAG, "ERR_LOCAL_PARSE", e);
			output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_PARSE), OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_PARSE));
		} catch (Exception e) {
			if (httTransportSE.responseDump!=null) {
				try {
					output = fo.newInstance();
					((FaultObjectSOAP)output).setResponseDump(httTransportSE.responseDump);
				} catch (InstantiationException e1) {
					output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO), OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
				} catch (IllegalAccessException e1) {
					output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO), OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
				}
				Log.e(TAG, "ERR_LOCAL_IO", e);
			} else {
				output = new FaultObjectSOAP(Integer.toString(OutputObject.ERR_LOCAL_IO), OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
			}
		}
		return output;
	}
	
}
