/*
 * Sends an HTTP DELETE that may carry a body, using Apache HttpClient with HttpDeleteWithBody
 * instead of the HttpURLConnection path of the superclass. The body comes from getInput, the
 * headers from the superclass map, and the reply content goes to processResponseStream. A null
 * parse result or any caught exception becomes a fault OutputObject, and the client is shut down
 * in every case.
 */
package sk.net.valvolia.management;

import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Common class for http requests using DELETE with a request body
 * 
 */
public abstract class RequestObjectDeleteHtml extends RequestObjectHtml {
	
	public static final String TAG = "Services - " + RequestObjectHtml.class.getSimpleName();	
		
	/**
	 * Always fixes the verb to DELETE through the four-argument superclass constructor, whatever
	 * io is.
	 */
	public RequestObjectDeleteHtml(String endpoint, InputObject io, Class<? extends OutputObject> oo) {
		super(endpoint, io, oo, RequestMethod.DELETE);		
	}	
	
	/**
	 * Receives the raw reply content with no status check, so error replies reach the parser too.
	 */
	protected abstract OutputObject processResponseStream(InputStreamReader reader, Class<? extends OutputObject> outputObject) throws ParseException;	
	
	protected abstract String getInput (InputObject io);
	
	/**
	 * Method for executing request and processing results. Derived classes implements processResponseStream method to 
	 * parse  incoming stream
	 */
	@Override
	public OutputObject execute() {		
		OutputObject output = null;
		HttpClient httpClient = null;
		
		try {

			httpClient = new DefaultHttpClient();	
			HttpDeleteWithBody httpDeleteWithBody = new HttpDeleteWithBody(getEndpoint());		
			
			// Without an input object the request is sent with no entity.
			if (getInputObject() != null) {					
					String requestString = getInput(getInputObject());
	                // StringEntity may throw UnsupportedEncodingException, which is handled below
	                // as ERR_LOCAL_IO.
	                HttpEntity entity = new StringEntity(requestString);
	                httpDeleteWithBody.setEntity(entity);					
					Log.d(TAG, "DELETE : endpoing: " + getEndpoint() + " Request: " + requestString);		
			} else {
				
				Log.d(TAG, "DELETE : endpoing: " + getEndpoint() + " No Request content. ");
			}		
			// Copies every entry of the superclass header map, so addConnectionHeader calls must
			// happen before execute.
			putHeaders(httpDeleteWithBody);			

			HttpResponse response = httpClient.execute(httpDeleteWithBody);		
			 // The reply must be fully read inside processResponseStream, because the finally
			 // block shuts the client down once execute leaves.
			 InputStreamReader reader = new InputStreamReader(response.getEntity().getContent());
			output = processResponseStream(reader, getOutputObject());
			// A null parse result becomes a fault built from the status line; for example, a 500
			// reply with reason Internal Server Error gives code 500 and that phrase.
			if (output == null) {
				output = new OutputObject();
				output.setFault(true);
				output.setFaultCode(response.getStatusLine().getStatusCode());
				output.setFaultMessage(response.getStatusLine().getReasonPhrase());
			}
			
		} catch (UnsupportedEncodingException e) {
			// UnsupportedEncodingException and ClientProtocolException are subclasses of
			// IOException, so their handlers must stay above the IOException one; all three give
			// ERR_LOCAL_IO, -1.
			Log.e(TAG, "ERR_LOCAL_IO", e);
			output = new OutputObject();
			output.setFault(true);
			output.setFaultCode(OutputObject.ERR_LOCAL_IO);
			output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
		} catch (ClientProtocolException e) {
			Log.e(TAG, "ERR_LOCAL_IO", e);
			output = new OutputObject();
			output.setFault(true);
			output.setFaultCode(OutputObject.ERR_LOCAL_IO);
			output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
		} catch (IOException e) {
			Log.e(TAG, "ERR_LOCAL_IO", e);
			output = new OutputObject();
			output.setFault(true);
			output.setFaultCode(OutputObject.ERR_LOCAL_IO);
			output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_IO));
		} catch (ParseException e) {
			Log.e(TAG, "ERR_LOCAL_PARSE", e);			
			output = new OutputObject();			
			output.setFault(true);
			output.setFaultCode(OutputObject.ERR_LOCAL_PARSE);
			output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_PARSE));
		} catch (Exception e) {
			// Any other exception, such as a runtime failure in a subclass, is reported with the
			// ERR_LOCAL_PARSE code and message.
			Log.e(TAG, "ERR_LOCAL_EXCEPTION", e);			
			output = new OutputObject();
			output.setFault(true);
			output.setFaultCode(OutputObject.ERR_LOCAL_PARSE);
			output.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_PARSE));			
		}
		
		finally {
			// Runs after every outcome, releasing connections even when a handler above built a
			// fault.
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		
		return output;
	}
	
	
	/**
	 * Each map entry becomes one header via addHeader.
	 */
	private void putHeaders( HttpDeleteWithBody httpDeleteWithBody ) throws UnsupportedEncodingException {
		
		Set<Map.Entry<String,String>> keys = getHeaders().entrySet();
		if (keys != null) {
			for (Map.Entry<String,String> header : keys) {
				Log.d( "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>", header.getKey() + "         " + header.getValue() );
				httpDeleteWithBody.addHeader(header.getKey(), header.getValue());
			}
		}
	}
	
}
