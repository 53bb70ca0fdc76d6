/*
 * Base reply type carrying a version number. ResponseParser uses it directly when only a version
 * key identifies the reply.
 */
package com.bellavio.fuelest.services.model;

import sk.net.valvolia.management.OutputObject;

public class Response extends OutputObject{

    private static final String TAG = Response.class.getSimpleName();

    private long version;

    public long getVersion() {
        return version;
    }


}
