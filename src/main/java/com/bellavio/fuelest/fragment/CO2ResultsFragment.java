/*
 * CO2 variant of the results detail screen: it plugs a CO2ResultsDetailView into the base
 * fragment, relabels the title and savings texts for CO2, and, once a journey row is loaded,
 * passes its timing, distance and speed together with its CO2 figures to updateResults.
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
import com.bellavio.fuelest.widget.CO2ResultsDetailView;
import com.bellavio.fuelest.widget.ResultsDetailView;

public class CO2ResultsFragment extends ResultsDetailFragment {

    private static final String TAG = CO2ResultsFragment.class.getSimpleName();

    public CO2ResultsFragment() {

    }

    public static CO2ResultsFragment newInstance(final long journeyId) {
        final CO2ResultsFragment fragment = new CO2ResultsFragment();
        final Bundle params = new Bundle();

        // Arguments survive fragment recreation, so the journey id is kept this way rather than in
        // a field.
        params.putLong("com.bellavio.fuelest.content.EXTRA.JourneyId", journeyId);

        fragment.setArguments(params);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        final ContentActivity activity = (ContentActivity) getActivity();

        activity.sendScreenAnalytics(R.string.config_screen_CO2ResultsFragment);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mResultsDetailView.setTitle(R.string.results_detail_title_co2);
        mTextViewPotentialSavingsTitle.setText(R.string.results_detail_label_savings_co2);
        mTextViewPotentialSavingsText.setText(R.string.results_detail_savings_co2);
    }

    @Override
    protected void onJourneyLoaded(final JourneysCursor cursor) {
        final Journey journey = cursor.getJourney();

        // The CO2 amount becomes the user status and the CO2 efficiency the user efficiency; the
        // other fields are copied unchanged from the journey.
        updateResults(new ResultData.Builder()
                .date(journey.getDate())
                .duration(journey.getDuration())
                .distance(journey.getDistance())
                .averageSpeed(journey.getAverageSpeed())
                .userStatus(journey.getCo2())
                .userEfficiency(journey.getCo2Efficiency())
                .build());
    }

    @Override
    ResultsDetailView onCreateResultsDetailView(final Context context) {
        return new CO2ResultsDetailView(context);
    }
}
