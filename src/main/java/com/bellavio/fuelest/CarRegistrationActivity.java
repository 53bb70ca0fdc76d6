/*
 * Hosts the car-registration fragments. The base onCreate builds the controller and calls
 * onAttachFragmentFactory, which installs the registration factory, and then this onCreate shows
 * fragment 1. Other code can switch fragments later through showRegistrationFragment.
 */
package com.bellavio.fuelest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bellavio.fuelest.fragment.CarRegistrationFragments;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.manage.FragmentController;

@ContentView(R.layout.activity_car_registration)
public class CarRegistrationActivity extends ContentActivity {

    private static final String TAG = "RegisterCarActivity";

    public static void launch(Activity caller) {
        launch(caller, true);
    }

    /**
     * Passing false keeps the caller on the back stack, as the home drawer does; the one-argument
     * form always finishes the caller.
     */
    public static void launch(Activity caller, boolean finishCaller) {
        caller.startActivity(new Intent(caller, CarRegistrationActivity.class));
        if (finishCaller) {
            caller.finish();
        }
    }

    public void showRegistrationFragment(int fragmentType, Bundle params)  {
        if (mFragmentController != null) {
            mFragmentController.showFragment(fragmentType, params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start, so after recreation the fragment the controller restored is
        // left in place.
        if (savedInstanceState == null) {
            mFragmentController.showFragment(1);
        }
    }

    @Override
    void onAttachFragmentFactory(FragmentController controller) {
        super.onAttachFragmentFactory(controller);
        controller.setFragmentFactory(new CarRegistrationFragments());
    }
}
