/*
 * Wraps a views cursor and exposes only the html column of the current row.
 */
package com.bellavio.fuelest.database.cursor;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.dortatra.android.database.BaseCursorWrapper;
import com.dortatra.android.database.model.CursorProcessor;

public class ViewsCursor extends BaseCursorWrapper {

    private static final String TAG = "ViewsCursor";
    private String mHtml;

    public ViewsCursor(@NonNull Cursor cursor) {
        super(cursor);
    }

    public String getHtml() {
        return mHtml;
    }

    @Override
    protected boolean onBindData() {
        // Only html is read, and mHtml stays null until the first bind; this bind always reports
        // success.
        mHtml = CursorProcessor.obtainString(this, "html");
        return true;
    }
}
