/*
 * Shows one journey's fuel and CO2 results, the result bands, and the current prize if there is
 * one. The journey id comes from the arguments in onCreate or from loadJourneyResults.
 * onViewCreated starts three loaders, and onLoadFinished routes each cursor by loader id to the
 * title and results view or to the prize card. Buttons and menu items open tips, prize entry, the
 * fuel or CO2 detail screen, or the rename screen, each keyed by mJourneyId. startLoader restarts
 * any loader that already exists, so a changed journey id takes effect.
 */
package com.bellavio.fuelest.fragment;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.HomeActivity;
import com.bellavio.fuelest.PrizeActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.RenameJourneyActivity;
import com.bellavio.fuelest.ResultsDetailActivity;
import com.bellavio.fuelest.content.ContentLoaders;
import com.bellavio.fuelest.database.CompetitionGateway;
import com.bellavio.fuelest.database.JourneysGateway;
import com.bellavio.fuelest.database.ResultBandsGateway;
import com.bellavio.fuelest.database.cursor.JourneysCursor;
import com.bellavio.fuelest.database.cursor.PrizeCursor;
import com.bellavio.fuelest.database.cursor.ResultBandsCursor;
import com.bellavio.fuelest.database.model.Competition;
import com.bellavio.fuelest.database.model.Journey;
import com.bellavio.fuelest.widget.ResultsView;
import com.squareup.picasso.Picasso;
import com.dortatra.android.fragment.ActionBarFragment;
import com.dortatra.android.fragment.annotation.ActionBarOptions;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.annotation.InjectViews;
import com.dortatra.android.fragment.annotation.MenuOptions;

/**
 * Enables the up arrow; onOptionsItemSelected handles it by finishing the activity.
 */
