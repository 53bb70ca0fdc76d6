/*
 * Shows the results of one journey, whose id arrives as a long intent extra written by launch. The
 * results fragment is declared in the layout. onCreate finds it by id once the base class has set
 * the content view, then asks it to load that journey.
 */
package com.bellavio.fuelest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.AndroidRuntimeException;

import com.bellavio.fuelest.fragment.JourneyResultsFragment;
import com.bellavio.fuelest.fragment.JourneyTrackingFragment;
import com.bellavio.fuelest.util.LocationService;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.util.Logger;

@ContentView(R.layout.activity_journey_results)
public class JourneyResultsActivity extends ContentActivity {

    private static final String TAG = "JourneyResultsActivity";

    /**
     * The caller is not finished, so leaving the results screen returns to it.
     */
    public static void launch(Activity caller, long journeyId) {
        Intent intent = new Intent(caller, JourneyResultsActivity.class);
        intent.putExtra("com.bellavio.fuelest.content.EXTRA.JourneyId", journeyId);
        caller.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Creation fails with a runtime exception when the extras or the journey id are absent, so
        // the screen never opens without a journey.
        if ((extras == null) || !extras.containsKey("com.bellavio.fuelest.content.EXTRA.JourneyId")) {
            throw new AndroidRuntimeException("Missing journey id within intent extras.");
        }

        JourneyResultsFragment journeyResultsFragment = (JourneyResultsFragment) getFragmentManager()
                .findFragmentById(R.id.journey_results_fragment);

        // A layout without the fragment is tolerated; nothing is loaded then.
        if (journeyResultsFragment != null) {
            long journeyId = extras.getLong("com.bellavio.fuelest.content.EXTRA.JourneyId");
            journeyResultsFragment.loadJourneyResults(journeyId);
        }

        if (JourneyTrackingFragment.isLocationActive(this, LocationService.class)) {
            Logger.d(TAG, "Service has stopped!");
        }
    }
}
