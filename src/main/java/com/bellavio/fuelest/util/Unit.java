package com.bellavio.fuelest.util;

import android.location.Location;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * One sampled point of a route together with its JSON form. The key names in the JSON constructor
 * and in toJSON must stay identical for a round trip.
 */
public class Unit
{
    /**
     * eco: fuel consumption
     */
    public float fc;

    /**
     * altitude [m]
     */
    public double altitude;

    /**
     * time
     */
    public long time;

    /**
     * eco: CO2 emission
     */
    public float co2;

    /**
     * GPS: longitude
     */
    public double longitude;

    /**
     * GPS: latitude
     */
    public double latitude;

    /**
     * GPS: horizontal accuracy [m]
     */
    public float accuracy;

    /**
     * distance from prev unit [m]
     */
    public float dist;

    /**
     * elapsed time from prev unit
     */
    public long elapsed;

    /**
     * slope
     */
    public float slope;

    /**
     * accumulated idle
     */
    public long idle;

    /**
     * speed over ground
     */
    public float speed;

    /**
     * Creates an empty record.
     */
    public Unit() {}

    /**
     * Creates record based on values stored in provided JSONObject.
     *
     * @param  json parameters as JSONObject
     */
    public Unit(JSONObject json)
    {
        // optDouble gives NaN for a missing or non-numeric key, so absent decimal fields become
        // NaN. optLong gives 0.
        this.fc = ((Double)json.optDouble("fc")).floatValue();
        this.altitude = json.optDouble("altitude");
        this.time = json.optLong("time");
        this.co2 = ((Double)json.optDouble("co2")).floatValue();
        this.longitude = json.optDouble("longitude");
        this.latitude = json.optDouble("latitude");
        this.accuracy = ((Double)json.optDouble("accuracy")).floatValue();
        this.dist = ((Double)json.optDouble("dist")).floatValue();
        this.elapsed = json.optLong("elapsed");
        this.slope = ((Double)json.optDouble("slope")).floatValue();
        this.idle = json.optLong("idle");
        this.speed = ((Double)json.optDouble("speed")).floatValue();
    }

    /**
     * Creates JSON representation of data object.
     *
     * @return JSONObject representation of this unit record.
     */
    public JSONObject toJSON()
    {
        // Float fields are boxed as Float. Reading them back through optDouble widens them, e.g.
        // 0.1f returns as 0.10000000149011612 and narrows back to 0.1f.
        return new JSONObject(new HashMap<String, Object>() {{
                put("fc", fc);
                put("altitude", altitude);
                put("time", time);
                put("co2", co2);
                put("longitude", longitude);
                put("latitude", latitude);
                put("accuracy", accuracy);
                put("dist", dist);
                put("elapsed", elapsed);
                put("slope", slope);
                put("idle", idle);
                put("speed", speed);
        }});
    }

    /**
     * Returns metres between the two positions via Location.distanceBetween. Altitude is ignored,
     * and u must not be null.
     */
    public float distanceTo(Unit u)
    {
        float[] res = new float[1];
        Location.distanceBetween(latitude, longitude, u.latitude, u.longitude, res);
        return res[0];
    }
}
