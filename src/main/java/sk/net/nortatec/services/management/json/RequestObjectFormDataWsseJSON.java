/*
 * Sends form-encoded requests authenticated with WSSE credentials and parses the JSON replies. The
 * constructors build a WsseToken from the username and password and add it as both an
 * Authorization and an X-WSSE connection header before any request is made.
 */
package sk.net.nortatec.services.management.json;

import sk.net.nortatec.services.management.InputObject;
import sk.net.nortatec.services.management.OutputObject;
import sk.net.nortatec.services.management.RequestObjectHtml;

/**
 * Form data request object that authenticates with WSSE headers and parses the JSON response.
 */
public class RequestObjectFormDataWsseJSON extends RequestObjectFormDataJSON {
    public final static String TAG = "Services - "+ RequestObjectFormDataWsseJSON.class.getSimpleName();

    private String username;

    private String password;

    public RequestObjectFormDataWsseJSON(String endpoint, String username, String password, InputObject io,
                                         Class<? extends OutputObject> oo) {
        // Without an input object there is no body to send, so GET is chosen; otherwise POST is
        // used.
        this(endpoint, username, password, io, oo, io == null ? RequestObjectHtml.RequestMethod.GET : RequestObjectHtml.RequestMethod.POST);
    }

    public RequestObjectFormDataWsseJSON(String endpoint, String username, String password, InputObject io,
                                         Class<? extends OutputObject> oo, RequestObjectHtml.RequestMethod method) {
        super(endpoint, io, oo, method);
        this.password = password;
        this.username = username;
        // The token is created once here, so every request made with this instance carries the
        // same header values.
        WsseToken token = new WsseToken(username, password);
        addConnectionHeader("Authorization", token.getAuthorizationHeader());
        addConnectionHeader("X-WSSE", token.getWsseHeader());
    }
}
