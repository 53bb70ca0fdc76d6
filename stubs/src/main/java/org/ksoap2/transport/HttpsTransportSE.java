// Stand-in for ksoap2's org.ksoap2.transport.HttpsTransportSE (ksoap2 is on no registry): own
// code, only the members the project calls. The same call over https://host:port/file.
package org.ksoap2.transport;

public class HttpsTransportSE extends HttpTransportSE {

	public HttpsTransportSE(String host, int port, String file, int timeout) {
		super("https://" + host + ":" + port + file, timeout);
	}
}
