/*
 * Maps an XML element named result using the Simple XML framework. strict=false skips unknown
 * content, every element and attribute is optional, and missing int elements stay 0. An error
 * attribute marks a failed reply: isError tests whether it is present, and error() converts it to
 * an int.
 */
package com.bellavio.fuelest.services.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import sk.net.valvolia.management.OutputObject;

@Root(name = "result", strict = false)
public class VrmLookupResponse extends OutputObject {

    @Element(required = false)
    public String vrm;

    @Element(required = false)
    public String make;

    @Element(required = false)
    public String model;

    @Element(required = false)
    public String fuel;

    @Element(required = false)
    public int engine_size;

    @Element(required = false)
    public int smmt_euro_status;

    @Element(required = false)
    public int co2;

    @Attribute(required = false)
    public String severity;

    @Attribute(required = false)
    public String message;

    @Attribute(required = false)
    public String error = null;


    public boolean isError(){
        return error != null;
    }

    /**
     * Returns the parsed error value, or -1 when it is absent or not an integer. For example,
     * error="12" gives 12 and "abc" gives -1.
     */
    public int error(){
        try {
            return Integer.valueOf(error);
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }
}
