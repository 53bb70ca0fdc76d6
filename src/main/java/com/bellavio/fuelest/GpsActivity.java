/*
 * Base for screens that need GPS. While the screen is resumed it listens for GPS location updates,
 * and it removes the listener on pause. Each resume checks whether GPS is on, shows an enable-GPS
 * dialog when it is off unless one is already showing, and reports the state to subclasses through
 * onGpsStatusChanged. That hook also fires when the GPS provider is switched on or off. The
 * dialog's buttons open the system location settings or the home screen's how-it-works page.
 */
package com.bellavio.fuelest;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.bellavio.fuelest.database.ViewsGateway;
import com.bellavio.fuelest.dialog.SimpleDialog;
import com.bellavio.fuelest.fragment.ITrack;
import com.bellavio.fuelest.fragment.NavigationFragments;
import com.bellavio.fuelest.fragment.WebViewFragment;
import com.bellavio.fuelest.util.GpsUtils;
import com.dortatra.android.util.Logger;
import com.dortatra.android.util.Toaster;

public abstract class GpsActivity extends ContentActivity implements LocationListener, SimpleDialog.OnDialogListener {

    private static final String TAG = "GpsActivity";

    /**
     * Identifies the GPS dialog in button callbacks and, written as a decimal string, serves as
     * its fragment tag.
     */
    private static final int GPS_DIALOG_ID = 0x10000001;

    private LocationManager mLocationManager;
    private ITrack mTrackInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, before onResume, because requestUpdates and removeUpdates use it.
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Logger.d(TAG, "Gps status changed(provider:" + provider + ", status : " + status + ")");
    }

    /**
     * Only the GPS provider is handled. Updates are requested again here, and then subclasses are
     * told GPS is on.
     */
    @Override
    public void onProviderEnabled(String provider) {
        if (LocationManager.GPS_PROVIDER.equals(provider)) {
            Toaster.showToast(this, "Gps enabled");
            requestUpdates();
            handleGpsStatusChange(true);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        if (LocationManager.GPS_PROVIDER.equals(provider)) {
            Toaster.showToast(this, "Gps disabled");
            handleGpsStatusChange(false);
        }
    }

    @Override
    public boolean onDialogButtonClick(SimpleDialog dialog, int buttonId) {
        // Returns false for any dialog other than the GPS one, so the click counts as unhandled.
        // Any button on the GPS dialog, matched or not, counts as handled.
        boolean result = true;
        switch (dialog.getDialogId()) {
            case GPS_DIALOG_ID:
                switch (buttonId) {
                    // The negative button opens the "how it works" fragment of HomeActivity and
                    // finishes this screen; the positive one opens the system location settings.
                    case SimpleDialog.BUTTON_NEGATIVE:
                        // Opens the "how it works" screen.
                        HomeActivity.launch(GpsActivity.this, true, NavigationFragments.HOW_IT_WORKS, WebViewFragment.createParams(ViewsGateway.Type.HOW_IT_WORKS));
                        break;
                    case SimpleDialog.BUTTON_POSITIVE:
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        break;
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isEnabled = GpsUtils.isGpsEnabled(this);
        if (!isEnabled) {
            Logger.d(TAG, "Gps not enabled.");
            SimpleDialog dialog = SimpleDialog.newInstance(getString(R.string.landing_dialog_title_gps),
                    getString(R.string.landing_dialog_message_gps), null,
                    getString(R.string.landing_dialog_button_positive_gps));
            dialog.setDialogId(GPS_DIALOG_ID);
            // The tag check keeps a second dialog from stacking up. For example, returning from
            // settings with GPS still off resumes the screen while the first dialog is still
            // attached.
            if (getFragmentManager().findFragmentByTag(Integer.toString(GPS_DIALOG_ID)) == null) {
                dialog.show(getFragmentManager(), Integer.toString(GPS_DIALOG_ID));
            }
        } else {
            Logger.d(TAG, "Gps enabled.");
        }
        // Runs whether or not GPS is on, so subclasses hear the current state on every resume.
        requestUpdates();
        handleGpsStatusChange(isEnabled);
    }

    @Override
    protected void onPause() {
        super.onPause();
        removeUpdates();
    }

    protected void onGpsStatusChanged(boolean isEnabled) {
        Logger.d(TAG, "onGpsStatusChanged(enabled:" + isEnabled + ").");
    }

    private void requestUpdates() {
        // Minimum time of 0 ms and minimum distance of 5 m between updates, delivered to this
        // activity's listener methods.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 5, this);
    }

    private void removeUpdates() {
        mLocationManager.removeUpdates(this);
    }

    private void handleGpsStatusChange(boolean isEnabled) {
        Logger.d(TAG, "Gps status changed(enabled:" + isEnabled + ").");
        onGpsStatusChanged(isEnabled);
    }
}
