/*
 * Runs an HTTP request over HttpURLConnection and hands the response to a subclass for parsing.
 * Subclasses supply the request body through getInput and parse the response through
 * processResponseStream. Headers added beforehand with addConnectionHeader are applied, a body is
 * written when an input object exists, and the response reader is passed on. Failures become a
 * plain OutputObject with the fault set: ERR_LOCAL_IO for a bad URL, the HTTP status or
 * ERR_LOCAL_IO for other I/O errors, and ERR_LOCAL_PARSE for parse errors.
 */
package sk.net.nortatec.services.management;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class RequestObjectHtml extends RequestObject {

	public final static String TAG = "Services - " + RequestObjectHtml.class.getSimpleName();
	private InputObject inputObject;
	private Class<? extends OutputObject> outputObject = null;
	private String endpoint;
	private Map<String, String> headers = new HashMap<String, String>();
	private RequestMethod method;

	public RequestObjectHtml(String endpoint, InputObject inputObject, Class<? extends OutputObject> outputObject, RequestMethod method) {
		super();
		this.endpoint = endpoint;
		this.inputObject = inputObject;
		this.outputObject = outputObject;
		this.method = method;
	}

	/**
	 * The GET passed to this() is then overridden: null input keeps GET and any input switches to
	 * POST.
	 */
	public RequestObjectHtml(String endpoint, InputObject inputObject, Class<? extends OutputObject> outputObject) {
		this(endpoint, inputObject, outputObject, RequestMethod.GET);

		if (inputObject == null) {
			method = RequestMethod.GET;
		} else {
			method = RequestMethod.POST;
		}
	}

	/**
	 * Called only when inputObject is non-null; the returned string is sent as the UTF-8 request
	 * body.
	 */
	protected abstract String getInput(InputObject inputObject);

	protected abstract OutputObject processResponseStream(InputStreamReader reader, Class<? extends OutputObject> outputObject2) throws ParseException;

	/**
	 * Takes effect only if called before execute(), because putHeaders runs once while the
	 * connection is being set up.
	 */
	protected void addConnectionHeader(String property, String value) {
		headers.put(property, value);
	}

	public enum RequestMethod {
		GET, POST, DELETE, PUT;
	}

	private void putHeaders(HttpURLConnection connection) {
		Set<Map.Entry<String, String>> headerKeys = headers.entrySet();
		if (headerKeys != null) {
			for (Map.Entry<String, String> entry : headerKeys) {
				Log.d("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>", entry.getKey());
				connection.setRequestProperty(entry.getKey(), entry.getValue());
			}
		}
	}

	@Override
	public OutputObject execute() {
		URL url = null;
		HttpURLConnection connection = null;
		BufferedOutputStream connectionRequest = null;
		InputStreamReader connectionResponse = null;
		OutputObject output = null;
		try {

			url = new URL(endpoint);

			connection = (HttpURLConnection) url.openConnection();
			// Connect and read each time out after 10000 ms, which surfaces as an IOException
			// below.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);

			putHeaders(connection);
			// Headers and method are set before any output or input stream is requested, since the
			// connection is opened at that point.
			connection.setRequestMethod(method.name());

			// A body is written whenever there is an input object, whatever the method.
			if (inputObject != null) {
				String request = getInput(inputObject);
				Log.d(TAG, method.name() + ": endpoing: " + endpoint + " Request: " + request);
				connection.setDoOutput(true);
				connectionRequest = new BufferedOutputStream(connection.getOutputStream());
				connectionRequest.write(request.getBytes("UTF-8"));
				connectionRequest.flush();
			} else {
				Log.d(TAG, "JSON GET endpoing: " + endpoint);
				connection.setDoOutput(false);
			}

			// getInputStream throws an IOException for HTTP error statuses, which sends control to
			// the IOException handler.
			connectionResponse = new InputStreamReader(connection.getInputStream());

			output = processResponseStream(connectionResponse, outputObject);

			if (connection != null) {
				connection.disconnect();
			}
			if (connectionRequest != null)
				connectionRequest.close();
			Log.d(TAG, "connectionResponse");
		} catch (MalformedURLException e) {

			// This handler must come before the IOException one because MalformedURLException is a
			// subclass of it.
			Log.e(TAG, OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO), e);
			output = new OutputObject();
			output.setFault(true);
			output.setFaultCode(OutputObject.ERR_LOCAL_IO);
			output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));

		} catch (IOException e) {
			Log.e(TAG, OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO), e);
			output = new OutputObject();
			output.setFault(true);
			if (connection != null) {
				try {
					// The HTTP status is kept as the fault code, so a 404 gives faultCode 404 with
					// message "ERR_LOCAL_IO"; if the status cannot be read either, the code falls
					// back to -1.
					output.setFaultCode(connection.getResponseCode());
				} catch (IOException e1) {

					e1.printStackTrace();
					output.setFaultCode(OutputObject.ERR_LOCAL_IO);
				}
			} else {
				output.setFaultCode(OutputObject.ERR_LOCAL_IO);
			}
			output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
			if (connectionRequest != null) {
				try {
					connectionRequest.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			if (connection != null) {
				connection.disconnect();
			}

		} catch (ParseException e) {
			Log.e(TAG, OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_PARSE), e);

			if (connection != null) {
				connection.disconnect();
			}
			// Fault results are a plain OutputObject, not the requested output class, so callers
			// should check isFault() before casting.
			output = new OutputObject();
			output.setFault(true);
			output.setFaultCode(OutputObject.ERR_LOCAL_PARSE);
			output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_PARSE));
		}
		// Returns whatever processResponseStream produced on success, otherwise the fault object
		// built by the matching handler.
		return output;

	}

}
