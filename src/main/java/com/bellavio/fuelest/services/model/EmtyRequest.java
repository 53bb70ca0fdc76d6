/*
 * Request input that adds no fields to InputObject.
 */
package com.bellavio.fuelest.services.model;

import sk.net.valvolia.management.InputObject;

public class EmtyRequest extends InputObject {
    private static final String TAG = EmtyRequest.class.getSimpleName();
}
