/*
 * Wraps a tip cursor and turns the current row into an EfficiencyTip.
 */
package com.bellavio.fuelest.database.cursor;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.bellavio.fuelest.database.model.EfficiencyTip;
import com.dortatra.android.database.BaseCursorWrapper;

public class EfficiencyTipsCursor extends BaseCursorWrapper {

    private static final String TAG = "EfficiencyTipsCursor";
    private EfficiencyTip mTip = new EfficiencyTip();

    public EfficiencyTipsCursor(@NonNull Cursor cursor) {
        super(cursor);
    }

    public EfficiencyTip getTip() {
        return mTip;
    }

    @Override
    protected boolean onBindData() {
        // A new tip is made on every bind, so an object taken from getTip earlier keeps its values
        // after the cursor moves; before any bind, getTip returns the empty initial tip.
        mTip = new EfficiencyTip();
        return mTip.fromCursor(this);
    }
}
