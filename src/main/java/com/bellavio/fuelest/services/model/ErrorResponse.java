/*
 * ResponseParser chooses this whenever the JSON has an error key, ahead of every other key. Gson
 * fills error and code.
 */
package com.bellavio.fuelest.services.model;

public class ErrorResponse extends Response{

    private String error;

    private int code;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
