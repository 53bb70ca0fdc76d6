/*
 * Test helpers that write and read journey rows in the Robolectric application. They go either
 * through the app's JourneysGateway or straight through the content resolver, using table URIs
 * from BaseDatabase.
 */
package com.bellavio.fuelest;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bellavio.fuelest.database.JourneysGateway;
import com.bellavio.fuelest.database.model.Journey;

import org.robolectric.RuntimeEnvironment;

import sk.net.zenvatro.BaseDatabase;

/**
 * Rows shared by the results and journeys-list job tests.
 */
public final class ResultsJourneysFixture {

    private ResultsJourneysFixture() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A finished journey written through the app's own gateway; returns its row id. */
    public static long insertJourney(String name, long start, long duration, float miles, float mph,
            float co2, float mpg, float co2Efficiency, float fuelEfficiency) {
        Journey journey = new Journey();
        journey.setName(name);
        journey.setRawName(name);
        journey.setDate(start);
        journey.setTimeStart(start);
        // The end time is derived, so a start of 1000 with a duration of 600 gives an end of 1600.
        journey.setTimeEnd(start + duration);
        journey.setDuration(duration);
        journey.setDistance(miles);
        journey.setAverageSpeed(mph);
        journey.setCo2(co2);
        journey.setFuel(mpg);
        journey.setCo2Efficiency(co2Efficiency);
        journey.setFuelEfficiency(fuelEfficiency);
        return JourneysGateway.insertValue(context(), journey);
    }

    /** A row written straight into one of the provider's tables, as the sync would. */
    public static void insertRow(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        // Arguments come in column, value pairs, so the array needs an even length; an odd one
        // reads past its end at i + 1 and throws.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            Object value = columnsAndValues[i + 1];
            // Floats and Longs keep their type. Anything else, Integer and Double included, is
            // stored as its toString text, and null is stored as a null value.
            if (value instanceof Float) {
                values.put((String) columnsAndValues[i], (Float) value);
            } else if (value instanceof Long) {
                values.put((String) columnsAndValues[i], (Long) value);
            } else {
                values.put((String) columnsAndValues[i], value == null ? null : value.toString());
            }
        }
        context().getContentResolver().insert(BaseDatabase.createTableUri(table), values);
    }

    public static void deleteRows(String table) {
        // A null selection and null arguments delete every row of the table.
        context().getContentResolver().delete(BaseDatabase.createTableUri(table), null, null);
    }

    public static String journeyName(long id) {
        Cursor cursor = context().getContentResolver().query(BaseDatabase.createTableUri("Journey"),
                new String[]{"name"}, "_id=?", new String[]{Long.toString(id)}, null);
        try {
            // Null when no row has that id.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Closed in finally so the cursor is freed even if reading throws.
            cursor.close();
        }
    }
}
