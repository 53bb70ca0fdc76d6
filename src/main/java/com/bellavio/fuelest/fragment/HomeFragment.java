/*
 * Start screen that proposes a name for the next journey and starts tracking it. On each resume it
 * loads the latest journey and takes its name and raw name. When the raw name is non-empty, a
 * second loader counts journeys with that raw name and suffixes the name with that count plus one.
 * Tapping the name opens the rename activity; a returned name sets mJourneyNameRenamed, after
 * which startLoader does nothing, so later loads cannot overwrite the user's choice. Tapping the
 * start button inserts a journey row with the current names and opens tracking for the new id.
 */
package com.bellavio.fuelest.fragment;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.bellavio.fuelest.JourneyActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.RenameJourneyActivity;
import com.bellavio.fuelest.content.ContentLoaders;
import com.bellavio.fuelest.database.JourneysGateway;
import com.bellavio.fuelest.database.cursor.JourneysCursor;
import com.bellavio.fuelest.database.model.Journey;
import com.dortatra.android.fragment.annotation.ClickableViews;

import sk.net.zenvatro.DatabaseRecordTableGateway;

@ClickableViews(R.id.fragment_journey_start_text_view)
public class HomeFragment extends StartJourneyFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final String TAG = HomeFragment.class.getSimpleName();

    /**
     * Passed to startActivityForResult and checked again in onActivityResult to recognise the
     * rename screen's reply.
     */
    private static final int RENAME_JOURNEY_REQUEST_CODE = 65537;

    /**
     * Once set it is never cleared in this class, so both loaders stay blocked for the life of
     * this fragment instance.
     */
    private boolean mJourneyNameRenamed;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader = null;

        switch (id) {
            // One loader fetches the latest journey, the other counts journeys for the current raw
            // name.
            case ContentLoaders.LATEST_JOURNEY:
                loader = JourneysGateway.createLatestDetailLoader(getActivity());
                break;
            case ContentLoaders.JOURNEYS_WITH_NAME:
                // The count loader captures mJourneyRawName when it is created, which is why
                // startLoader restarts it rather than reusing it.
                loader = JourneysGateway.createCountLoader(mJourneyRawName, getActivity());
                break;
        }

        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case ContentLoaders.LATEST_JOURNEY:
                if (data != null) {
                    JourneysCursor journeysCursor = new JourneysCursor(data);

                    // Only the first record is used
                    if (journeysCursor.moveToFirst()) {
                        Journey journey = journeysCursor.getJourney();

                        setJourneyName(journey.getName(), journey.getRawName());

                        // Get journey count
                        if (!TextUtils.isEmpty(mJourneyRawName)) {
                            // Started only here, after the latest journey has set the raw name, so
                            // the count is made for that name.
                            startLoader(ContentLoaders.JOURNEYS_WITH_NAME);
                        }
                    }
                }
                break;

            case ContentLoaders.JOURNEYS_WITH_NAME:
                if (data != null) {
                    int journeyCount = data.getCount();
                    if (journeyCount > 0) {
                        // Example: raw name Trip with 2 matching journeys gives Trip 3. A count of
                        // 0 leaves the latest journey's own name in place.
                        setJourneyName(mJourneyRawName + " " + Integer.toString(journeyCount + 1), mJourneyRawName);
                    }
                }
                break;

        }
    }

    /**
     * No cursor is kept by this fragment, so there is nothing to release.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View arrow = view.findViewById(R.id.fragment_journey_start_text_view_arrow);
        arrow.setVisibility(View.VISIBLE);

        String defaultName = getString(R.string.app_journey_default_name);
        // The default name serves as both display and raw name until a load or a rename replaces
        // it.
        setJourneyName(defaultName, defaultName);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Get latest journey
        startLoader(ContentLoaders.LATEST_JOURNEY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RENAME_JOURNEY_REQUEST_CODE) {
            switch (resultCode) {
                // Either of these result codes is taken as a new name; any other code, including a
                // cancel, keeps the current name. For these codes the reply intent must carry
                // data, or getStringExtra would throw.
                case 4097:
                case 4098:
                    mJourneyNameRenamed = true;
                    String journeyName = data.getStringExtra("com.bellavio.fuelest.content.EXTRA.JourneyName");
                    setJourneyName(journeyName, journeyName);
                    break;
            }
        }
    }

    @Override
    protected boolean onViewClick(@NonNull View view, int id) {
        boolean processed = false;

        switch (id) {
            case R.id.fragment_journey_start_image_button:
                Journey journey = new Journey();
                journey.setName(mJourneyName);
                journey.setRawName(mJourneyRawName);
                // The row is inserted before launching, so the tracking screen receives the id of
                // an existing journey.
                long journeyId = DatabaseRecordTableGateway.insertValue(getActivity(), journey);

                JourneyActivity.launch(getActivity(), false, JourneyFragments.TRACKING,
                        JourneyTrackingFragment.createParams(journeyId));
                processed = true;
            break;

            case R.id.fragment_journey_start_text_view:
                Intent intent = new Intent(getActivity(), RenameJourneyActivity.class);
                // The current display name prefills the rename screen.
                intent.putExtra("com.bellavio.fuelest.content.EXTRA.JourneyName", mJourneyName);
                startActivityForResult(intent, RENAME_JOURNEY_REQUEST_CODE);
                processed = true;
            break;
        }

        if (!processed) {
            processed = super.onViewClick(view, id);
        }

        return processed;
    }

    void startLoader(int loaderId) {
        // Skips loading once the user has renamed the journey, so a finished load cannot replace
        // the chosen name.
        if (!mJourneyNameRenamed) {
            LoaderManager loaderManager = getLoaderManager();
            Loader<Cursor> cursorLoader = loaderManager.getLoader(loaderId);

            // Restart the loader if it already exists, otherwise initialize a new one
            if (cursorLoader != null) {
                // Restarting creates the loader again through onCreateLoader, so it picks up the
                // current raw name; initLoader on an existing id would keep the old loader.
                loaderManager.restartLoader(loaderId, null, this);
            } else {
                loaderManager.initLoader(loaderId, null, this);
            }

        }
    }
}
