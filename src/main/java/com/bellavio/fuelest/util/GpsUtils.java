/*
 * Reports whether the GPS location provider is enabled. A null context returns false without
 * querying the location manager.
 */
package com.bellavio.fuelest.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Helper class for GPS related stuff.
 */
public final class GpsUtils {

    private static final String TAG = GpsUtils.class.getSimpleName();
 
    public static boolean isGpsEnabled(Context context) {
        if (context == null) {
            return false;
        }

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean on = lm.isProviderEnabled(LocationManager.GPS_PROVIDER); 

        return on;
    }
 
}
