// Stand-in for ksoap2's org.ksoap2.SoapFault (ksoap2 is on no registry): own code, only the
// members the project calls. A SOAP Fault that the server sent back.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

	public final String faultcode;
	public final String faultstring;

	public SoapFault(String faultcode, String faultstring) {
		super(faultcode + ": " + faultstring);
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}
}
