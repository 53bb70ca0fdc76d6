/*
 * Persists app settings as strings in one private SharedPreferences file, always opened through
 * the application context so every caller shares the same store. The public accessors map each
 * setting to a fixed or derived key, with JSON values turned into text on write and parsed back on
 * read. setToken, setVersion and setApp delete the key when given null, so a later read returns
 * its default. Writes go through commit, which blocks until the change is written and reports
 * whether it succeeded.
 */
package com.bellavio.fuelest.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.InvalidParameterException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Properties {

    private static final String SET_NAME = "titanium";

    private static final String EST_APP = "EST:App";
    private static final String EST_CAR = "EST:NewRouteSetup";
    private static final String EST_TOKEN = "EST:Token";
    private static final String EST_USER = "EST:User";
    private static final String EST_CHALLENGE = "EST:Challenge";
    private static final String EST_VERSION = "EST:Version";

    /**
     * Rejects a null context or an empty name with InvalidParameterException before touching
     * storage; returns default_value when the key has never been written or was removed.
     */
    private static String getString(Context context, String name, String default_value)
    {
        if (context == null)
            throw new InvalidParameterException("Context is null");

        if (name == null || name.length() == 0)
            throw new InvalidParameterException("Name not set");

        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SET_NAME, Context.MODE_PRIVATE);
        return sp.getString(name, default_value);
    }

    private static String getString(Context context, String name)
    {
        return getString(context, name, null);
    }

    /**
     * Returns default_value both when nothing is stored and when the stored text fails to parse; a
     * parse failure only prints the stack trace, so callers cannot tell the two cases apart.
     */
    private static JSONObject getJSON(Context context, String name, JSONObject default_value)
    {
        String data;

        if ((data = getString(context, name)) != null)
            try { default_value = new JSONObject(data); } catch (JSONException e) { e.printStackTrace(); }

        return default_value;
    }

    /**
     * Replaces any earlier value under the same name; the returned flag is false if the write
     * failed.
     */
    public static boolean setString(Context context, String name, String value)
    {
        if (context == null)
           throw new InvalidParameterException("Context is null");

        if (name == null || name.length() == 0)
            throw new InvalidParameterException("Name not set");

        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SET_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();

        ed.putString(name, value);
        return ed.commit();
    }

    private static boolean setJSON(Context context, String name, JSONObject value)
    {
        return setString(context, name, value.toString());
    }

    private static boolean remove(Context context, String name)
    {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SET_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();

        ed.remove(name);
        return ed.commit();
    }

    public static String getToken(Context context)
    {
        return getString(context, EST_TOKEN, null);
    }

    public static void setToken(Context context, String token)
    {
        if (token == null)
            Properties.remove(context, EST_TOKEN);
        else
            Properties.setString(context, EST_TOKEN, token);
    }

    public static String getVersion(Context context, String function)
    {
        String mask;

        // Null or "update" in any letter case selects the bare version key; any other function
        // gets its own key with the name lower-cased in Locale.US, so "Route" and "ROUTE" both use
        // "EST:Version:route". The same mapping is repeated in setVersion and must stay identical
        // there.
        if (function == null || function.equalsIgnoreCase("update"))
            mask = EST_VERSION;
        else
            mask = EST_VERSION + ":" + function.toLowerCase(Locale.US);

        return getString(context, mask);
    }

    public static void setVersion(Context context, String function, String version)
    {
        String mask;

        if (function == null || function.equalsIgnoreCase("update"))
            mask = EST_VERSION;
        else
            mask = EST_VERSION + ":" + function.toLowerCase(Locale.US);

        if (version == null)
            Properties.remove(context, mask);
        else
            Properties.setString(context, mask, version);
    }

    public static void setApp(Context context, JSONObject json)
    {
        if (json == null)
            Properties.remove(context, EST_APP);
        else
            Properties.setJSON(context, EST_APP, json);
    }

    public static JSONObject getApp(Context context) { return getJSON(context, EST_APP, null); }

    /**
     * Unlike getToken, this yields an empty string rather than null when no challenge has been
     * stored.
     */
    public static String getChallenge(Context context)
    {
        return getString(context, EST_CHALLENGE, "");
    }
}
