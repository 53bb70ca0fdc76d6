package sk.net.nortatec.services.management.json;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.InputStreamReader;

import sk.net.nortatec.services.management.InputObject;
import sk.net.nortatec.services.management.OutputObject;
import sk.net.nortatec.services.management.ParseException;
import sk.net.nortatec.services.management.RequestObjectHtml;

/**
 * RequestObjectJSON is special object for serialization and deserialization of data in JSON format.
 */
public class RequestObjectJSON extends RequestObjectHtml {
    public final static String TAG = "Services - "+ RequestObjectJSON.class.getSimpleName();

    public RequestObjectJSON(String endpoint, InputObject io, Class<? extends OutputObject> oo) {
        super(endpoint, io, oo);
        addConnectionHeader("Content-Type", "application/json");
    }

    public RequestObjectJSON(String endpoint, InputObject io, Class<? extends OutputObject> oo, RequestMethod method) {
        super(endpoint, io, oo, method);
        addConnectionHeader("Content-Type", "application/json");
    }

    /**
     * Convert input object into Gson string json format.
     * @param inputObject input to be converted
     * @return string in Gson input json format
     */
    @Override
    protected String getInput(InputObject inputObject) {
        // With a null input Gson produces the text "null".
        Gson gson = new Gson();
        return gson.toJson(inputObject);
    }

    /**
     * Parse the returned data from a HTTP request into the output object using Gson library.
     *
     * @param reader stream to read the data from during processing
     * @param outputObject class of the output object
     * @return deserialized returned outputObject
     * @throws ParseException exceptions occurring during processing
     */
    @Override
    protected OutputObject processResponseStream(InputStreamReader reader, Class<? extends OutputObject> outputObject) throws ParseException {
        // Returns null when the stream is empty, since Gson yields null at end of input.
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
