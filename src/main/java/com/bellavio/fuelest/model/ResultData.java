/*
 * Immutable set of one journey's results: date, duration, distance, average speed, user status and
 * user efficiency. The constructor is package-private, so other code builds instances through
 * Builder, setting only the values it knows; unset numbers stay 0.
 */
package com.bellavio.fuelest.model;

public class ResultData {
    private static final String TAG = ResultData.class.getSimpleName();
    public final long date;
    public final long duration;
    public final float distance;
    public final float averageSpeed;
    public final float userStatus;
    public final float userEfficiency;

    ResultData(long date, long duration, float distance, float averageSpeed, float userStatus, float userEfficiency) {
        this.date = date;
        this.duration = duration;
        this.distance = distance;
        this.averageSpeed = averageSpeed;
        this.userStatus = userStatus;
        this.userEfficiency = userEfficiency;
    }

    public static final class Builder {

        long date;
        long duration;
        float distance;
        float averageSpeed;
        float userStatus;
        float userEfficiency;

        public Builder() {
            // The date defaults to the moment the builder is created, in milliseconds, unless
            // date() replaces it.
            date = System.currentTimeMillis();
        }

        public Builder date(long date) {
            this.date = date;
            return this;
        }

        public Builder duration(long duration) {

            this.duration = duration;
            return this;
        }

        public Builder distance(float distance) {

            this.distance = distance;
            return this;
        }

        public Builder averageSpeed(float averageSpeed) {

            this.averageSpeed = averageSpeed;
            return this;
        }

        public Builder userStatus(float userStatus) {

            this.userStatus = userStatus;
            return this;
        }

        public Builder userEfficiency(float userEfficiency) {

            this.userEfficiency = userEfficiency;
            return this;
        }

        public ResultData build() {
            return new ResultData(date, duration, distance, averageSpeed, userStatus, userEfficiency);
        }
    }
}
