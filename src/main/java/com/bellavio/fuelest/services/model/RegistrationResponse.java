/*
 * ResponseParser chooses this when the JSON has a token key but no error key.
 */
package com.bellavio.fuelest.services.model;

import sk.net.valvolia.management.OutputObject;

public class RegistrationResponse extends OutputObject {

    private String token;

    public String getToken() {
        return token;
    }
}
