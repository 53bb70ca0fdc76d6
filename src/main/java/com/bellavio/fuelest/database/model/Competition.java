/*
 * Holds one competition as a table row: fromResponse builds it from a server response, fromCursor
 * fills it from a loaded row, and the getters expose the fields.
 */
package com.bellavio.fuelest.database.model;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.bellavio.fuelest.services.model.CompetiontResponse;
import com.dortatra.android.database.model.CursorProcessor;

import java.util.Date;

import sk.net.zenvatro.annotations.Column;
import sk.net.zenvatro.annotations.DefaultValue;
import sk.net.zenvatro.annotations.PrimaryKey;
import sk.net.beldelix.DatabaseUtils;

public class Competition {

    @Column(name = BaseColumns._ID, type = Column.Type.LONG)
    private @PrimaryKey long id;

    @Column(constrain = 200, type = Column.Type.VARCHAR)
    private String title;

    @Column(type = Column.Type.LONG)
    private long timeEnd;

    @Column(type = Column.Type.INT)
    private int canRegister;

    /**
     * The Java field starts as null while the column default is 0; neither fromResponse nor
     * fromCursor sets it.
     */
    @DefaultValue(defaultValue = 0)
    @Column(type = Column.Type.INT)
    private Integer registered = null;

    @Column(type = Column.Type.TEXT)
    private String detail;

    @Column(type = Column.Type.TEXT)
    private String terms;

    @Column(type = Column.Type.TEXT)
    private String photo;

    public static Competition fromResponse(CompetiontResponse.Competition competition) {
        Competition result = new Competition();
        result.id = competition.id;
        result.title = competition.title;
        // shift the server end time into local clock time
        Date ds = DatabaseUtils.fromDateISOString(competition.time_server);
        // difference is server time minus device time; for example, server 12:00 and device 11:58
        // give +2 minutes, so a server end of 13:00 is stored as 12:58 device time.
        long difference = ds.getTime() - new Date().getTime();
        ds = DatabaseUtils.fromDateISOString(competition.time_end);
        result.timeEnd = ds.getTime() - difference;
        result.canRegister = competition.can_register;
        result.detail = competition.details;
        result.terms = competition.tac;
        result.photo = competition.photo;
        return result;
    }

    public long getId() { return id; }
    public String getTitle() { return title; }
    public long getTimeEnd() { return timeEnd; }
    public int getCanRegister() { return canRegister; }
    public Integer getRegistered() { return registered; }
    public String getDetail() { return detail; }
    public String getTerms() { return terms; }
    public String getPhoto() {return photo; }

    /**
     * Reads only the five columns in CompetitionGateway's projection; timeEnd, canRegister and
     * registered keep whatever this object held, which for the fresh object PrizeCursor makes
     * means 0, 0 and null.
     */
    public boolean fromCursor(Cursor cursor) {
        id = CursorProcessor.obtainLong(cursor, BaseColumns._ID);
        title = CursorProcessor.obtainString(cursor, "title");
        detail = CursorProcessor.obtainString(cursor, "detail");
        terms = CursorProcessor.obtainString(cursor, "terms");
        photo = CursorProcessor.obtainString(cursor, "photo");
        return true;
    }
}
