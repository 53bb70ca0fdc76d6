package sk.net.valvolia.management;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

/**
 * DELETE request that can carry a body, which HttpClient's HttpDelete cannot.
 */
public class HttpDeleteWithBody extends HttpEntityEnclosingRequestBase {

	public HttpDeleteWithBody(String uri) {
		setURI(URI.create(uri));
	}

	@Override
	public String getMethod() {
		return "DELETE";
	}

}
