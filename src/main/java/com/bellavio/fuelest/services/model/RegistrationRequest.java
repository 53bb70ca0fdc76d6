/*
 * Holds id, name, model and os values for a registration call. The os initializer of Android is
 * always overwritten by the constructor, so a null os argument leaves os null.
 */
package com.bellavio.fuelest.services.model;

import sk.net.valvolia.management.InputObject;

public class RegistrationRequest extends InputObject {
    public RegistrationRequest(String id,String name,String model,String os){
        this.id = id;
        this.name = name;
        this.model = model;
        this.os = os;
    }
    private  String name;
    private  String model;
    private  String id;
    private  String os = "Android";
}
