/*
 * Entry screen that starts a full sync and install tracking on creation and reports screen
 * analytics on each resume. It routes onward once the base class reports that GPS is on.
 */
package com.bellavio.fuelest;

import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.bellavio.fuelest.fragment.JourneyTrackingFragment;
import com.bellavio.fuelest.services.SyncUtils;
import com.bellavio.fuelest.util.LocationService;
import com.bellavio.fuelest.util.PreferenceHelper;
import com.dortatra.android.fragment.annotation.ContentView;

@ContentView(R.layout.activity_landing)
public class LandingActivity extends GpsActivity {

    private static final String TAG = "LandingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyncUtils.syncAll();

        // App flyer.
        AppsFlyerLib.setAppsFlyerKey("YOUR_APPSFLYER_KEY");
        AppsFlyerLib.sendTracking(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendScreenAnalytics(R.string.config_screen_LandingActivity);
    }

    @Override
    protected void onGpsStatusChanged(boolean isEnabled) {
        // Nothing happens while GPS is off, which leaves the base dialog showing. With GPS on, a
        // running tracking service reopens the journey screen, saved car data leads home, and
        // otherwise the begin-journey screen opens. Each route finishes this activity.
        if (isEnabled) {
            if (JourneyTrackingFragment.isLocationActive(this, LocationService.class)) {
                JourneyActivity.launch(this, true);
            } else {
                if (PreferenceHelper.hasCarData(this)) {
                    HomeActivity.launch(this);
                } else {
                    BeginJourneyActivity.launch(this);
                }
            }
        }
    }
}
