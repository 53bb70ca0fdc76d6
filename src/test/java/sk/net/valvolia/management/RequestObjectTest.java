/*
 * Runs the JSON, DELETE, WSSE form-data and SOAP request objects synchronously against a JDK
 * HttpServer that is started on a free loopback port before each test. The server's single handler
 * stores the method, the Content-Type, SOAPAction, X-WSSE and Authorization headers and the body
 * of the last request in fields. It then replies with the status and text last given to answer(),
 * so each test calls answer() before execute() and asserts on both what was sent and the returned
 * OutputObject.
 */
package sk.net.valvolia.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.robolectric.RobolectricTestRunner;

import sk.net.valvolia.management.json.RequestObjectDeleteJSON;
import sk.net.valvolia.management.json.RequestObjectFormDataWsseJSON;
import sk.net.valvolia.management.json.RequestObjectJSON;
import sk.net.valvolia.management.soap.FaultObjectSOAP;
import sk.net.valvolia.management.soap.InputObjectSOAP;
import sk.net.valvolia.management.soap.OutputObjectSOAP;
import sk.net.valvolia.management.soap.RequestObjectSOAP;

/** valvolia's request objects against a loopback HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class RequestObjectTest {

	/**
	 * Its one field is expected to go out as the JSON body {"name":"fuel"}.
	 */
	public static class In extends InputObject {
		String name = "fuel";
	}

	public static class Out extends OutputObject {
		int value;
	}

	public static class SoapIn extends InputObjectSOAP {
		/**
		 * 110 is ksoap2's SOAP 1.1 version constant; the envelope carries the SendEntry request
		 * built in the constructor.
		 */
		private final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);

		SoapIn() {
			// The data value contains < so the test can check that it is escaped as &lt; in the
			// posted XML.
			envelope.setOutputSoapObject(new SoapObject("urn:rating", "SendEntry")
					.addProperty("userId", 5).addProperty("data", "a<b"));
		}

		public String getSoapAction() {
			return "urn:rating#SendEntry";
		}

		public SoapSerializationEnvelope getEnvelope() {
			return envelope;
		}
	}

	public static class SoapOut extends OutputObjectSOAP {
		SoapObject body;

		public void fromSoapXml(SoapSerializationEnvelope responseEnvelope) {
			body = responseEnvelope.bodyIn;
		}
	}

	public static class SoapFault extends FaultObjectSOAP {
		/**
		 * Exposes the inherited responseDump so the test can look for the fault string in the raw
		 * reply.
		 */
		String dump() {
			return responseDump;
		}
	}

	private HttpServer server;
	private String url;
	private int status;
	private String reply;
	private String method, contentType, soapAction, wsse, authorization, body;

	@Before
	public void start() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the URL;
		// backlog 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			method = exchange.getRequestMethod();
			contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			soapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
			wsse = exchange.getRequestHeaders().getFirst("X-WSSE");
			authorization = exchange.getRequestHeaders().getFirst("Authorization");
			body = read(exchange.getRequestBody());
			// The length given is the byte count of the UTF-8 reply, not its character count, as
			// sendResponseHeaders requires.
			byte[] bytes = reply.getBytes("UTF-8");
			exchange.sendResponseHeaders(status, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int n; (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}

	private void answer(int status, String reply) {
		this.status = status;
		this.reply = reply;
	}

	@Test
	public void jsonRequestPostsItsInputAndGetsWithout() {
		answer(200, "{\"value\":7}");
		Out out = (Out) new RequestObjectJSON(url, new In(), Out.class).execute();
		assertEquals("POST", method);
		assertEquals("application/json", contentType);
		assertEquals("{\"name\":\"fuel\"}", body);
		assertEquals(7, out.value);

		// A null input is expected to switch the request to GET with an empty body.
		new RequestObjectJSON(url, null, Out.class).execute();
		assertEquals("GET", method);
		assertEquals("", body);
	}

	@Test
	public void jsonRequestFaults() {
		// A 404 status is expected to give a fault whose code is that HTTP status, even though the
		// body would parse.
		answer(404, "{\"value\":7}");
		OutputObject out = new RequestObjectJSON(url, new In(), Out.class).execute();
		assertTrue(out.isFault());
		assertEquals(404, out.getFaultCode());

		answer(200, "{value:");
		assertEquals(OutputObject.ERR_LOCAL_PARSE, new RequestObjectJSON(url, null, Out.class).execute().getFaultCode());

		// With the server stopped, the connection fails, and this is expected as a local I/O fault
		// rather than an exception.
		server.stop(0);
		assertEquals(OutputObject.ERR_LOCAL_IO, new RequestObjectJSON(url, null, Out.class).execute().getFaultCode());
	}

	@Test
	public void deleteRequestSendsItsBody() {
		answer(200, "{\"value\":3}");
		Out out = (Out) new RequestObjectDeleteJSON(url, new In(), Out.class).execute();
		assertEquals("DELETE", method);
		assertEquals("{\"name\":\"fuel\"}", body);
		assertEquals(3, out.value);
	}

	@Test
	public void wsseHeaderDigestsNonceCreatedAndPassword() throws Exception {
		answer(200, "{}");
		new RequestObjectFormDataWsseJSON(url, "driver", "secret", null, Out.class).execute();
		assertEquals("WSSE profile=\"UsernameToken\"", authorization);
		// Created must be UTC to the second with a trailing Z; the digest and nonce are captured
		// so the digest can be recomputed below.
		Matcher m = Pattern.compile("UsernameToken Username=\"driver\", PasswordDigest=\"(.+)\", "
				+ "Nonce=\"(.+)\", Created=\"(\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ)\"").matcher(wsse);
		assertTrue(wsse, m.matches());
		MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
		// The digest is SHA-1 over the decoded nonce bytes, then the Created text followed by the
		// password secret in UTF-8, and it is Base64-encoded without line breaks.
		sha1.update(Base64.decode(m.group(2), Base64.NO_WRAP));
		sha1.update((m.group(3) + "secret").getBytes("UTF-8"));
		assertEquals(Base64.encodeToString(sha1.digest(), Base64.NO_WRAP), m.group(1));
	}

	@Test
	public void soapCallPostsEnvelopeWithActionAndReadsReply() {
		answer(200, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<s:Body><r:SendEntryResponse xmlns:r=\"urn:rating\"><result>ok</result></r:SendEntryResponse>"
				+ "</s:Body></s:Envelope>");
		OutputObject out = new RequestObjectSOAP(url, new SoapIn(), SoapOut.class, SoapFault.class).execute();
		assertEquals("POST", method);
		assertEquals("\"urn:rating#SendEntry\"", soapAction);
		assertTrue(contentType, contentType.startsWith("text/xml"));
		// ksoap2 writes its own prefixes (v, n0, c, i, d) and typed elements, so the expected
		// fragment must match its output exactly.
		assertTrue(body, body.contains("<v:Body><n0:SendEntry xmlns:n0=\"urn:rating\" c:root=\"1\">"
				+ "<userId i:type=\"d:int\">5</userId><data i:type=\"d:string\">a&lt;b</data></n0:SendEntry></v:Body>"));
		assertTrue(out.getClass().getName(), out instanceof SoapOut);
		assertNotNull(((SoapOut) out).body);
	}

	@Test
	public void soapFaultGoesToTheFaultObject() {
		OutputObject out;
		// SOAP 1.1 sends a fault with status 500; some servers send it with 200.
		for (int faultStatus : new int[] { 500, 200 }) {
			answer(faultStatus, "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault>"
					+ "<faultcode>s:Client</faultcode><faultstring>bad user</faultstring></s:Fault></s:Body></s:Envelope>");
			out = new RequestObjectSOAP(url, new SoapIn(), SoapOut.class, SoapFault.class).execute();
			assertTrue(out.getClass().getName(), out instanceof SoapFault);
			assertTrue(((SoapFault) out).dump().contains("bad user"));
		}

		// A 200 reply that is not a SOAP envelope is expected as a local parse fault.
		answer(200, "<html>not soap</html>");
		out = new RequestObjectSOAP(url, new SoapIn(), SoapOut.class, SoapFault.class).execute();
		assertEquals(OutputObject.ERR_LOCAL_PARSE, out.getFaultCode());
	}
}
