/*
 * Runs as a started and bound service that feeds GPS fixes into a Session. Each start command
 * creates a fresh Session and Car, starts the session with the car's fuel, emission and ccm
 * values, and subscribes this service to GPS updates. Bound clients reach the instance through
 * LocalBinder to pause, resume, and read totals, start time or state. onDestroy unsubscribes and
 * stops the session.
 */
package com.bellavio.fuelest.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.bellavio.fuelest.fragment.JourneyTrackingFragment;
import com.bellavio.fuelest.model.Car;
import com.dortatra.android.util.Logger;

/**
 * Service responsible for collecting GPS location updates for the current session.
 */
public class LocationService extends Service implements LocationListener {

    private static final String TAG = LocationService.class.getSimpleName();

    private Session mSession;

    private Car mCar;

    private LocationManager mLocationManager;

    private IBinder mBinder;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "Received start id " + startId + ": " + intent);

        // A repeated start command replaces the session, so the earlier session's totals are no
        // longer reachable through this service.
        mSession = new Session();
        mCar = new Car(this);
        mSession.start(mCar.fuel, mCar.emission, mCar.ccm);

        mLocationManager = (LocationManager) getApplicationContext().getSystemService(
                Context.LOCATION_SERVICE);
        // Uses a minimum interval of 1000 ms and a minimum distance of 3 m. Updates are requested
        // only here, so onLocationChanged runs only after a start command has set mSession.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 3, this);

        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // then runs again and begins a new session.
        return START_STICKY;
    }

    // Stops receiving location updates and ends the session.
    void stopProcessingLocations(Context ctx) {
        // Both null checks let this run when the service was only bound and never started.
        if(mLocationManager != null){
            mLocationManager.removeUpdates(this);
        }
        if(mSession != null){
            mSession.stop();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // processing new location
        Session.Entry values = mSession.processLocation(location);
        if(values != null){
            // Savings are multiplied by 100 for display, so a savings_mpg of 0.125 logs as 12.5%.
            Log.i("EST", String.format("Current: mpg=%.2f; co2=%.2f savings_mpg=%.1f%%; savings_co2=%.1f%%; speed=%.1f",
                    values.mpg, values.co2, values.savings_mpg * 100.f,
                    values.savings_co2 * 100.f, values.speed));

        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        stopProcessingLocations(getApplicationContext());
        super.onDestroy();
    }

    /**
     * This method, getValues and getStartedTime use mSession directly, so a start command must
     * have run first.
     */
    public void setPause(boolean pause){
        if(pause){
            mSession.pause();
        }else{
            mSession.resume();
        }
    }

    public Session.Entry getValues(){
        return mSession.getTotals();
    }

    public long getStartedTime(){
        return mSession.getStartedTime();
    }

    /**
     * Returns -1 when there is no session or it is neither paused nor active. Paused is checked
     * first, so a session reporting both counts as paused.
     */
    public int getState(){
        int state = -1;
        if(mSession != null){
            if(mSession.isPaused()){
                state = JourneyTrackingFragment.TRACKING_PAUSED;
            }else if(mSession.isActive()){
                state = JourneyTrackingFragment.TRACKING_STARTED;
            }
        }
        return state;
    }

    public class LocalBinder extends Binder {
        public LocationService getInstance() {
            return LocationService.this;
        }
    }

}
