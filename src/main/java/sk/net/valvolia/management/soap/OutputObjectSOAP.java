/*
 * Base for SOAP results: each subclass fills itself from the response envelope in fromSoapXml.
 */
package sk.net.valvolia.management.soap;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import sk.net.valvolia.management.OutputObject;

public abstract class OutputObjectSOAP extends OutputObject {

	public abstract void fromSoapXml(SoapSerializationEnvelope responseEnvelope) throws Exception;
	
}