@ActionBarOptions(homeAsUp = 1)
@ClickableViews({
        R.id.fragment_journey_results_button_tips,
        R.id.fragment_journey_results_button_enter_price,
        R.id.results_view_fuel_info,
        R.id.results_view_co2_info
})
@InjectViews
@MenuOptions(R.menu.menu_journey_results)
@ContentView(R.layout.fragment_journey_results)
public class JourneyResultsFragment extends ActionBarFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = JourneyResultsFragment.class.getSimpleName();

    @InjectView(R.id.results_view)
    private ResultsView mResultsView;

    @InjectView(R.id.fragment_journey_results_layout_prize)
    private View mLayoutPrize;

    @InjectView(R.id.fragment_journey_results_text_view_prize_title)
    private TextView mTextViewPrizeTitle;

    @InjectView(R.id.fragment_journey_results_image_view_prize_cover)
    private ImageView mImageViewPrizeCover;

    // Zero until the arguments or loadJourneyResults set it, and overwritten by updateJourneyData
    // with the id of the row actually loaded.
    private long mJourneyId;

    // Example: calling with the id already shown does nothing; a new id is stored and only the
    // journey loader restarts, leaving the bands and prize as they were.
    public void loadJourneyResults(long journeyId) {
        // Reload only when a different journey is requested
        if (mJourneyId != journeyId) {
            mJourneyId = journeyId;
            startLoader(ContentLoaders.JOURNEY);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader = null;

        switch (id) {
            // The ids must match those in onLoadFinished and startLoader.
            case ContentLoaders.JOURNEY:
                // Reads mJourneyId at creation time, so the id must be set before startLoader
                // runs.
                loader = JourneysGateway.createDetailLoader(mJourneyId, getActivity());
            break;
            case ContentLoaders.RESULT_BANDS:
                loader = ResultBandsGateway.createCollectionLoader(getActivity());
            break;
            case ContentLoaders.PRIZE:
                loader = CompetitionGateway.createLoader(getActivity());
            break;
        }

        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor is ignored for every loader, so the views keep whatever they showed
        // before.
        if (data != null) {
            switch (loader.getId()) {
                case ContentLoaders.JOURNEY: {
                    JourneysCursor journeysCursor = new JourneysCursor(data);

                    // Only the first record is used
                    if (journeysCursor.moveToFirst()) {
                        Journey journey = journeysCursor.getJourney();

                        // The action bar title follows the loaded journey's name.
                        setActionBarTitle(journey.getName());
                        updateJourneyData(journey);
                    }
                }
                break;

                case ContentLoaders.RESULT_BANDS: {
                    ResultBandsCursor resultBandsCursor = new ResultBandsCursor(data);

                    // An empty band cursor leaves the results view's bands unchanged.
                    if (resultBandsCursor.moveToFirst()) {
                        mResultsView.setResultBands(resultBandsCursor);
                    }
                }
                break;

                case ContentLoaders.PRIZE: {
                    PrizeCursor prizeCursor = new PrizeCursor(data);
                    // A competition row shows the prize card; an empty cursor hides it, so no
                    // earlier prize stays visible.
                    if (prizeCursor.moveToFirst()) {
                        mLayoutPrize.setVisibility(View.VISIBLE);

                        Competition competition = prizeCursor.getCompetition();

                        mTextViewPrizeTitle.setText(competition.getTitle());
                        // Picasso loads the photo in the background and sets it into the cover
                        // view when it arrives.
                        Picasso.with(getActivity()).load(competition.getPhoto()).into(mImageViewPrizeCover);

                    } else {
                        mLayoutPrize.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = false;

        switch (item.getItemId()) {
            case R.id.menu_item_edit_journey_name:
                // The rename screen is given the journey id rather than its name.
                RenameJourneyActivity.launch(getActivity(), mJourneyId);
                processed = true;
            break;

            case android.R.id.home:
                // Up closes this activity instead of moving to a parent screen.
                getActivity().finish();
                processed = true;
            break;
        }

        if (!processed) {
            processed = super.onOptionsItemSelected(item);
        }

        return processed;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle params = this.getArguments();
        if (params != null) {
            // A missing key leaves the id at zero.
            if (params.containsKey("com.bellavio.fuelest.content.EXTRA.JourneyId")) {
                mJourneyId = params.getLong("com.bellavio.fuelest.content.EXTRA.JourneyId");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreate has read the arguments, so the journey loader starts with the stored
        // id.
        super.onViewCreated(view, savedInstanceState);

        // Start loading result bands
        startLoader(ContentLoaders.RESULT_BANDS);

        // (Re)load journey data
        startLoader(ContentLoaders.JOURNEY);
        startLoader(ContentLoaders.PRIZE);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((ContentActivity)getActivity()).sendScreenAnalytics(R.string.config_screen_JourneyResultsFragment);
    }

    @Override
    protected boolean onViewClick(@NonNull View view, int id) {
        boolean processed = false;

        switch (id) {
            case R.id.fragment_journey_results_button_tips:
                // Opens the home screen on the efficiency tips, with no extra arguments.
                HomeActivity.launch(getActivity(), true, NavigationFragments.EFFICIENCY_TIPS, null);
                processed = true;
            break;

            case R.id.fragment_journey_results_button_enter_price:
                PrizeActivity.launch(getActivity());
                processed = true;
            break;

            case R.id.results_view_fuel_info:
                // The fuel and CO2 detail screens receive the same journey id as this screen.
                ResultsDetailActivity.launch(getActivity(), ResultsDetailActivity.FUEL_RESULTS, mJourneyId);
                processed = true;
            break;

            case R.id.results_view_co2_info:
                ResultsDetailActivity.launch(getActivity(), ResultsDetailActivity.CO2_RESULTS, mJourneyId);
                processed = true;
            break;
        }

        if (!processed) {
            processed = super.onViewClick(view, id);
        }

        return processed;
    }

    void updateJourneyData(Journey journey) {
        // Adopts the loaded row's id, so later clicks and menu actions refer to that row.
        mJourneyId = journey.getId();

        mResultsView.setFuelResult(journey.getFuel());
        mResultsView.setCO2Result(journey.getCo2());
        mResultsView.setFuelEfficiency(journey.getFuelEfficiency());
        mResultsView.setCO2Efficiency(journey.getCo2Efficiency());
    }

    // Unlike HomeFragment's version, this one has no guard, so each call reloads. Restarting
    // builds a new loader through onCreateLoader with the current mJourneyId, whereas initLoader
    // would keep a loader that already exists.
    void startLoader(int loaderId) {
        LoaderManager loaderManager = getLoaderManager();
        Loader<Cursor> cursorLoader = loaderManager.getLoader(loaderId);

        // Restart the loader if it already exists, otherwise initialize a new one
        if (cursorLoader != null) {
            loaderManager.restartLoader(loaderId, null, this);
        } else {
            loaderManager.initLoader(loaderId, null, this);
        }
    }

}
