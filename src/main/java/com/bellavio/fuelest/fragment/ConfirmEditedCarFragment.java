/*
 * Shows a car's year, engine size, fuel type and euro status taken from the fragment arguments,
 * and lets the user accept or decline it. bundleParams packs the car and a from-server flag into a
 * bundle, and onViewCreated later unpacks that bundle, so the keys must match in both places.
 * Accept opens the journey screen and stores the car in preferences. Decline hands the same car
 * back to the registration activity so it can be entered again. Clicks not matched here fall
 * through to the base class.
 */
package com.bellavio.fuelest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.bellavio.fuelest.CarRegistrationActivity;
import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.JourneyActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.model.SimpleCar;
import com.bellavio.fuelest.util.PreferenceHelper;
import com.dortatra.android.fragment.BaseFragment;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.annotation.InjectViews;

@ClickableViews({
        R.id.detail_button_accept,
        R.id.detail_button_deceline
})
@ContentView(R.layout.fragment_car_confirm)
@InjectViews
public class ConfirmEditedCarFragment extends BaseFragment {

    // Key for the from-server flag; the car itself goes under the shared car extra key, which
    // onViewCreated reads back with the same literal.
    private static final String BUNDLE_CAR_DATA_FROM_SERVER = "com.bellavio.fuelest.fragment.ConfirmCarFragment.BUNDLE.CarDataFromServer";

    @InjectView(R.id.vehicle_detail_year)
    TextView mTextViewYear;

    @InjectView(R.id.vehicle_detail_engine)
    TextView mTextViewEngine;

    @InjectView(R.id.vehicle_detail_fuel)
    TextView mTextViewFuel;

    @InjectView(R.id.vehicle_detail_euro)
    TextView mTextViewEuro;

    // Defaults to false when the arguments lack the key, since Bundle.getBoolean returns false for
    // a missing key.
    private boolean mCarDataFromServer;
    // Starts as an empty car so accept and decline still have a car when the arguments carry none;
    // it is replaced by the parcelled car when one is present.
    private SimpleCar mCar = new SimpleCar();

    // Writes into the given bundle and returns it so the call can be chained; a null bundle would
    // throw.
    public static Bundle bundleParams(final Bundle params, SimpleCar car, boolean carDataFromServer) {
        params.putParcelable("com.bellavio.fuelest.content.EXTRA.Car", car);
        params.putBoolean(BUNDLE_CAR_DATA_FROM_SERVER, carDataFromServer);
        return params;
    }


    @Override
    public void onResume() {
        super.onResume();

        ((ContentActivity)getActivity()).sendScreenAnalytics(R.string.config_screen_ConfirmCarFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle params = getArguments();
        if (params != null) {
            if (params.containsKey("com.bellavio.fuelest.content.EXTRA.Car")) {
                mCar = params.getParcelable("com.bellavio.fuelest.content.EXTRA.Car");
                // The euro status is an int, so it is turned into text first; passing the int
                // straight to setText would be taken as a string resource id.
                mTextViewEuro.setText(Integer.toString(mCar.getEuroStatus()));
                mTextViewEngine.setText(mCar.getEngineSize().label);
                mTextViewFuel.setText(mCar.getFuelType());
                mTextViewYear.setText(mCar.getYear().label);
            }
            mCarDataFromServer = params.getBoolean(BUNDLE_CAR_DATA_FROM_SERVER);
        }
    }

    @Override
    protected boolean onViewClick(@NonNull View view, int id) {
        boolean processed = false;

        switch (id) {
            case R.id.detail_button_accept:
                JourneyActivity.launch(getActivity(), true);

                PreferenceHelper.setCarData(getActivity() , mCar);

                processed = true;
                break;
            // Reopens registration step 2 with the current car, packed the way EnterCarFragment
            // reads it, so its spinners are preset to these values.
            case R.id.detail_button_deceline: {
                ((CarRegistrationActivity)getActivity()).showRegistrationFragment(2,
                        EnterCarFragment.bundleParams(new Bundle(), mCar));

                processed = true;
            }
            break;
        }

        // Only ids not matched by the switch reach the base handler.
        if (!processed) {
            processed = super.onViewClick(view, id);
        }

        return processed;
    }
}
