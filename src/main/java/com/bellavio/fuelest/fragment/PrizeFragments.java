/*
 * Maps integer ids to fragment classes through @FactoryFragment, so callers such as PrizeFragment
 * can show a screen by id.
 */
package com.bellavio.fuelest.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dortatra.android.fragment.annotation.FactoryFragment;
import com.dortatra.android.fragment.manage.BaseFragmentFactory;
import com.dortatra.android.fragment.manage.FragmentController;

public class PrizeFragments extends BaseFragmentFactory {

    @FactoryFragment(type = PrizeFragment.class)
    public static final int PRIZE = 1;

    @FactoryFragment(type = PrizeRegistrationFragment.class)
    public static final int PRIZE_REGISTRATION = 2;

    @Override
    @Nullable
    protected FragmentController.TransactionOptions onGetFragmentTransactionOptions(final int id, @Nullable final Bundle params) {
        // Only the registration screen goes on the back stack, so popping it, as
        // PrizeRegistrationFragment does after its dialog, returns to the prize screen.
        if (id == PRIZE_REGISTRATION) {
            return super.onGetFragmentTransactionOptions(id, params).addToBackStack(true);
        }
        return super.onGetFragmentTransactionOptions(id, params);
    }

}
