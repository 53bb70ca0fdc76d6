/*
 * Abstract base screen that shows the details of one stored journey. onViewCreated reads the
 * journey id from the fragment arguments and starts the cursor loader with id 3. onLoadFinished
 * wraps the first row in a JourneysCursor, sets the title and passes the cursor to the subclass
 * through onJourneyLoaded. Each subclass supplies its own ResultsDetailView, which onCreateView
 * inserts into the content layout. Subclasses then push computed figures into that view through
 * updateResults, and the done button closes the hosting activity.
 */
package com.bellavio.fuelest.fragment;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellavio.fuelest.R;
import com.bellavio.fuelest.database.JourneysGateway;
import com.bellavio.fuelest.database.cursor.JourneysCursor;
import com.bellavio.fuelest.model.ResultData;
import com.bellavio.fuelest.widget.ResultsDetailView;
import com.dortatra.android.fragment.BaseFragment;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.annotation.InjectViews;

@ClickableViews(R.id.tips_text_view_done)
@ContentView(R.layout.fragment_results_detail)
@InjectViews
public abstract class ResultsDetailFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {
    public static final String TAG = ResultsDetailFragment.class.getSimpleName();
    /**
     * Stays 0 unless the arguments carry the journey id key; startLoader only loads when this is
     * not negative.
     */
    long mJourneyId;
    ResultsDetailView mResultsDetailView;
    @InjectView(R.id.fragment_results_detail_text_view_potential_savings_text)
    TextView mTextViewPotentialSavingsText;
    @InjectView(R.id.fragment_results_detail_text_view_potential_savings_title)
    TextView mTextViewPotentialSavingsTitle;
    @InjectView(R.id.fragment_results_detail_text_view_title)
    private TextView mTextViewTitle;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle params) {
        // The loader is built from the value mJourneyId has at this moment, so the id has to be
        // set before startLoader runs, which onViewCreated does.
        return JourneysGateway.createDetailLoader(mJourneyId, getActivity());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Only results from loader 3, the id startLoader registers, are handled, and a null cursor
        // is ignored.
        if (loader.getId() == 3 &&
                cursor != null) {
            JourneysCursor journeyCursor = new JourneysCursor(cursor);

            // An empty cursor leaves the title and the subclass untouched; rows after the first
            // are not read.
            if (journeyCursor.moveToFirst()) {
                mTextViewTitle.setText(journeyCursor.getJourney().getName());
                onJourneyLoaded(journeyCursor);
            }
        }
    }

    protected abstract void onJourneyLoaded(JourneysCursor journeyData);

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // nothing
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View result = super.onCreateView(inflater, container, savedState);
        if (result != null) {
            // If the layout has no such LinearLayout, no detail view is created and
            // mResultsDetailView stays null, which updateResults tolerates.
            LinearLayout linearLayoutContent = (LinearLayout) result.findViewById(R.id.fragment_results_detail_layout_content);
            if (linearLayoutContent != null) {
                mResultsDetailView = onCreateResultsDetailView(inflater.getContext());
                if (mResultsDetailView == null) {
                    // A subclass must return a real view; returning null stops view creation with
                    // this exception.
                    throw new NullPointerException("ResultsDetailView can not be null.");
                }
                // Index 1 places the detail view directly after the first child of the content
                // layout.
                linearLayoutContent.addView(mResultsDetailView, 1);
            }
        }
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        Bundle params = getArguments();
        if (params != null &&
                params.containsKey("com.bellavio.fuelest.content.EXTRA.JourneyId")) {
            mJourneyId = params.getLong("com.bellavio.fuelest.content.EXTRA.JourneyId");
        }
        // Called after the id is read so that onCreateLoader sees the journey id from the
        // arguments.
        startLoader();
    }

    @Override
    protected boolean onViewClick(@NonNull View view, int viewId) {
        boolean result;
        switch (viewId) {
            case R.id.tips_text_view_done:
                // The done button closes the whole hosting activity rather than only this
                // fragment.
                getActivity().finish();
                result = true;
                break;
            default:
                result = super.onViewClick(view, viewId);
                break;
        }
        return result;
    }

    abstract ResultsDetailView onCreateResultsDetailView(Context context);

    final void updateResults(ResultData resultData) {
        // Reads resultData before the null check, so a null argument fails here.
        Log.w("ResultsDetail", "updateResults with " + resultData.userEfficiency);
        if (mResultsDetailView != null) {
            mResultsDetailView.setDate(resultData.date);
            mResultsDetailView.setDuration(resultData.duration);
            mResultsDetailView.setMiles(resultData.distance);
            mResultsDetailView.setAverageSpeed(resultData.averageSpeed);
            mResultsDetailView.setUserResult(resultData.userStatus);
            mResultsDetailView.setUserEfficiency(resultData.userEfficiency);
            // The savings detail is always reset to an empty string on each update.
            mResultsDetailView.setSavingsDetail("");
        }
    }

    private void startLoader() {
        // When loader 3 already exists it is restarted, so onCreateLoader runs again and picks up
        // the current journey id; otherwise it is created for the first time.
        if (mJourneyId >= 0) {
            LoaderManager loaderManager = getLoaderManager();
            Loader loader = loaderManager.getLoader(3);

            if (loader != null) {
                loaderManager.restartLoader(3, null, this);
            } else {
                loaderManager.initLoader(3, null, this);
            }
        }
    }
}
