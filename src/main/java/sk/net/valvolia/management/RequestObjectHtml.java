/*
 * Sends one HTTP request with HttpURLConnection and turns the reply into an OutputObject through
 * the subclass's processResponseStream. The constructor arguments fix the endpoint, the optional
 * input object, the result class and the verb. Headers collected with addConnectionHeader are
 * copied onto the connection in execute. When an input object exists, getInput turns it into the
 * body, which is written as UTF-8. Every failure caught in execute is returned as a fault
 * OutputObject instead of being thrown.
 */
package sk.net.valvolia.management;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Common class for http requests using GET, PUT, DELETE or POST 
 *
 */
public abstract class RequestObjectHtml extends RequestObject {
	
	public static final String TAG = "Services - " + RequestObjectHtml.class.getSimpleName();
		
	/**
	 * The name() of each constant is passed verbatim to setRequestMethod as the HTTP verb.
	 */
	public enum RequestMethod {
		GET, POST, DELETE, PUT;		
	}
	
	private String endpoint;
	private InputObject inputObject;
	private Class<? extends OutputObject> outputObject = null;
	private RequestMethod method;	
	/**
	 * Maps header names to values; addConnectionHeader fills it, and execute copies every entry
	 * onto the connection, as the DELETE subclass also does through getHeaders.
	 */
	private Map<String,String> headers = new HashMap<String,String>();
		
	public String getEndpoint() {
		return endpoint;
	}

	public InputObject getInputObject() {
		return inputObject;
	}
	
	public Class<? extends OutputObject> getOutputObject() {
		return outputObject;
	}
	
	public RequestMethod getMethod() {
		return method;
	}	

	public Map<String, String> getHeaders() {
		return headers;
	}
	
	public RequestObjectHtml(String endpoint, InputObject io, Class<? extends OutputObject> oo, RequestMethod method) {
		this.endpoint = endpoint;
		this.inputObject = io;
		this.outputObject = oo;
		this.method = method;
	}
	
	/**
	 * The verb follows the input: a null io gives GET and any other gives POST, overriding the GET
	 * passed to the four-argument constructor.
	 */
	public RequestObjectHtml(String endpoint, InputObject io, Class<? extends OutputObject> oo) {
		this(endpoint, io, oo, RequestMethod.GET);
		if (inputObject == null) {
			this.method = RequestMethod.GET;
		} else {
			this.method = RequestMethod.POST;
		}
	}
	
	protected abstract OutputObject processResponseStream(InputStreamReader reader, Class<? extends OutputObject> outputObject) throws ParseException;	
	/**
	 * Returns the request body text; execute only calls it when an input object is set.
	 */
	protected abstract String getInput (InputObject io);	
		
	/**
	 * A second call with the same field replaces the earlier value, and headers only reach
	 * connections opened by later execute calls.
	 */
	protected void addConnectionHeader(String field, String value) {
		headers.put(field, value);
	}	
	
	private void putHeaders(HttpURLConnection connection) {
		
		Set<Map.Entry<String,String>> keys = headers.entrySet();
		if (keys != null) {
			for (Map.Entry<String,String> header : keys) {
				Log.d( "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>", header.getKey() + "         " + header.getValue() );
				connection.setRequestProperty(header.getKey(), header.getValue());
			}
		}
	}
	
	/**
	 * Wraps the raw stream in a reader using the platform default charset and delegates to the
	 * subclass parser.
	 */
	protected OutputObject processResponseStream(InputStream reader, Class<? extends OutputObject> outputObject) throws ParseException {		
		return processResponseStream(new InputStreamReader(reader), outputObject);
	}	
	
	/**
	 * Method for executing request and processing results. Derived classes implements processResponseStream method to 
	 * parse  incoming stream
	 */
	@Override
	public OutputObject execute() {		
		HttpURLConnection connection = null;
		BufferedOutputStream out = null;
		OutputObject output = null;
		
		try {		
			
			URL url = new URL(endpoint);
			connection = (HttpURLConnection) url.openConnection();			
			
			putHeaders(connection);
			
			// Headers and verb are set before any stream is opened, since HttpURLConnection
			// rejects such changes once connected.
			connection.setRequestMethod(method.name());
									
			if (inputObject != null) {					
					String requestString = getInput(inputObject);
					Log.d(TAG, method.name() + ": endpoing: " + endpoint + " Request: " + requestString);
                    // setDoOutput(true) must come before getOutputStream, which otherwise refuses
                    // to open.
                    connection.setDoOutput(true);
                    out = new BufferedOutputStream( connection.getOutputStream());
                    out.write(requestString.getBytes("UTF-8"));
                    out.flush();
			} else {
				Log.d(TAG, "JSON GET endpoing: " + endpoint);
                connection.setDoOutput(false);
			}	
				
			
			// getInputStream sends the request when needed and throws IOException for error
			// statuses such as 404, which the IOException handler reports.
			output = processResponseStream(connection.getInputStream(), outputObject);

			if (connection != null) {
				// Disconnecting happens only after parsing, so subclasses must read everything
				// inside processResponseStream.
				Log.d(TAG, "connectionResponseCode: " + connection.getResponseCode());				
				connection.disconnect();
			}
			if (out != null) {
				out.close();
			}

		} catch (MalformedURLException e) {
			// This handler must stay before the IOException one, because MalformedURLException is
			// a subclass of it.
			Log.e(TAG, "ERR_LOCAL_IO", e);
			output = new OutputObject();
			output.setFault(true);
			output.setFaultCode(OutputObject.ERR_LOCAL_IO);
			output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
		} catch (IOException e) {
			Log.e(TAG, "ERR_LOCAL_IO", e);
			output = new OutputObject();
			output.setFault(true);
			// Uses the HTTP status when the server answered: a 404 reply gives fault code 404,
			// while a failure before any status falls back to ERR_LOCAL_IO.
			if (connection != null) {
				try {				
					output.setFaultCode(connection.getResponseCode());
				} catch (IOException e1) {
					e1.printStackTrace();
					output.setFaultCode(OutputObject.ERR_LOCAL_IO);
				}				
			} else {
				output.setFaultCode(OutputObject.ERR_LOCAL_IO);	
			}
			// The message stays ERR_LOCAL_IO even when the code above is an HTTP status.
			output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
			if (out != null) {
				try {
					out.close();
				} catch (IOException e2) {
					Log.e(TAG, "ERR_LOCAL_IO", e2);
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		} catch (ParseException e) {
			// Parser failures are reported with ERR_LOCAL_PARSE, -2.
			Log.e(TAG, "ERR_LOCAL_PARSE", e);
			if (connection != null) {
				connection.disconnect();
			}
			output = new OutputObject();			
			output.setFault(true);
			output.setFaultCode(OutputObject.ERR_LOCAL_PARSE);
			output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_PARSE));
		} catch (Exception e) {
			// Any other exception, including runtime ones from a subclass, ends with the same code
			// and message as a parse failure.
			Log.e(TAG, "ERR_LOCAL_EXCEPTION", e);
			if (connection != null) {
				connection.disconnect();
			}
			output = new OutputObject();
			output.setFault(true);
			output.setFaultCode(OutputObject.ERR_LOCAL_PARSE);
			output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_PARSE));			
		}
		
		// Can be null when processResponseStream returns null for a successful reply; no fault
		// object replaces it here.
		return output;
	}
	
}
