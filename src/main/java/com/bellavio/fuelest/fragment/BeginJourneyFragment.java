/*
 * Start screen that reports its analytics view on resume and routes its two image buttons: help
 * opens the how-it-works web page inside HomeActivity, and begin starts car registration.
 */
package com.bellavio.fuelest.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.bellavio.fuelest.CarRegistrationActivity;
import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.HomeActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.database.ViewsGateway;
import com.dortatra.android.fragment.BaseFragment;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;

@ClickableViews({
        R.id.fragment_begin_journey_image_button_begin,
        R.id.fragment_begin_journey_image_button_help
})
@ContentView(R.layout.fragment_begin_journey)
public class BeginJourneyFragment extends BaseFragment {

    private static final String TAG = "BeginJourneyFragment";

    public BeginJourneyFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Assumes the host is a ContentActivity; any other host throws ClassCastException here.
        final ContentActivity activity = (ContentActivity) getActivity();

        activity.sendScreenAnalytics(R.string.config_screen_BeginJourneyFragment);
    }

    @Override
    protected boolean onViewClick(@NonNull final View view, final int viewId) {
        switch (viewId) {
            case R.id.fragment_begin_journey_image_button_help: {
                // HOW_IT_WORKS is used both as the navigation target and as the content type
                // handed to WebViewFragment.
                HomeActivity.launch(getActivity(), false, NavigationFragments.HOW_IT_WORKS,
                        WebViewFragment.createParams(ViewsGateway.Type.HOW_IT_WORKS));

                // Returning true marks the click handled, so the base class does not process it.
                return true;
            }
            case R.id.fragment_begin_journey_image_button_begin: {
                CarRegistrationActivity.launch(getActivity());

                return true;
            }
        }

        return super.onViewClick(view, viewId);
    }
}
