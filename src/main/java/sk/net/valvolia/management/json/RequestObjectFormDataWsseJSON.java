/*
 * Form-encoded JSON request that carries WSSE credentials in an Authorization header and an X-WSSE
 * header. Both headers come from one token built in the constructor.
 */
package sk.net.valvolia.management.json;

import sk.net.valvolia.management.InputObject;
import sk.net.valvolia.management.OutputObject;
import sk.net.valvolia.management.RequestObjectHtml;

public class RequestObjectFormDataWsseJSON extends RequestObjectFormDataJSON {

	public final static String TAG = "Services - " + RequestObjectFormDataWsseJSON.class.getSimpleName();
	
	private String username = null;
	private String password = null;
	
	
	public RequestObjectFormDataWsseJSON(String endpoint, String username, String password, InputObject io, Class<? extends OutputObject> oo) {
		// When no method is given, the input decides it: passing io = null selects GET, and any
		// non-null input selects POST.
		this(endpoint, username, password, io, oo, io==null ? RequestObjectHtml.RequestMethod.GET : RequestObjectHtml.RequestMethod.POST);
	}
	
	public RequestObjectFormDataWsseJSON(String endpoint, String username, String password, InputObject io, Class<? extends OutputObject> oo, RequestObjectHtml.RequestMethod method) {
		super(endpoint, io, oo, method);
		this.password = password;
		this.username = username;
		WsseToken wsseToken = new WsseToken(username, password);
		addConnectionHeader("Authorization", wsseToken.getAuthorizationHeader());
		addConnectionHeader("X-WSSE", wsseToken.getWsseHeader());
	}

}
