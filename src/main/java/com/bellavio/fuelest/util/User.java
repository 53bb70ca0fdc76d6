/*
 * A plain holder: each setter stores its value as given, and each getter returns it, with no
 * checks. Until set, the customer id and the int fields are 0 and the strings are null.
 */
package com.bellavio.fuelest.util;

/**
 * The user data that PreferenceHelper stores and reads back.
 */
public class User {

    private long mCustomerId;
    private String mName;
    private String mEmail;
    private String mCountry;
    private String mMobile;
    private int mMarketing;
    private int mBars;
    private int mGhosts;
    private int mRebus;

    public long getCustomer_id() {
        return mCustomerId;
    }

    public void setCustomer_id(long customerId) {
        mCustomerId = customerId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public int getMarketing() {
        return mMarketing;
    }

    public void setMarketing(int marketing) {
        mMarketing = marketing;
    }

    /**
     * Only settable: the class has no getter for this value, nor for ghosts or rebus.
     */
    public void setBars(int bars) {
        mBars = bars;
    }

    public void setGhosts(int ghosts) {
        mGhosts = ghosts;
    }

    public void setRebus(int rebus) {
        mRebus = rebus;
    }
}
