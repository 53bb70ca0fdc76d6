/*
 * Base for JSON delete requests. Gson serializes the input object into the request body and
 * deserializes the response stream into the caller's output class.
 */
package sk.net.valvolia.management.json;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.InputStreamReader;

import sk.net.valvolia.management.InputObject;
import sk.net.valvolia.management.OutputObject;
import sk.net.valvolia.management.ParseException;
import sk.net.valvolia.management.RequestObjectDeleteHtml;

public class RequestObjectDeleteJSON extends RequestObjectDeleteHtml {
	
	public final static String TAG = "Services - " + RequestObjectDeleteJSON.class.getSimpleName();

	
	public RequestObjectDeleteJSON(String endpoint, InputObject io, Class<? extends OutputObject> oo) {
		super(endpoint, io, oo);
		// Subclasses call this constructor first and add their own Content-Type header after it.
		addConnectionHeader("Content-Type", "application/json");
	}
	
	@Override
	protected String getInput(InputObject inputObject) {
		Gson gson = new Gson();
		return gson.toJson(inputObject);
	}

	/**
	 * Both Gson failures, I/O errors while reading and malformed JSON, are rethrown as the
	 * package's ParseException, so callers handle one checked type. A body containing no JSON at
	 * all yields null rather than an exception.
	 */
	@Override
	protected OutputObject processResponseStream(InputStreamReader reader, Class<? extends OutputObject> outputObject) throws ParseException {
		Gson gson = new Gson();
		try {
			return gson.fromJson(reader, outputObject);
		} catch (JsonIOException e) {
			throw new ParseException(e);
		} catch (JsonSyntaxException e) {
			throw new ParseException(e);
		}
	}

}
