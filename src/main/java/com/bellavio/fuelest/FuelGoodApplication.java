package com.bellavio.fuelest;

import android.app.Application;

import com.bellavio.fuelest.services.SyncUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Holds the analytics tracker and, at start, makes sure the sync account exists, so that the
 * content is fetched on the first run too.
 */
public class FuelGoodApplication extends Application {

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        SyncUtils.createAccount(this);
    }

    public synchronized Tracker getTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.analytics);
        }
        return mTracker;
    }
}
