// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope (ksoap2 is on no
// registry): own code, only the members the project calls. Writes its SoapObject as a SOAP 1.1
// envelope and, after a call, holds the response body in bodyIn.
package org.ksoap2.serialization;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope {

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";

	/** True leaves out the xsi:type of each property. */
	public boolean implicitTypes;
	/** The response body's first element after a call. */
	public SoapObject bodyIn;

	private Object bodyOut;
	private boolean addAdornments = true;

	/** version: 110 is SOAP 1.1, the only version written. */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	public void setAddAdornments(boolean addAdornments) {
		this.addAdornments = addAdornments;
	}

	public String toXml() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<v:Envelope xmlns:v=\"").append(ENV).append("\" xmlns:c=\"").append(ENC)
				.append("\" xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
				.append("\"><v:Header/><v:Body>");
		if (bodyOut instanceof SoapObject) {
			SoapObject body = (SoapObject) bodyOut;
			xml.append("<n0:").append(body.name).append(" xmlns:n0=\"").append(escape(body.namespace)).append('"');
			if (addAdornments) {
				xml.append(" c:root=\"1\"");
			}
			xml.append('>');
			for (int i = 0; i < body.propertyNames.size(); i++) {
				String name = body.propertyNames.get(i);
				Object value = body.propertyValues.get(i);
				xml.append('<').append(name);
				if (value == null) {
					xml.append(" i:nil=\"true\"/>");
					continue;
				}
				if (!implicitTypes) {
					xml.append(" i:type=\"d:").append(xsdType(value)).append('"');
				}
				xml.append('>').append(escape(value.toString())).append("</").append(name).append('>');
			}
			xml.append("</n0:").append(body.name).append('>');
		}
		return xml.append("</v:Body></v:Envelope>").toString();
	}

	private static String xsdType(Object value) {
		if (value instanceof Integer) return "int";
		if (value instanceof Long) return "long";
		if (value instanceof Boolean) return "boolean";
		if (value instanceof Float) return "float";
		if (value instanceof Double) return "double";
		return "string";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** Reads a reply: bodyIn gets the Body's first element, its child elements as properties. */
	public void parse(String response) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(new StringReader(response));
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
		while (parser.nextTag() != XmlPullParser.START_TAG || !ENV.equals(parser.getNamespace())
				|| !"Body".equals(parser.getName())) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				text(parser);
			}
		}
		bodyIn = null;
		if (parser.nextTag() != XmlPullParser.START_TAG) {
			return;
		}
		SoapObject body = new SoapObject(parser.getNamespace(), parser.getName());
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			// Each property becomes the joined text of its element, including the text of any
			// nested child elements, whereas ksoap2 builds a nested SoapObject or a SoapPrimitive
			// for each child.
			body.addProperty(parser.getName(), text(parser));
		}
		if (ENV.equals(body.namespace) && "Fault".equals(body.name)) {
			// This stub throws the Fault straight from parse and leaves bodyIn null, whereas
			// ksoap2 stores the fault in bodyIn and throws it from getResponse.
			throw new SoapFault(value(body, "faultcode"), value(body, "faultstring"));
		}
		bodyIn = body;
	}

	/** Reads to the end of the current element and returns the text inside it. */
	private static String text(XmlPullParser parser) throws IOException, XmlPullParserException {
		StringBuilder text = new StringBuilder();
		for (int depth = 1; depth > 0;) {
			int event = parser.next();
			if (event == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
			depth += event == XmlPullParser.START_TAG ? 1 : event == XmlPullParser.END_TAG ? -1 : 0;
		}
		return text.toString();
	}

	private static String value(SoapObject object, String name) {
		int i = object.propertyNames.indexOf(name);
		return i < 0 ? null : (String) object.propertyValues.get(i);
	}
}
