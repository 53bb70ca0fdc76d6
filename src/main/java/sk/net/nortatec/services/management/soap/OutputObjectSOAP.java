package sk.net.nortatec.services.management.soap;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import sk.net.nortatec.services.management.OutputObject;

/**
 * OutputObject child that provide serialization interface for envelope serialization.
 */
public abstract class OutputObjectSOAP extends OutputObject {

    /**
     * Convert output object form a SOAP XML data
     */
    public abstract void fromSoapXml(SoapSerializationEnvelope envelope) throws Exception;
}
