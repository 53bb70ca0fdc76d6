/*
 * Creates CursorLoaders over the Journey table for all rows, one row by id, the row with the
 * highest id, or the ids whose rawName matches a given name.
 */
package com.bellavio.fuelest.database;

import android.content.Context;
import android.content.CursorLoader;
import android.provider.BaseColumns;

import com.bellavio.fuelest.database.model.Journey;

import sk.net.zenvatro.DatabaseRecordTableGateway;

public class JourneysGateway extends DatabaseRecordTableGateway {

    private static final String TAG = "JourneysGateway";
    /**
     * The collection, detail and latest loaders share this column list, which matches the columns
     * that Journey.fromCursor reads.
     */
    private static final String[] PROJECTION = { BaseColumns._ID, "name", "rawName", "co2", "co2Efficiency", "fuel", "fuelEfficiency",
            "date", "distance", "averageSpeed", "timeStart", "timeEnd", "duration" };

    /***************************      C O N S T R U C T O R        *******************************/
    public JourneysGateway() {
        super(Journey.class, false);
    }

    /****************************       L O A D E R S       **************************************/
    public static CursorLoader createCollectionLoader(Context context) {
        return createLoader(context, Journey.class.getSimpleName(), PROJECTION, null, null);
    }

    public static CursorLoader createDetailLoader(long id, Context context) {
        // The id is a long, so it is appended without quotes; for id 42 the selection is _id=42.
        return createLoader(context, Journey.class.getSimpleName(), PROJECTION, BaseColumns._ID + '=' + Long.toString(id), null);
    }

    public static CursorLoader createLatestDetailLoader(Context context) {
        // The subquery picks the largest _id, so with rows 3, 7 and 9 the selection becomes _id=9;
        // on an empty table MAX gives NULL and no row matches.
        return createLoader(context, Journey.class.getSimpleName(), PROJECTION,
                BaseColumns._ID + "=(SELECT MAX(" + BaseColumns._ID + ") FROM " + Journey.class.getSimpleName() + ')', null);
    }

    /**
     * Only _ID is projected, so the number of matches is the cursor's row count; % and _ in the
     * name act as LIKE wildcards, and a null name becomes the text null.
     */
    public static CursorLoader createCountLoader(String journeyName, Context context) {
        // single quotes are doubled so the name stays inside the SQL string literal
        return createLoader(context, Journey.class.getSimpleName(), new String[] { BaseColumns._ID },
                "rawName LIKE " + '\'' + String.valueOf(journeyName).replace("'", "''") + '\'', null);
    }

}
