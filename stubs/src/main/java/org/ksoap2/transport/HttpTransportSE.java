// Stand-in for ksoap2's org.ksoap2.transport.HttpTransportSE (ksoap2 is on no registry): own
// code, only the members the project calls. POSTs the envelope with the SOAPAction header, keeps
// the dumps when debug is on, and reads the reply into the envelope or throws its SoapFault.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {

	public boolean debug;
	public String requestDump;
	public String responseDump;

	private final String url;
	private final int timeout;

	public HttpTransportSE(String url) {
		this(url, 0);
	}

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
		String request = envelope.toXml();
		requestDump = debug ? request : null;
		responseDump = null;
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			connection.setRequestProperty("SOAPAction", soapAction.startsWith("\"") ? soapAction : "\"" + soapAction + "\"");
			OutputStream out = connection.getOutputStream();
			out.write(request.getBytes("UTF-8"));
			out.close();
			int status = connection.getResponseCode();
			// A SOAP fault comes with status 500, its envelope in the error stream.
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			String response = in == null ? "" : read(in);
			responseDump = debug ? response : null;
			if (status < 400) {
				envelope.parse(response);
				return;
			}
			try {
				envelope.parse(response); // throws the SoapFault that the reply carries
			} catch (XmlPullParserException e) {
			}
			throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
		} finally {
			connection.disconnect();
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
