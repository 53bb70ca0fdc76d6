package com.bellavio.fuelest.util;

public class LocationUtils {

    /**
     * Number of miles in a kilometre.
     */
    public static final float ONE_KM_IN_MILES = .621371f;

    /**
     * Converts kilometres to miles.
     */
    public static float kmsToMiles(float km) {
        // Example: 10 km gives 6.21371 miles.
        return ONE_KM_IN_MILES * km;
    }
}
