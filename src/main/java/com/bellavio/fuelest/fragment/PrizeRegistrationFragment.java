/*
 * Collects a name and an email for a prize, checks them, and sends a registration request through
 * the hosting activity's services. The prize id arrives in the arguments written by bundleParams
 * and is read in onCreate. The done click shows a loading dialog and stores the returned request
 * id. onServiceResponse acts only on that id: it dismisses the loading dialog, then shows either a
 * success dialog, whose button pops this screen off the back stack, or an error dialog built by
 * handleServiceError.
 */
package com.bellavio.fuelest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.dialog.LoadingDialog;
import com.bellavio.fuelest.dialog.SimpleDialog;
import com.bellavio.fuelest.services.model.CustomerIdResponse;
import com.bellavio.fuelest.services.model.ErrorResponse;
import com.dortatra.android.fragment.BaseFragment;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.annotation.InjectViews;
import com.dortatra.android.util.Logger;

import sk.net.valvolia.BasicAsyncServiceCallbackInterface;
import sk.net.valvolia.management.OutputObject;

@ContentView(R.layout.fragment_prize_registration)
@ClickableViews(R.id.confirm_text_view_done)
@InjectViews
public class PrizeRegistrationFragment extends BaseFragment implements SimpleDialog.OnDialogListener, BasicAsyncServiceCallbackInterface {

    public static final String TAG = PrizeRegistrationFragment.class.getSimpleName();

    @InjectView(R.id.confirm_edit_text_email)
    EditText mEditTextEmail;

    @InjectView(R.id.confirm_edit_text_name)
    EditText mEditTextName;

    /**
     * Argument key shared by bundleParams and onCreate.
     */
    private static final String EXTRA_PRIZE_ID = "com.bellavio.fuelest.content.EXTRA.PrizeId";

    // Server error code whose message is shown to the user as is.
    private static final int ERROR_CODE_SHOW_SERVER_MESSAGE = 2003;

    /**
     * Kept so the response handler can dismiss it. It is null until the first request is sent.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Request id of the last registration sent. Responses carrying any other id are ignored.
     */
    private int mPendingRequestId;

    /**
     * Stays 0 when the arguments lack EXTRA_PRIZE_ID.
     */
    private long mPrizeId;

    /**
     * Writes into the given bundle and returns that same bundle, so the call can be used inline
     * when building arguments.
     */
    public static Bundle bundleParams(final Bundle bundle, final long prizeId) {
        bundle.putLong(EXTRA_PRIZE_ID, prizeId);
        return bundle;
    }

    /**
     * Pops the back stack whatever button was pressed, which leaves this screen.
     */
    @Override
    public boolean onDialogButtonClick(final SimpleDialog dialog, final int which) {
        getFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void onServiceResponse(final int requestId, final OutputObject output) {
        if (requestId == mPendingRequestId) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismissAllowingStateLoss();
            }
            // Checks run in order: a transport fault first, then a server ErrorResponse, then a
            // CustomerIdResponse. Any other output type only dismisses the loading dialog.
            if (output.isFault()) {
                handleServiceError(output.getFaultCode(), output.getFaultMessage());
            } else if (output instanceof ErrorResponse) {
                handleServiceError(((ErrorResponse) output).getCode(), ((ErrorResponse) output).getError());
            } else if (output instanceof CustomerIdResponse) {
                final CustomerIdResponse response = (CustomerIdResponse) output;
                // A customer id above zero counts as success. Zero or a negative id is reported
                // through the response's own fault code and message.
                if (response.customer_id > 0) {
                    final SimpleDialog dialog = SimpleDialog.newInstance(
                    getString(R.string.all_done_title),
                    getString(R.string.all_done_text),
                    "",
                    getString(R.string.ok));
                    dialog.setContextFragmentTag(getTag());
                    // commitAllowingStateLoss lets the dialog be added even if the response
                    // arrives after the activity has saved its state.
                    getFragmentManager().beginTransaction().add(dialog, null).commitAllowingStateLoss();
                } else {
                    handleServiceError(response.getFaultCode(), response.getFaultMessage());
                }
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // Arguments are optional. Without the key, the earlier value of mPrizeId is kept.
        if (bundle != null && bundle.containsKey(EXTRA_PRIZE_ID)) {
            mPrizeId = bundle.getLong(EXTRA_PRIZE_ID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ContentActivity) getActivity()).sendScreenAnalytics(R.string.config_screen_PrizeRegistrationFragment);
    }

    @Override
    protected boolean onViewClick(@NonNull final View view, final int id) {
        switch (id) {
            case R.id.confirm_text_view_done:
                final Editable email = mEditTextEmail.getText();
                final Editable name = mEditTextName.getText();
                // The name is checked before the email, so at most one error dialog appears per
                // click.
                if (TextUtils.isEmpty(name)) {
                    final SimpleDialog dialog = SimpleDialog.newInstance(
                    getString(R.string.error_dialog_title),
                    getString(R.string.error_dialog_message_invalid_name),
                    "",
                    null);
                    dialog.show(getFragmentManager(), null);
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    final SimpleDialog dialog = SimpleDialog.newInstance(
                    getString(R.string.error_dialog_title),
                    getString(R.string.error_dialog_message_invalid_email),
                    "",
                    null);
                    dialog.show(getFragmentManager(), null);
                } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    // The loading dialog is shown before the request is sent, so it is already on
                    // screen when a response arrives.
                    mLoadingDialog = LoadingDialog.showSelf(getFragmentManager());
                    // registration returns an object whose request_id is what onServiceResponse
                    // later compares against.
                    mPendingRequestId = ((ContentActivity) getActivity()).accessServices().registration(name.toString(), email.toString(), mPrizeId).request_id;
                }
                return true;
        }
        return super.onViewClick(view, id);
    }

    /**
     * Only code 2003 shows the server's own text. For example, code 2003 with message "X" displays
     * "X", while any other code, such as 500, shows the generic server error string. The error is
     * also logged.
     */
    private void handleServiceError(final int errorCode, final String error) {
        Logger.d(TAG, "Handle service error: " + errorCode);
        String errorMessage;
        switch (errorCode) {
            case ERROR_CODE_SHOW_SERVER_MESSAGE:
                errorMessage = error;
                break;
            default:
                errorMessage = getString(R.string.error_dialog_message_server);
                break;
        }
        final SimpleDialog dialog = SimpleDialog.newInstance(
        getString(R.string.error_dialog_title),
        errorMessage,
        "",
        null);
        // Added with state loss allowed, for the same reason as the success dialog.
        getFragmentManager().beginTransaction().add(dialog, null).commitAllowingStateLoss();
    }

}
