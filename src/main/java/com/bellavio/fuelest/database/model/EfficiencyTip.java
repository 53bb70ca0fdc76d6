/*
 * Holds one efficiency tip, filled either from a server response or from a cursor row.
 */
package com.bellavio.fuelest.database.model;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.bellavio.fuelest.services.model.TipsResponse;
import com.dortatra.android.database.model.CursorProcessor;

import sk.net.zenvatro.annotations.Column;
import sk.net.zenvatro.annotations.PrimaryKey;

public class EfficiencyTip {

    private static final String TAG = "Tip";

    @Column(name = BaseColumns._ID)
    private @PrimaryKey Long id;

    @Column(type = Column.Type.TEXT)
    private String title;

    @Column(type = Column.Type.TEXT)
    private String text;

    /**
     * Only title and text are copied and id stays null, so getId returns null for such a tip,
     * unlike one filled by fromCursor.
     */
    public static EfficiencyTip fromResponse(TipsResponse.Tip responseTip) {
        EfficiencyTip tip = new EfficiencyTip();
        tip.title = responseTip.title;
        tip.text = responseTip.text;
        return tip;
    }

    public Long getId() { return id; }
    public String getTitle() { return title; }
    public String getText() { return text; }

    @SuppressWarnings("WeakerAccess")
    public boolean fromCursor(Cursor cursor) {
        id = CursorProcessor.obtainLong(cursor, BaseColumns._ID);
        title = CursorProcessor.obtainString(cursor, "title");
        text = CursorProcessor.obtainString(cursor, "text");
        return true;
    }

}
