package sk.net.nortatec.services.management.json;

import sk.net.nortatec.services.management.FormData;
import sk.net.nortatec.services.management.InputObject;
import sk.net.nortatec.services.management.OutputObject;
import sk.net.nortatec.services.management.RequestObjectHtml;

/**
 * Request object that sends its input as URL-encoded form data and parses the JSON response.
 */
public class RequestObjectFormDataJSON extends RequestObjectJSON {


    public RequestObjectFormDataJSON(String endpoint, InputObject io, Class<? extends OutputObject> oo) {
        super(endpoint, io, oo);
        // Added after the superclass constructor has added application/json under the same header
        // name.
        addConnectionHeader("Content-Type", "application/x-www-form-urlencoded");
    }

    public RequestObjectFormDataJSON(String endpoint, InputObject io, Class<? extends OutputObject> oo, RequestObjectHtml.RequestMethod method) {
        super(endpoint, io, oo, method);
        addConnectionHeader("Content-Type", "application/x-www-form-urlencoded");
    }


    /**
     * Convert input object into a form data query string.
     * @param inputObject input to be converted
     * @return form data query string
     */
    @Override
    protected String getInput(InputObject inputObject) {
        // Only the request body changes; the response is still parsed as JSON by the inherited
        // parser.
        return new FormData().toQuery(inputObject);
    }
}
