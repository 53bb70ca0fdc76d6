/*
 * Sends a delete request whose body is the input object written as a form query string rather than
 * JSON. The parent class still parses the response as JSON.
 */
package sk.net.valvolia.management.json;

import sk.net.valvolia.management.FormData;
import sk.net.valvolia.management.InputObject;
import sk.net.valvolia.management.OutputObject;

public class RequestObjectDeleteFormDataJSON extends RequestObjectDeleteJSON {
	
	public RequestObjectDeleteFormDataJSON(String endpoint, InputObject io, Class<? extends OutputObject> oo) {
		super(endpoint, io, oo);
		addConnectionHeader("Content-Type", "application/x-www-form-urlencoded");
	}

	@Override
	protected String getInput(InputObject inputObject) {
		return new FormData().toQuery(inputObject);
	}

}
