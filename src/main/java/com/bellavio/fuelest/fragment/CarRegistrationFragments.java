/*
 * Maps the registration flow's integer ids to fragment classes through FactoryFragment annotations
 * and sets how the manual entry and confirmation steps are shown.
 */
package com.bellavio.fuelest.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dortatra.android.fragment.annotation.FactoryFragment;
import com.dortatra.android.fragment.manage.BaseFragmentFactory;
import com.dortatra.android.fragment.manage.FragmentController;
import com.dortatra.android.fragment.manage.FragmentTransition;

public class CarRegistrationFragments extends BaseFragmentFactory {

    @FactoryFragment(type = CarRegistrationFragment.class)
    public static final int CAR_REGISTRATION = 1;
    @FactoryFragment(type = EnterCarFragment.class)
    public static final int ENTER_CAR = 2;
    @FactoryFragment(type = ConfirmCarFragment.class)
    public static final int CONFIRM_CAR = 3;
    @FactoryFragment(type = ConfirmEditedCarFragment.class)
    public static final int CONFIRM_EDITED_CAR = 4;

    /**
     * Bundle key read by onGetFragmentTransactionOptions; written only by createParams.
     */
    private static final String PARAM_ADD_TO_BACK_STACK = "com.bellavio.fuelest.fragment.PARAM.AddToBackStack";
    private static final String TAG = "CarRegistrationFragments";

    public static Bundle createParams(final boolean addToBackStack) {
        final Bundle params = new Bundle();

        params.putBoolean(PARAM_ADD_TO_BACK_STACK, addToBackStack);

        return params;
    }

    @Nullable
    @Override
    protected FragmentController.TransactionOptions onGetFragmentTransactionOptions(
            final int fragmentId, @Nullable final Bundle params) {
        FragmentController.TransactionOptions options;

        // ENTER_CAR and CONFIRM_CAR slide in to the left under their factory tag and join the back
        // stack only when params hold true, so null params or a missing key mean no back-stack
        // entry; createParams(true) with ENTER_CAR, for example, adds one. Other ids keep the base
        // factory's options.
        switch (fragmentId) {
            case ENTER_CAR:
            case CONFIRM_CAR: {
                options = new FragmentController.TransactionOptions()
                        .tag(getFragmentTag(fragmentId))
                        .transition(FragmentTransition.SLIDE_TO_LEFT)
                        .addToBackStack(params != null && params.getBoolean
                                (PARAM_ADD_TO_BACK_STACK, false));

                break;
            }
            default: {
                options = super.onGetFragmentTransactionOptions(fragmentId, params);
            }
        }

        return options;
    }
}
