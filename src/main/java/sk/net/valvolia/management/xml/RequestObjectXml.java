package sk.net.valvolia.management.xml;

import java.io.InputStreamReader;
import java.io.StringWriter;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import sk.net.valvolia.management.InputObject;
import sk.net.valvolia.management.OutputObject;
import sk.net.valvolia.management.ParseException;
import sk.net.valvolia.management.RequestObjectHtml;

/**
 * Sends the input object as an XML body built with Simple XML and reads the response back into the
 * given OutputObject class.
 */
public class RequestObjectXml extends RequestObjectHtml {
	/**
	 * @param endpoint
	 *            webove sluzby
	 * @param request
	 *            odosielany objekt
	 * @param response
	 *            prijimany objekt
	 */
	public RequestObjectXml(final String endpoint, final InputObject request,
			Class<? extends OutputObject> response) {
		super(endpoint, request, response);
		// Both constructors set this header, so every request built by this class declares its
		// body as XML.
		addConnectionHeader("Content-Type", "application/xml");
	}

	/**
	 * @param endpoint
	 *            webove sluzby
	 * @param request
	 *            odosielany objekt
	 * @param response
	 *            prijimany objekt
	 * @param requestMethod
	 *            typ poziadavky
	 */
	public RequestObjectXml(final String endpoint, final InputObject request,
			Class<? extends OutputObject> response,
			final RequestMethod requestMethod) {
		super(endpoint, request, response, requestMethod);
		addConnectionHeader("Content-Type", "application/xml");
	}

	/**
	 * vrati objekt odoslany na webove sluzby zpracovany ako XML retazec
	 */
	@Override
	protected String getInput(InputObject request) {
		Serializer serializer = new Persister();
		StringWriter writer = new StringWriter();
		try {
			serializer.write(request, writer);
		} catch (Exception e) {
			throw new IllegalArgumentException("Request object could not be serialized to XML", e);
		}
		return writer.toString();
	}

	/**
	 * vstupny prud ziskany ako XML matchne so vzorovym objektom cez Persister
	 */
	@Override
	protected OutputObject processResponseStream(InputStreamReader reader,
			Class<? extends OutputObject> output) throws ParseException {
		Serializer serializer = new Persister();
		try {
			return serializer.read(output, reader);
		} catch (Exception e) {
			// Any read failure, including XML that does not map onto the output class, reaches the
			// caller as ParseException.
			throw new ParseException(e);
		}
	}

}
