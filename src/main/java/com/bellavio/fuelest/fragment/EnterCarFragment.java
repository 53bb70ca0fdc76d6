/*
 * Lets the user pick a car's year, engine size and fuel type from three spinners, then passes the
 * chosen car on for confirmation. Each spinner gets its own adapter in onViewCreated. If the
 * arguments carry a car under the shared car key, the spinners are preset to its values. On save,
 * the three adapter selections build a new SimpleCar that is handed to registration step 4 with
 * from-server set to false.
 */
package com.bellavio.fuelest.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Spinner;

import com.bellavio.fuelest.CarRegistrationActivity;
import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.adapters.CarYearsAdapter;
import com.bellavio.fuelest.adapters.EngineSizesAdapter;
import com.bellavio.fuelest.adapters.FuelTypesAdapter;
import com.bellavio.fuelest.model.SimpleCar;
import com.dortatra.android.fragment.BaseFragment;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.annotation.InjectViews;

@ClickableViews(R.id.fragment_enter_car_button_save)
@ContentView(R.layout.fragment_car_enter)
@InjectViews
public class EnterCarFragment extends BaseFragment {

    @InjectView(R.id.vegicle_spinner_year) private Spinner mSpinnerYear;
    @InjectView(R.id.vegicle_spinner_engine) private Spinner mSpinnerEngine;
    @InjectView(R.id.vegicle_spinner_fuel_size) private Spinner mSpinnerFuel;

    private CarYearsAdapter mYearsAdapter;
    private EngineSizesAdapter mEngineSizesAdapter;
    private FuelTypesAdapter mFuelTypesAdapter;

    /**
     * Stores the car under the same key onViewCreated reads, and returns the given bundle for
     * chaining.
     */
    public static Bundle bundleParams(final Bundle params, SimpleCar car) {
        params.putParcelable("com.bellavio.fuelest.content.EXTRA.Car", car);
        return params;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((ContentActivity)getActivity()).sendScreenAnalytics(R.string.config_screen_EnterCarFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getActivity();

        // Adapters are kept in fields because onViewClick reads the chosen values from them rather
        // than from the spinners.
        mSpinnerYear.setAdapter(mYearsAdapter = new CarYearsAdapter(context));
        mSpinnerEngine.setAdapter(mEngineSizesAdapter = new EngineSizesAdapter(context));
        mSpinnerFuel.setAdapter(mFuelTypesAdapter = new FuelTypesAdapter(context));

        Bundle params = getArguments();
        // We might want to initialize the spinners
        if (params != null && params.containsKey("com.bellavio.fuelest.content.EXTRA.Car")) {
            SimpleCar car = params.getParcelable("com.bellavio.fuelest.content.EXTRA.Car");

            // Positions are looked up after setAdapter has run, and animate is false so each
            // spinner jumps straight to the preset item.
            mSpinnerYear.setSelection(mYearsAdapter.getItemPosition(car.getYear()), false);
            mSpinnerEngine.setSelection(mEngineSizesAdapter.getItemPosition(car.getEngineSize()), false);
            mSpinnerFuel.setSelection(mFuelTypesAdapter.getItemPosition(car.getFuelType()), false);
        }
    }

    @Override
    protected boolean onViewClick(@NonNull View view, int id) {
        boolean processed = false;

        switch (id) {
            case R.id.fragment_enter_car_button_save: {
                // A fresh car is built from the current selections, so the car passed in the
                // arguments is not modified. It goes to step 4 in a bundle made by
                // CarRegistrationFragments.createParams(true), with from-server false.
                SimpleCar car = new SimpleCar();
                car.setYear(mYearsAdapter.getSelectedItem());
                car.setEngineSize(mEngineSizesAdapter.getSelectedItem());
                car.setFuelType(mFuelTypesAdapter.getSelectedItem());

                ((CarRegistrationActivity)getActivity()).showRegistrationFragment(4,
                        ConfirmCarFragment.bundleParams(CarRegistrationFragments.createParams(true), car, false));

                processed = true;
                break;
            }
        }

        // Only ids other than the save button reach the base handler.
        if (!processed) {
            processed = super.onViewClick(view, id);
        }

        return processed;
    }
}
