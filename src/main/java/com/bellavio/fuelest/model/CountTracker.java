/*
 * Keeps a running count of distance and elapsed time for a journey. Distance grows by a fixed 10
 * metres on each inCrementMeters call. Time is kept in whole seconds: timeCount holds the total of
 * finished intervals, and timeStart marks the start of the interval now running. setPause switches
 * between pauseTracking, which closes the running interval, and startTrack, which opens a new one.
 */
package com.bellavio.fuelest.model;

import android.content.Context;
import android.util.Log;

import java.util.Date;

public class CountTracker {

    /**
     * Metres added per call, so 25 calls give a count of 250 metres.
     */
    public static final int TRACK_INCREMENT_CONSTANT = 10;
    public static final String TAG = CountTracker.class.getSimpleName();
    private int meterCounter;

    private int timeStart;
    private int timeCount;

    private Context context;
    private boolean isPause = false;
    private boolean isTracking = false;
    private boolean isGpsEnabled = true;

    public CountTracker(Context context) {
        this.context = context;
    }

    private int getCurrentTime() {
        Date dt = new Date();
        // Milliseconds since the epoch divided by 1000 drops the fraction, so all timing here has
        // whole-second resolution.
        long t = dt.getTime()/1000;

        return (int)t;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean isPause) {
        this.isPause = isPause;
        if (isPause) {
            pauseTracking();
        } else {
            startTrack();
        }
    }

    public int getMeterCounter() {
        return meterCounter;
    }

    public void inCrementMeters() {
        meterCounter += TRACK_INCREMENT_CONSTANT;

        Log.d(TAG, "Counter meter : " + meterCounter + " meters.");
    }

    // returns time count in seconds
    public int getTime() {
        // While tracking, the running interval is added on top; for example timeCount 30,
        // timeStart 1000 and a current time of 1045 give 75 seconds.
        return isTracking ? timeCount + getCurrentTime() - timeStart : timeCount;
    }

    // should be called on paused
    public void pauseTracking() {
        // The guard keeps a second pause from adding the same interval twice.
        if (isTracking) {
            timeCount += getCurrentTime() - timeStart;
            Log.d(TAG, "Pause tracking, time count: " + Integer.toString(timeCount));
            isTracking = false;
        }
    }

    public void startTrack() {
        // A new interval starts here, so call it only when not already tracking; otherwise the
        // seconds since the previous start are not added to timeCount.
        timeStart = getCurrentTime();
        isTracking = true;

        Log.d(TAG, "Start tracking");
    }

    public boolean isTracking() {

        return isTracking;
    }
}
