/*
 * Screen shown before a journey starts: it displays the journey name passed in its arguments and
 * starts the journey when the button is tapped. The tap inserts a new Journey row holding the
 * stored name and raw name, then asks the hosting JourneyActivity to show the tracking fragment
 * with the new row id. The host has to be both a ContentActivity, for analytics in onResume, and a
 * JourneyActivity, for the tap, because both casts are unchecked.
 */
package com.bellavio.fuelest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.JourneyActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.database.model.Journey;
import com.dortatra.android.fragment.BaseFragment;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.annotation.InjectViews;

import sk.net.zenvatro.DatabaseRecordTableGateway;

@ClickableViews(R.id.fragment_journey_start_image_button)
@ContentView(R.layout.fragment_journey_start)
@InjectViews
public class StartJourneyFragment extends BaseFragment {
    private static final String TAG = "JourneyStartFragment";

    /**
     * Builds the argument bundle that onViewCreated reads back; the keys written here must match
     * the ones read there.
     */
    public static Bundle createParams(String journeyName,
                                      String journeyRawName) {
        Bundle result;
        result = new Bundle();
        result.putString("com.bellavio.fuelest.content.EXTRA.JourneyName", journeyName);
        result.putString("com.bellavio.fuelest.content.EXTRA.JourneyRawName", journeyRawName);
        return result;
    }

    String mJourneyName;
    String mJourneyRawName;
    @InjectView(R.id.fragment_journey_start_text_view)
    private TextView mTextView;

    @Override
    public void onResume() {
        // Reports the screen each time it becomes visible; a host that is not a ContentActivity
        // throws ClassCastException here.
        super.onResume();

        ((ContentActivity) getActivity()).sendScreenAnalytics(R.string.config_screen_StartJourneyFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        Bundle params = getArguments();
        // The raw name is only read when the name key is present, and it comes back null if the
        // raw name key was never written.
        if (params != null &&
                params.containsKey("com.bellavio.fuelest.content.EXTRA.JourneyName")) {
            setJourneyName(params.getString("com.bellavio.fuelest.content.EXTRA.JourneyName"),
                    params.getString("com.bellavio.fuelest.content.EXTRA.JourneyRawName"));
        }
    }

    @Override
    protected boolean onViewClick(@NonNull View view, int viewId) {
        boolean result;
        switch (viewId) {
            case R.id.fragment_journey_start_image_button:
                Journey journey;
                journey = new Journey();
                journey.setName(mJourneyName);
                journey.setRawName(mJourneyRawName);
                // The new row id returned by the insert is what the tracking fragment receives, so
                // the journey exists in the database before tracking begins.
                long journeyId = DatabaseRecordTableGateway.insertValue(getActivity(), journey);
                ((JourneyActivity) getActivity()).showJourneyFragment(3,
                        JourneyTrackingFragment.createParams(journeyId));
                result = true;
                break;
            default:
                result = super.onViewClick(view, viewId);
                break;
        }
        return result;
    }

    void setJourneyName(String journeyName, String journeyRawName) {
        mJourneyName = journeyName;
        mJourneyRawName = journeyRawName;
        // Before the view is injected mTextView is null, so only the fields are stored and the
        // label is not updated.
        if (mTextView != null) {
            mTextView.setText(journeyName);
        }
    }
}
