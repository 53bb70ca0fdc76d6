/*
 * Performs one XML request: opens an HTTP connection to the endpoint, reads the response body with
 * the Simple XML Persister into a new instance of the configured OutputObject subclass and returns
 * it. When an input object is set it is serialized and written to the debug log. Any Exception is
 * turned into a plain OutputObject marked as a fault, with code -1 for URL and I/O errors and -2
 * for everything else, so execute returns instead of throwing.
 */
package sk.net.nortatec.services.management.xml;

import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import sk.net.nortatec.services.management.InputObject;
import sk.net.nortatec.services.management.OutputObject;
import sk.net.nortatec.services.management.RequestObject;

public class RequestObjectXml extends RequestObject {

    public static final String TAG = "Services - " + RequestObjectXml.class.getSimpleName();

    private String endpoint;

    private InputObject inputObject  = null;

    /**
     * Class handed to serializer.read; the response XML must map onto it.
     */
    private Class<? extends OutputObject> outputObject = null;

    public RequestObjectXml(String endpoint, InputObject io, Class<? extends OutputObject> oo) {
        super();
        this.endpoint = endpoint;
        this.inputObject = io;
        this.outputObject = oo;
    }

    @Override
    public OutputObject execute() {
        HttpURLConnection urlConnection = null;
        InputStreamReader reader = null;
        OutputObject output;
        try {
            Serializer serializer = new Persister();
            Log.d(TAG, "XML request endpoint: " + endpoint);
            if (inputObject != null) {
                StringWriter writer = new StringWriter();
                serializer.write(inputObject, writer);
                Log.d(TAG, "XML request: " + writer.toString());
            }
            URL url = new URL(endpoint);
            urlConnection = (HttpURLConnection) url.openConnection();
            if (inputObject == null) {
                urlConnection.setDoOutput(false);
            }

            // getInputStream performs the request; an HTTP error status makes it throw an
            // IOException, handled as code -1.
            reader = new InputStreamReader(urlConnection.getInputStream());
            // The cast holds because read returns an instance of the class passed in.
            output = (OutputObject) serializer.read(outputObject, reader);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        } catch (MalformedURLException e) {
             Log.e(TAG, "ERR_LOCAL_IO", e);
            output = new OutputObject();
            output.setFault(true);
            output.setFaultCode(-1);
            output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(-1));
        } catch (IOException e) {
            Log.e(TAG, "ERR_LOCAL_PARSE", e);
            // Reader and connection are released here because the success path's disconnect was
            // skipped.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
             output = new OutputObject();
            output.setFault(true);
            output.setFaultCode(-1);
            output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(-1));
        }  catch (Exception e) {
            // any other failure (e.g. XML serialization)
            // create new output object and set it to fault state
            Log.e(TAG, "ERR_LOCAL_PARSE", e);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            output = new OutputObject();
            output.setFault(true);
            // -2 sets failures outside URL and stream I/O, such as serializer errors, apart from
            // the -1 cases.
            output.setFaultCode(-2);
            output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(-2));
        }
        return output;
    }
}
