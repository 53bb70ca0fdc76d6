/*
 * Wraps a journey cursor and turns the current row into a Journey.
 */
package com.bellavio.fuelest.database.cursor;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.bellavio.fuelest.database.model.Journey;
import com.dortatra.android.database.BaseCursorWrapper;

public class JourneysCursor extends BaseCursorWrapper {

    private static final String TAG = "JourneysCursor";
    private Journey mJourney = new Journey();

    public JourneysCursor(@NonNull Cursor cursor) {
        super(cursor);
    }

    public Journey getJourney() {
        return mJourney;
    }

    @Override
    protected boolean onBindData() {
        // A new Journey is made on every bind, so one taken from getJourney earlier keeps its
        // values after the cursor moves; before any bind the getter returns an empty journey.
        mJourney = new Journey();
        return mJourney.fromCursor(this);
    }
}
