/*
 * Inserts one journey with only its name, date and distance set, reads it back through the content
 * resolver with a seven-column projection, and checks that each CursorProcessor getter returns the
 * stored value, converting between numeric types where the getter's type differs from the
 * column's. Columns that were never set, and so read as NULL, and columns left out of the
 * projection are expected to give an empty string, zero or false rather than throw.
 */
package com.dortatra.android.database.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.bellavio.fuelest.database.FuelestDatabase;
import com.bellavio.fuelest.database.JourneysGateway;
import com.bellavio.fuelest.database.model.Journey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sk.net.zenvatro.BaseDatabase;

@RunWith(RobolectricTestRunner.class)
public class CursorProcessorTest {

    @Test
    public void givesEachColumnsValueAndDefaultsWhereAbsentOrNull() {
        // Registers the database provider under its authority so the content resolver query below
        // has a provider to reach inside the Robolectric environment.
        Robolectric.setupContentProvider(FuelestDatabase.class, "com.bellavio.fuelest.database.FuelestDatabase");
        Context context = RuntimeEnvironment.getApplication();
        Journey journey = new Journey();
        journey.setName("Commute");
        journey.setDate(86400000L);
        journey.setDistance(12.5f);
        // The returned id is what the _ID column is compared against, so the gateway must return
        // the new row's id.
        long id = JourneysGateway.insertValue(context, journey);

        Cursor cursor = context.getContentResolver().query(BaseDatabase.createTableUri("Journey"),
                new String[]{BaseColumns._ID, "name", "rawName", "date", "timeStart", "distance", "co2"},
                null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals(id, CursorProcessor.obtainLong(cursor, BaseColumns._ID));
        assertEquals("Commute", CursorProcessor.obtainString(cursor, "name"));
        assertEquals(86400000L, CursorProcessor.obtainLong(cursor, "date"));
        // 86400000 fits in an int, whose limit is 2147483647, so reading the same column as int
        // must give the same number.
        assertEquals(86400000, CursorProcessor.obtainInt(cursor, "date"));
        assertEquals(12.5f, CursorProcessor.obtainFloat(cursor, "distance"), 0f);
        assertEquals(12.5d, CursorProcessor.obtainDouble(cursor, "distance"), 0d);
        // The expected value is the id narrowed by a plain Java cast, so obtainShort must narrow
        // the same way for this to hold.
        assertEquals(Short.valueOf((short) id), CursorProcessor.obtainShort(cursor, BaseColumns._ID));
        // The date is nonzero, so both boolean readers are expected to give true, while the NULL
        // timeStart below gives false.
        assertTrue(CursorProcessor.obtainBoolean(cursor, "date"));
        assertTrue(CursorProcessor.obtainIntBoolean(cursor, "date"));

        // NULL columns
        assertEquals("", CursorProcessor.obtainString(cursor, "rawName"));
        assertEquals(0L, CursorProcessor.obtainLong(cursor, "timeStart"));
        assertEquals(0f, CursorProcessor.obtainFloat(cursor, "co2"), 0f);
        assertFalse(CursorProcessor.obtainIntBoolean(cursor, "timeStart"));

        // columns outside the projection
        assertEquals("", CursorProcessor.obtainString(cursor, "html"));
        assertEquals(0L, CursorProcessor.obtainLong(cursor, "duration"));
        assertEquals(0, CursorProcessor.obtainInt(cursor, "duration"));
        assertEquals(0f, CursorProcessor.obtainFloat(cursor, "fuel"), 0f);
        assertEquals(0d, CursorProcessor.obtainDouble(cursor, "fuel"), 0d);
        assertEquals(Short.valueOf((short) 0), CursorProcessor.obtainShort(cursor, "fuel"));
        assertFalse(CursorProcessor.obtainBoolean(cursor, "fuel"));
        cursor.close();
    }
}
