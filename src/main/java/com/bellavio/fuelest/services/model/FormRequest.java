/*
 * Wraps a name, email and competition id in a nested customer object. The constructor's id
 * argument becomes the competition_id field.
 */
package com.bellavio.fuelest.services.model;

import sk.net.valvolia.management.InputObject;

public class FormRequest extends InputObject{

    private Customer customer;


    public FormRequest(String name,String email,long id){
        customer = new Customer(name,email,id);
    }

    private class Customer{
        private String name;
        private String email;
        private long competition_id;

        private Customer(String name,String email,long id){
            this.name = name;
            this.email = email;
            competition_id = id;
        }
    }
}
