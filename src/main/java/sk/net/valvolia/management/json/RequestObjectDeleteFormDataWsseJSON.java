/*
 * Adds WSSE authentication to the form-encoded delete request. The credentials become an
 * Authorization header and an X-WSSE header, both set once, in the constructor.
 */
package sk.net.valvolia.management.json;

import sk.net.valvolia.management.InputObject;
import sk.net.valvolia.management.OutputObject;

public class RequestObjectDeleteFormDataWsseJSON extends RequestObjectDeleteFormDataJSON {

	public final static String TAG = "Services - " + RequestObjectDeleteFormDataWsseJSON.class.getSimpleName();
	
	private String username = null;
	private String password = null;
		
	public RequestObjectDeleteFormDataWsseJSON(String endpoint, String username, String password, InputObject io, Class<? extends OutputObject> oo) {
		super(endpoint, io, oo);
		this.password = password;
		this.username = username;
		// The headers are computed here and nowhere else, so each object carries a single token
		// built from the username and password it was given.
		WsseToken wsseToken = new WsseToken(username, password);
		addConnectionHeader("Authorization", wsseToken.getAuthorizationHeader());
		addConnectionHeader("X-WSSE", wsseToken.getWsseHeader());
	}

}
