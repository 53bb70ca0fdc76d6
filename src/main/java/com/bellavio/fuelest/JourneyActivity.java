/*
 * Journey screen that hosts the journey fragments and inherits GPS handling while ignoring GPS
 * status changes. onCreate chooses the fragment to show in this order. A still-running location
 * service shows fragment 3. Otherwise a fragment requested through intent extras is shown, and
 * failing that fragment 1.
 */
package com.bellavio.fuelest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bellavio.fuelest.fragment.JourneyFragments;
import com.bellavio.fuelest.fragment.JourneyTrackingFragment;
import com.bellavio.fuelest.util.LocationService;
import com.dortatra.android.fragment.annotation.ContentView;

@ContentView(R.layout.activity_journey)
public class JourneyActivity extends GpsActivity {

    private static final String TAG = "JourneyActivity";

    public static void launch(Activity caller, boolean isFinished) {
        caller.startActivity(new Intent(caller, JourneyActivity.class));
        if (isFinished) {
            caller.finish();
        }
    }

    /**
     * Stores the fragment id and params under the same extra keys that onCreate reads.
     */
    public static void launch(Activity caller, boolean isFinished, int fragmentId, Bundle params) {
        Intent intent = new Intent(caller, JourneyActivity.class);
        intent.putExtra("com.bellavio.fuelest.content.EXTRA.FragmentId", fragmentId);
        intent.putExtra("com.bellavio.fuelest.content.EXTRA.FragmentParams", params);
        caller.startActivity(intent);
        if (isFinished) {
            caller.finish();
        }
    }

    public void showJourneyFragment(int fragmentId, Bundle params) {
        if (mFragmentController != null) {
            mFragmentController.showFragment(fragmentId, params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory is set here, after the base onCreate, not through onAttachFragmentFactory.
        // The showFragment calls below depend on it being set first.
        mFragmentController.setFragmentFactory(new JourneyFragments());

        // Tracking is still running, show its screen.
        if (JourneyTrackingFragment.isLocationActive(this, LocationService.class)) {
            // Checked before savedInstanceState, so while tracking runs fragment 3 is shown even
            // on recreation and any fragment request in the intent is ignored.
            mFragmentController.showFragment(3);
            return;
        }

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if ((extras != null) && (extras.containsKey("com.bellavio.fuelest.content.EXTRA.FragmentId"))) {
                mFragmentController.showFragment(extras.getInt("com.bellavio.fuelest.content.EXTRA.FragmentId"),
                        extras.getBundle("com.bellavio.fuelest.content.EXTRA.FragmentParams"));
            } else {
                mFragmentController.showFragment(1);
            }
        }
    }

    @Override
    protected void onGpsStatusChanged(boolean isEnabled) {
    }
}
