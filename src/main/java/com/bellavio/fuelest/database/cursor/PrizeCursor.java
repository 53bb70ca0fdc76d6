/*
 * Wraps a competition cursor and turns the current row into a Competition.
 */
package com.bellavio.fuelest.database.cursor;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.bellavio.fuelest.database.model.Competition;
import com.dortatra.android.database.BaseCursorWrapper;

public class PrizeCursor extends BaseCursorWrapper {

    private static final String TAG = "PrizeCursor";
    private Competition mCompetition = new Competition();

    public PrizeCursor(@NonNull Cursor cursor) {
        super(cursor);
    }

    public Competition getCompetition() {
        return mCompetition;
    }

    @Override
    protected boolean onBindData() {
        // A new Competition is made on every bind, so one taken from getCompetition earlier keeps
        // its values after the cursor moves; before any bind the getter returns an empty object.
        mCompetition = new Competition();
        return mCompetition.fromCursor(this);
    }
}
