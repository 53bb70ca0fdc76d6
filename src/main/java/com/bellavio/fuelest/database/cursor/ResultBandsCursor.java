/*
 * Wraps a result-band cursor and turns the current row into a ResultBand.
 */
package com.bellavio.fuelest.database.cursor;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.bellavio.fuelest.database.model.ResultBand;
import com.dortatra.android.database.BaseCursorWrapper;

public class ResultBandsCursor extends BaseCursorWrapper {

    private static final String TAG = "ResultBandsCursor";
    private ResultBand mResultBand = new ResultBand();

    public ResultBandsCursor(@NonNull Cursor cursor) {
        super(cursor);
    }

    public ResultBand getResultBand() {
        return mResultBand;
    }

    @Override
    protected boolean onBindData() {
        // A new band is made on every bind, so one taken from getResultBand earlier keeps its
        // values after the cursor moves; before any bind the getter returns an empty band.
        mResultBand = new ResultBand();
        return mResultBand.fromCursor(this);
    }
}
