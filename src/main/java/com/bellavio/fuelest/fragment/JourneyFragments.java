/*
 * Maps integer ids to the journey-flow fragment classes through FactoryFragment annotations on the
 * constants. For example, HomeFragment passes TRACKING to JourneyActivity.launch to open
 * JourneyTrackingFragment.
 */
package com.bellavio.fuelest.fragment;

import com.dortatra.android.fragment.annotation.FactoryFragment;
import com.dortatra.android.fragment.manage.BaseFragmentFactory;

public class JourneyFragments extends BaseFragmentFactory {
    private static final String TAG = JourneyFragments.class.getSimpleName();

    @FactoryFragment(type = NewJourneyFragment.class)
    public static final int NEW_NAME = 1;

    @FactoryFragment(type = StartJourneyFragment.class)
    public static final int START = 2;

    @FactoryFragment(type = JourneyTrackingFragment.class)
    public static final int TRACKING = 3;
}
