/*
 * Reuses the NewJourneyFragment screen to rename a journey, in one of two modes. When setJourneyId
 * supplies an id of zero or more, the journey is loaded, its name fills the edit text, and OK
 * saves the new name through JourneysGateway and closes. With no id (-1), OK returns the typed
 * name to the calling activity instead, with a result code saying whether it differs from the name
 * given through setJourneyName. Cancel closes without saving in both modes.
 */
package com.bellavio.fuelest.fragment;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.bellavio.fuelest.R;
import com.bellavio.fuelest.database.JourneysGateway;
import com.bellavio.fuelest.database.cursor.JourneysCursor;
import com.bellavio.fuelest.database.model.Journey;
import com.bellavio.fuelest.dialog.SimpleDialog;
import com.dortatra.android.device.util.ScreenUtils;

public class RenameJourneyFragment extends NewJourneyFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = RenameJourneyFragment.class.getSimpleName();

    /**
     * Loader id used both to look up the loader and to restart it.
     */
    private static final int LOADER_ID = 3;

    private static final String EXTRA_JOURNEY_NAME = "com.bellavio.fuelest.content.EXTRA.JourneyName";

    /**
     * Result code sent when the typed name differs from mJourneyName. RESULT_NAME_UNCHANGED is
     * sent otherwise.
     */
    private static final int RESULT_NAME_CHANGED = 4097;

    private static final int RESULT_NAME_UNCHANGED = 4098;

    /**
     * -1 means no stored journey, which selects the return-result mode in onViewClick.
     */
    private long mJourneyId = -1;

    /**
     * The last known name: set by the caller, replaced by the loaded journey, and compared with
     * the typed text on OK.
     */
    private String mJourneyName = "";

    /**
     * The loader is restarted only when the id actually changes, so setting the same id twice does
     * not reload.
     */
    public void setJourneyId(final long journeyId) {
        if (mJourneyId != journeyId) {
            mJourneyId = journeyId;
            startLoader();
        }
    }

    /**
     * Before the view exists the edit text is null. In that case the name is only stored, and
     * onViewCreated applies it later.
     */
    public void setJourneyName(final String journeyName) {
        mJourneyName = journeyName;
        if (mEditText != null) {
            mEditText.setText(mJourneyName);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // The query uses mJourneyId as it is when the loader is created, which is why setJourneyId
        // restarts the loader.
        return JourneysGateway.createDetailLoader(mJourneyId, getActivity());
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        if (data != null) {
            final JourneysCursor cursor = new JourneysCursor(data);
            // A loaded journey overrides any name set earlier, and updates the edit text if it
            // already exists.
            if (cursor.moveToFirst()) {
                final Journey journey = cursor.getJourney();
                mJourneyName = journey.getName();
                if (mEditText != null) {
                    mEditText.setText(mJourneyName);
                }
            }
        }
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
    }

    @Override
    protected boolean onViewClick(@NonNull final View view, final int id) {
        switch (id) {
            case R.id.journey_add_button_cancel:
                getActivity().finish();
                return true;
            case R.id.journey_add_button_ok:
                // The keyboard is hidden first, so it does not stay over a dialog or over the
                // closing activity.
                ScreenUtils.hideSoftKeyboard(mEditText);
                final Editable name = mEditText.getText();
                // An empty name shows an error dialog and keeps the screen open.
                if (TextUtils.isEmpty(name)) {
                    final SimpleDialog dialog = SimpleDialog.newInstance(
                    getString(R.string.error_dialog_title),
                    getString(R.string.error_dialog_message_invalid_name),
                    "",
                    null);
                    dialog.show(getFragmentManager(), null);
                } else {
                    final String newName = name.toString();
                    // Stored-journey mode: a Journey carrying only the id and the new name, set as
                    // both the name and the raw name, is written, and then the activity closes.
                    if (mJourneyId >= 0) {
                        final Journey journey = new Journey(mJourneyId);
                        mJourneyName = newName;
                        journey.setName(newName);
                        journey.setRawName(newName);
                        JourneysGateway.updateItem(getActivity(), journey);
                        getActivity().finish();
                    } else {
                        // Return mode: for example, with mJourneyName "Work", typing "Work" sends
                        // 4098 and typing "Home" sends 4097. Both results carry the typed name
                        // under EXTRA_JOURNEY_NAME.
                        final Activity activity = getActivity();
                        final Intent result = new Intent();
                        result.putExtra(EXTRA_JOURNEY_NAME, newName);
                        // Name has not changed
                        if (newName.equals(mJourneyName)) {
                            activity.setResult(RESULT_NAME_UNCHANGED, result);
                        }
                        // Name changed
                        else {
                            activity.setResult(RESULT_NAME_CHANGED, result);
                        }
                        activity.finish();
                    }
                }
                return true;
        }
        return super.onViewClick(view, id);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies any name that was set or loaded before the view was created.
        mEditText.setText(mJourneyName);
    }

    /**
     * Restarts an existing loader so it picks up the new mJourneyId. Otherwise it creates the
     * loader.
     */
    private void startLoader() {
        final LoaderManager loaderManager = getLoaderManager();
        final Loader<Cursor> loader = loaderManager.getLoader(LOADER_ID);
        if (loader != null) {
            loaderManager.restartLoader(LOADER_ID, null, this);
        } else {
            loaderManager.initLoader(LOADER_ID, null, this);
        }
    }

}
