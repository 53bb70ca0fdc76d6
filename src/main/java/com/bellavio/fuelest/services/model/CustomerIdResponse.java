/*
 * Reply type that ResponseParser chooses when the JSON has a customer_id key and no
 * earlier-priority key.
 */
package com.bellavio.fuelest.services.model;

public class CustomerIdResponse extends Response{


    public long customer_id;
}
