/*
 * Base JSON request. Gson turns the input object into the request body and reads the response
 * stream back into the output class given at construction. The Content-Type is set to
 * application/json.
 */
package sk.net.valvolia.management.json;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.InputStreamReader;

import sk.net.valvolia.management.InputObject;
import sk.net.valvolia.management.OutputObject;
import sk.net.valvolia.management.ParseException;
import sk.net.valvolia.management.RequestObjectHtml;

public class RequestObjectJSON extends RequestObjectHtml {
	
	public final static String TAG = "Services - " + RequestObjectJSON.class.getSimpleName();

	
	public RequestObjectJSON(String endpoint, InputObject io, Class<? extends OutputObject> oo) {
		super(endpoint, io, oo);
		addConnectionHeader("Content-Type", "application/json");
	}

	/**
	 * Same as the three-argument form, but passes an explicit request method to the parent.
	 */
	public RequestObjectJSON(String endpoint, InputObject io, Class<? extends OutputObject> oo, RequestObjectHtml.RequestMethod method) {
		super(endpoint, io, oo, method);
		addConnectionHeader("Content-Type", "application/json");
	}
	
	@Override
	protected String getInput(InputObject inputObject) {
		Gson gson = new Gson();
		return gson.toJson(inputObject);
	}

	/**
	 * I/O and syntax errors from Gson are rethrown as ParseException. A body with no JSON at all
	 * gives null rather than an error.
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
