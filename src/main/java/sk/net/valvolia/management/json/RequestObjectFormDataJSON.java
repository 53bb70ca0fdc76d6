/*
 * Request with a selectable method that sends the input as a form query string and parses JSON
 * responses. Encoding of values is opt-in through setEncode.
 */
package sk.net.valvolia.management.json;

import sk.net.valvolia.management.FormData;
import sk.net.valvolia.management.InputObject;
import sk.net.valvolia.management.OutputObject;
import sk.net.valvolia.management.RequestObjectHtml;

public class RequestObjectFormDataJSON extends RequestObjectJSON {
	
	/**
	 * False by default, so values go out through toQuery. Set it to true before execution to use
	 * toEncodedQuery instead.
	 */
	private boolean encode = false;
	
	public RequestObjectFormDataJSON(String endpoint, InputObject io, Class<? extends OutputObject> oo) {
		super(endpoint, io, oo);
		addConnectionHeader("Content-Type", "application/x-www-form-urlencoded");
	}

	public RequestObjectFormDataJSON(String endpoint, InputObject io, Class<? extends OutputObject> oo, RequestObjectHtml.RequestMethod method) {
		super(endpoint, io, oo, method);
		addConnectionHeader("Content-Type", "application/x-www-form-urlencoded");
	}

	public void setEncode(boolean encode) {
		this.encode = encode;
	}

	@Override
	protected String getInput(InputObject inputObject) {
		return encode ? new FormData().toEncodedQuery(inputObject) : new FormData().toQuery(inputObject);
	}

}
