package sk.net.valvolia.management.soap;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import sk.net.valvolia.management.InputObject;

/**
 * Input of a SOAP call: the action sent in the SOAPAction header and the envelope that carries
 * the request and, after the call, the response.
 */
public abstract class InputObjectSOAP extends InputObject {

	public abstract String getSoapAction();

	public abstract SoapSerializationEnvelope getEnvelope();

}
