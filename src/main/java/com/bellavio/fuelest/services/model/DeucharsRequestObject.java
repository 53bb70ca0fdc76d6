/*
 * Builds JSON requests that send the app version code and package name as headers, plus a token
 * header once setToken is called. Every response is parsed by ResponseParser, whatever output
 * class was requested, so callers get the subclass chosen from the JSON keys. Any parse exception
 * yields a plain OutputObject flagged as a fault with code -2, the same result the parser gives
 * for unrecognised JSON.
 */
package com.bellavio.fuelest.services.model;

import java.io.InputStreamReader;

import sk.net.valvolia.management.InputObject;
import sk.net.valvolia.management.OutputObject;
import sk.net.valvolia.management.ParseException;
import sk.net.valvolia.management.json.RequestObjectJSON;

public class DeucharsRequestObject extends RequestObjectJSON {

    private static final String TAG = DeucharsRequestObject.class.getSimpleName();

    @Override
    protected OutputObject processResponseStream(InputStreamReader is, Class<? extends OutputObject> oo) throws ParseException {
        OutputObject outputObject = null;
        try {
            outputObject = ResponseParser.parse(is);
        } catch (Exception e) {
            e.printStackTrace();
            outputObject = new OutputObject();
            outputObject.setFault(true);
            outputObject.setFaultCode(-2);

        }
        return outputObject;
    }

    public DeucharsRequestObject(String endpoint, InputObject inputObject, Class<? extends OutputObject> outputObject, long versionCode, String packageName) {
        super(endpoint, inputObject, outputObject);
        addConnectionHeader("X-App-Version", String.valueOf(versionCode));
        addConnectionHeader("X-App-Bundle", packageName);
    }

    public void setToken(String token) {
        // String.valueOf turns a null token into the text null in the header.
        addConnectionHeader("X-App-Token", String.valueOf(token));

    }
}
