/*
 * Asks for a vehicle registration number, looks it up through the activity's services and routes
 * to the next registration step. OK strips spaces and, with non-empty input, shows a LoadingDialog
 * and stores the request id; onServiceResponse ignores other ids, dismisses the dialog and then
 * shows an error toast, moves to manual car entry when the lookup reports an error, or fills a
 * SimpleCar and moves to car confirmation. Empty input shows a SimpleDialog whose clicks come back
 * here through OnDialogListener.
 */
package com.bellavio.fuelest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bellavio.fuelest.CarRegistrationActivity;
import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.dialog.LoadingDialog;
import com.bellavio.fuelest.dialog.SimpleDialog;
import com.bellavio.fuelest.model.SimpleCar;
import com.bellavio.fuelest.services.model.ErrorResponse;
import com.bellavio.fuelest.services.model.VrmLookupResponse;
import com.dortatra.android.fragment.BaseFragment;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.annotation.InjectViews;

import sk.net.valvolia.BasicAsyncServiceCallbackInterface;
import sk.net.valvolia.management.OutputObject;

@ClickableViews({
        R.id.fragment_car_registration_button_cancel,
        R.id.fragment_car_registration_button_ok
})
@ContentView(R.layout.fragment_car_registration)
@InjectViews
public class CarRegistrationFragment extends BaseFragment implements
        SimpleDialog.OnDialogListener, BasicAsyncServiceCallbackInterface {

    // Id given to the incorrect-number dialog, also used as its fragment tag "1".
    private static final int DIALOG_ID = 1;
    private static final String TAG = "CarRegistrationFragment";

    @InjectView(R.id.fragment_car_registration_edit_text)
    private EditText mEditText;
    private LoadingDialog mLoadingDialog;
    // Id of the lookup in flight; responses with any other id are ignored.
    private int mRequestId;

    public CarRegistrationFragment() {

    }

    @Override
    public boolean onDialogButtonClick(final SimpleDialog dialog, final int button) {
        // Clicks from dialogs with other ids return false so they can go on to the activity.
        boolean notified = true;

        switch (dialog.getDialogId()) {
            case DIALOG_ID: {
                // Negative closes the whole registration activity; positive just lets the dialog
                // close so the user can retype.
                if (button == SimpleDialog.BUTTON_NEGATIVE)
                    getActivity().finish();

                break;
            }
            default: {
                notified = false;
            }
        }

        return notified;
    }

    @Override
    public void onServiceResponse(final int requestId, final OutputObject output) {
        if (requestId == mRequestId) {
            if (mLoadingDialog != null)
                mLoadingDialog.dismissAllowingStateLoss();

            // Checks run from transport fault to error response to lookup result; an output
            // matching none of them only dismisses the loading dialog.
            if (output.isFault()) {
                showError(output.getFaultCode());
            } else if (output instanceof ErrorResponse) {
                showError(((ErrorResponse) output).getCode());
            } else if (output instanceof VrmLookupResponse) {
                final VrmLookupResponse response = (VrmLookupResponse) output;

                // A failed lookup still continues, to manual entry with the back stack flag set so
                // that back returns here.
                if (response.isFault() || response.isError()) {
                    ((CarRegistrationActivity) getActivity()).showRegistrationFragment(
                            CarRegistrationFragments.ENTER_CAR,
                            CarRegistrationFragments.createParams(true));
                } else {
                    final SimpleCar car = new SimpleCar();

                    // fromResponse fills the car from the lookup, and the true flag marks the data
                    // as server-sourced so declining on the confirm screen leads to manual entry.
                    car.fromResponse(response);

                    ((CarRegistrationActivity) getActivity()).showRegistrationFragment(
                            CarRegistrationFragments.CONFIRM_CAR,
                            ConfirmCarFragment.bundleParams(new Bundle(), car, true));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        final ContentActivity activity = (ContentActivity) getActivity();

        activity.sendScreenAnalytics(R.string.config_screen_CarRegistrationFragment);
    }

    @Override
    protected boolean onViewClick(@NonNull final View view, final int viewId) {
        switch (viewId) {
            case R.id.fragment_car_registration_button_cancel: {
                getActivity().finish();
                return true;
            }
            case R.id.fragment_car_registration_button_ok: {
                final CharSequence registrationNumber = mEditText.getText();

                if (TextUtils.isEmpty(registrationNumber)) {
                    showIncorrectRegistrationNumberDialog();
                } else {
                    // Spaces are removed before lookup, so "AB12 CDE" is sent as "AB12CDE".
                    performRegistration(registrationNumber.toString().replace(" ", ""));
                }

                return true;
            }
        }

        return super.onViewClick(view, viewId);
    }

    private void performRegistration(final String registrationNumber) {
        mLoadingDialog = LoadingDialog.showSelf(getFragmentManager());

        // vrmLookup returns a request record whose id is kept for matching in onServiceResponse.
        mRequestId = ((ContentActivity) getActivity()).accessServices()
                .vrmLookup(registrationNumber).request_id;
    }

    private void showIncorrectRegistrationNumberDialog() {
        final SimpleDialog dialog = SimpleDialog.newInstance(
                obtainString(R.string.car_registration_dialog_title_incorrect_number),
                obtainString(R.string.car_registration_dialog_message_incorrect_number),
                null,
                null);

        // The fragment's own tag lets SimpleDialog find this fragment and call
        // onDialogButtonClick; both buttons get default labels since null is passed.
        dialog.setContextFragmentTag(getTag());
        dialog.setDialogId(DIALOG_ID);
        dialog.show(getFragmentManager(), Integer.toString(DIALOG_ID));
    }

    private void showError(final int error) {
        switch (error) {
            // Code -1 selects the server error text; every other code gets the generic message.
            case -1: {
                Toast.makeText(getActivity(), getString(R.string.car_registration_server_error),
                        Toast.LENGTH_SHORT).show();

                break;
            }
            default: {
                Toast.makeText(getActivity(), getString(R.string.car_registration_error),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
