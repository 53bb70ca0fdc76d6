/*
 * Shows the details of a car, looked up or entered by hand, and lets the user accept or decline
 * them. bundleParams packs the car and a server-sourced flag into arguments, and onViewCreated
 * reads both back and fills the detail fields. Accepting checks that the fuel type is recognised
 * before launching the journey and saving the car to preferences; declining either moves to manual
 * entry pre-filled with this car or pops the back stack.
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
import com.bellavio.fuelest.dialog.SimpleDialog;
import com.bellavio.fuelest.model.Car;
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
@InjectViews
@ContentView(R.layout.fragment_confirm)
public class ConfirmCarFragment extends BaseFragment {

    private static final String BUNDLE_CAR_DATA_FROM_SERVER =
            "com.bellavio.fuelest.fragment.ConfirmCarFragment.BUNDLE.CarDataFromServer";
    @InjectView(R.id.vehicle_detail_make)
    TextView mTextViewMake;
    @InjectView(R.id.vehicle_detail_model)
    TextView mTextViewModel;
    @InjectView(R.id.vehicle_detail_euro)
    TextView mTextViewEuro;
    @InjectView(R.id.vehicle_detail_engine)
    TextView mTextViewEngine;
    @InjectView(R.id.vehicle_detail_fuel)
    TextView mTextViewFuel;
    @InjectView(R.id.vehicle_detail_year)
    TextView mTextViewYear;
    // Starts as an empty car so click handling has an object even when the arguments hold no car.
    private SimpleCar mCar = new SimpleCar();
    // True when the car came from the registration lookup; decides where decline leads.
    private boolean mCarDataFromServer;

    public static Bundle bundleParams(final Bundle params, final SimpleCar car,
                                      final boolean carDataFromServer) {
        // Same key onViewCreated checks for before filling the fields.
        params.putParcelable("com.bellavio.fuelest.content.EXTRA.Car", car);
        params.putBoolean(BUNDLE_CAR_DATA_FROM_SERVER, carDataFromServer);

        return params;
    }

    @Override
    public void onResume() {
        super.onResume();

        final ContentActivity activity = (ContentActivity) getActivity();

        activity.sendScreenAnalytics(R.string.config_screen_ConfirmCarFragment);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle params = getArguments();

        // Without arguments or without the car key, the fields keep whatever the layout shows and
        // mCar stays empty.
        if (params != null) {
            if (params.containsKey("com.bellavio.fuelest.content.EXTRA.Car")) {
                mCar = params.getParcelable("com.bellavio.fuelest.content.EXTRA.Car");

                // The euro status is an int, so it is turned into a string; passing the int
                // directly would be read as a resource id.
                mTextViewEuro.setText(Integer.toString(mCar.getEuroStatus()));

                mTextViewEngine.setText(mCar.getEngineSize().label);
                mTextViewFuel.setText(mCar.getFuelType());
                mTextViewYear.setText(mCar.getYear().label);
                mTextViewMake.setText(mCar.getMake());
                mTextViewModel.setText(mCar.getModel());
            }

            mCarDataFromServer = params.getBoolean(BUNDLE_CAR_DATA_FROM_SERVER);
        }
    }

    @Override
    protected boolean onViewClick(@NonNull final View view, final int viewId) {
        switch (viewId) {
            case R.id.detail_button_accept: {
                // A null result from Car.getFuelType blocks the journey. The dialog passes "" as
                // the negative label, which stays empty and hides that button, leaving only OK.
                if (Car.getFuelType(mCar.getFuelType()) == null) {
                    final SimpleDialog dialog = SimpleDialog.newInstance(getString(R.string
                                    .vehicle_incorrect_fuel), "",
                            getString(R.string.ok));
                    dialog.show(getFragmentManager(), "fuel_issue");

                } else {
                    JourneyActivity.launch(getActivity(), true);
                    PreferenceHelper.setCarData(getActivity(), mCar);
                }

                return true;
            }
            case R.id.detail_button_deceline: {
                // Looked-up data goes on to manual entry with the car pre-filled; manually entered
                // data just pops the back stack.
                if (mCarDataFromServer)
                    ((CarRegistrationActivity) getActivity()).showRegistrationFragment(
                            CarRegistrationFragments.ENTER_CAR,
                            EnterCarFragment.bundleParams(new Bundle(), mCar));
                else
                    getFragmentManager().popBackStack();

                return true;
            }
        }

        return super.onViewClick(view, viewId);
    }
}
