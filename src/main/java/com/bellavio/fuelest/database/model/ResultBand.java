/*
 * Holds one result band, made of a title, a text and a numeric range, filled from a server
 * response or a cursor row.
 */
package com.bellavio.fuelest.database.model;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.bellavio.fuelest.services.model.ResultBandsResponse;
import com.dortatra.android.database.model.CursorProcessor;

import sk.net.zenvatro.annotations.Column;
import sk.net.zenvatro.annotations.PrimaryKey;

public class ResultBand {

    private static final String TAG = "ResultBand";

    @SuppressWarnings("FieldCanBeLocal")
    @Column(name = BaseColumns._ID)
    private @PrimaryKey Long id = null;

    @Column(type = Column.Type.TEXT)
    private String title;

    @Column(type = Column.Type.TEXT)
    private String text;

    @Column(type = Column.Type.FLOAT)
    private float rangeMin;

    @Column(type = Column.Type.FLOAT)
    private float rangeMax;

    /**
     * The response range needs at least two elements: range[0] becomes rangeMin and range[1]
     * becomes rangeMax, so [2.5, 5.0] gives a band from 2.5 to 5.0; a shorter array throws.
     */
    public static ResultBand fromResponse(ResultBandsResponse.Band responseBand) {
        ResultBand band = new ResultBand();
        band.title = responseBand.title;
        band.text = responseBand.text;
        band.rangeMin = responseBand.range[0];
        band.rangeMax = responseBand.range[1];
        return band;
    }

    public float getRangeMax() { return rangeMax; }
    public float getRangeMin() { return rangeMin; }
    public String getTitle() { return title; }
    public String getText() { return text; }

    @SuppressWarnings("WeakerAccess")
    public boolean fromCursor(Cursor in) {
        title = CursorProcessor.obtainString(in, "title");
        text = CursorProcessor.obtainString(in, "text");
        rangeMin = CursorProcessor.obtainFloat(in, "rangeMin");
        rangeMax = CursorProcessor.obtainFloat(in, "rangeMax");
        return true;
    }

}
