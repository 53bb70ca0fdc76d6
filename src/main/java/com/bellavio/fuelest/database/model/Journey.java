/*
 * Holds one recorded journey as a table row. Values are kept in boxed fields so that a missing
 * value stays null. Each numeric getter turns null into zero and getName turns it into an empty
 * string, while getRawName returns the field as it is. fromCursor fills every field from a row
 * loaded with JourneysGateway's projection, and the setters let callers build up a journey field
 * by field.
 */
package com.bellavio.fuelest.database.model;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.dortatra.android.database.model.CursorProcessor;

import sk.net.zenvatro.annotations.Column;
import sk.net.zenvatro.annotations.PrimaryKey;

public class Journey {

    private static final String TAG = "Journey";

    @Column(name = BaseColumns._ID)
    private @PrimaryKey Long id;

    @Column(type = Column.Type.TEXT)
    private String name;

    @Column(type = Column.Type.TEXT)
    private String rawName;

    @Column(type = Column.Type.LONG)
    private Long date;

    @Column(type = Column.Type.LONG)
    private Long timeStart;

    @Column(type = Column.Type.LONG)
    private Long timeEnd;

    @Column(type = Column.Type.LONG)
    private Long duration;

    @Column(type = Column.Type.FLOAT)
    private Float distance;

    @Column(type = Column.Type.FLOAT)
    private Float averageSpeed;

    @Column(type = Column.Type.FLOAT)
    private Float co2;

    @Column(type = Column.Type.FLOAT)
    private Float fuel;

    @Column(type = Column.Type.FLOAT)
    private Float co2Efficiency;

    @Column(type = Column.Type.FLOAT)
    private Float fuelEfficiency;


    public Journey() {
    }

    /**
     * Sets only the id; every other field stays null, so the getters return 0 or an empty string.
     */
    @SuppressWarnings({"UnusedDeclaration", "SameParameterValue"})
    public Journey(long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    /**
     * Takes a Float, so null can be stored here, and getCo2 then reports 0.
     */
    public void setCo2(Float co2Efficiency) {
        this.co2 = co2Efficiency;
    }

    public float getCo2() {
        return co2 != null ? co2 : 0.0F;
    }

    public void setFuel(Float fuelEfficiency) {
        this.fuel = fuelEfficiency;
    }

    public float getFuel() {
        return fuel != null ? fuel : 0.0F;
    }

    /**
     * The primitive parameter is boxed, so this setter can never store null, unlike setCo2 and
     * setFuel.
     */
    public void setCo2Efficiency(float efficiency) {
        this.co2Efficiency = efficiency;
    }

    public float getCo2Efficiency() {
        return co2Efficiency != null ? co2Efficiency : 0.0F;
    }

    public void setFuelEfficiency(float efficiency) {
        this.fuelEfficiency = efficiency;
    }

    public float getFuelEfficiency() {
        return fuelEfficiency != null ? fuelEfficiency : 0.0F;
    }

    /**
     * The getter returns 0 both for a stored 0 and for no date at all, so callers can't tell the
     * two apart through it.
     */
    public long getDate() {
        return (date != null) ? date : 0L;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return (distance != null) ? distance : 0.0F;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return (name != null) ? name : "";
    }

    /**
     * Unlike getName, a null value is passed through unchanged.
     */
    public String getRawName() {
        return rawName;
    }

    public void setRawName(String rawName) {
        this.rawName = rawName;
    }

    public float getAverageSpeed() {
        return (averageSpeed != null) ? averageSpeed : 0.0F;
    }

    public void setAverageSpeed(float averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getTimeStart() {
        return (timeStart != null) ? timeStart : 0L;
    }

    /**
     * Accepts null, unlike setTimeEnd, whose primitive parameter can't clear the value.
     */
    public void setTimeStart(Long timeStart) {
        this.timeStart = timeStart;
    }

    public long getTimeEnd() {
        return (timeEnd != null) ? timeEnd : 0L;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return (duration != null) ? duration : 0L;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean fromCursor(Cursor cursor) {
        // Reads all thirteen columns of JourneysGateway's PROJECTION and overwrites every field,
        // including id; it always reports success.
        id =CursorProcessor.obtainLong(cursor, BaseColumns._ID);
        name = CursorProcessor.obtainString(cursor, "name");
        rawName = CursorProcessor.obtainString(cursor, "rawName");
        date = CursorProcessor.obtainLong(cursor, "date");
        timeStart = CursorProcessor.obtainLong(cursor, "timeStart");
        timeEnd = CursorProcessor.obtainLong(cursor, "timeEnd");
        duration = CursorProcessor.obtainLong(cursor, "duration");
        distance = CursorProcessor.obtainFloat(cursor, "distance");
        averageSpeed = CursorProcessor.obtainFloat(cursor, "averageSpeed");
        co2 = CursorProcessor.obtainFloat(cursor, "co2");
        fuel = CursorProcessor.obtainFloat(cursor, "fuel");
        co2Efficiency = CursorProcessor.obtainFloat(cursor, "co2Efficiency");
        fuelEfficiency = CursorProcessor.obtainFloat(cursor, "fuelEfficiency");
        return true;
    }
}
