/*
 * Fuel-specific results detail screen built on ResultsDetailFragment. It supplies a
 * FuelResultsDetailView, fuel titles and savings text, and turns a loaded journey into ResultData.
 * newInstance stores the journey id in the arguments under the same journey-id key that
 * JourneyResultsFragment reads. onJourneyLoaded reads the journey from the cursor it receives and
 * hands the built data to updateResults.
 */
package com.bellavio.fuelest.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.database.cursor.JourneysCursor;
import com.bellavio.fuelest.database.model.Journey;
import com.bellavio.fuelest.model.ResultData;
import com.bellavio.fuelest.widget.FuelResultsDetailView;
import com.bellavio.fuelest.widget.ResultsDetailView;

public class FuelResultsFragment extends ResultsDetailFragment {
    private static final String TAG = FuelResultsFragment.class.getSimpleName();

    public static FuelResultsFragment newInstance(long journeyId) {
        FuelResultsFragment fragment = new FuelResultsFragment();

        Bundle params = new Bundle();
        params.putLong("com.bellavio.fuelest.content.EXTRA.JourneyId", journeyId);
        fragment.setArguments(params);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        ((ContentActivity)getActivity()).sendScreenAnalytics(R.string.config_screen_FuelResultsFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, so the inherited views set here must already exist by
        // then.
        mResultsDetailView.setTitle(R.string.results_detail_title_fuel);
        mTextViewPotentialSavingsTitle.setText(R.string.results_detail_label_savings_fuel);
        mTextViewPotentialSavingsText.setText(R.string.results_detail_savings_fuel);
    }

    @Override
    protected void onJourneyLoaded(JourneysCursor journeysCursor) {
        Journey journey = journeysCursor.getJourney();

        // The fuel amount feeds userStatus and fuel efficiency feeds userEfficiency. Date,
        // duration, distance and average speed are taken straight from the journey.
        ResultData data = new ResultData.Builder().date(journey.getDate())
                .duration(journey.getDuration())
                .distance(journey.getDistance())
                .averageSpeed(journey.getAverageSpeed())
                .userStatus(journey.getFuel())
                .userEfficiency(journey.getFuelEfficiency()).build();
        updateResults(data);
    }

    @Override
    ResultsDetailView onCreateResultsDetailView(Context context) {
        // Factory hook that gives this screen its fuel-specific detail view.
        return new FuelResultsDetailView(context);
    }
}
