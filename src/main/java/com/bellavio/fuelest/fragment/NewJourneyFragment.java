/*
 * Suggests a name for a new journey and passes the chosen name on to the start screen. Each resume
 * loads the latest journey and copies its name and raw name into the edit text. When the raw name
 * is not empty, it then counts journeys with that raw name to suggest a numbered name. On OK an
 * empty field shows an error dialog. Otherwise the typed name and a raw name go to
 * JourneyActivity's showJourneyFragment step 2 through StartJourneyFragment.createParams.
 */
package com.bellavio.fuelest.fragment;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.HomeActivity;
import com.bellavio.fuelest.JourneyActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.database.JourneysGateway;
import com.bellavio.fuelest.database.cursor.JourneysCursor;
import com.bellavio.fuelest.database.model.Journey;
import com.bellavio.fuelest.dialog.SimpleDialog;
import com.dortatra.android.device.util.ScreenUtils;
import com.dortatra.android.fragment.BaseFragment;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.annotation.InjectViews;

@ClickableViews({R.id.journey_add_button_cancel, R.id.journey_add_button_ok})
@ContentView(R.layout.fragment_journey_new)
@InjectViews
public class NewJourneyFragment extends BaseFragment implements
    LoaderManager.LoaderCallbacks<Cursor> {

  private static final String TAG = "NewJourneyFragment";

  // Last name put into the edit text by setJourneyName; the OK handler compares the typed text
  // against it.
  private String mJourneyName;

  // Base name that numbered suggestions build on. The count loader reads it, and it is passed on
  // to StartJourneyFragment.
  private String mJourneyRawName;

  @InjectView(R.id.journey_add_edit_text) EditText mEditText;

  @Override public Loader<Cursor> onCreateLoader(int loaderId, Bundle bundle) {
    final Loader<Cursor> loader;
    switch (loaderId) {
      case LoaderId.LATEST_DETAIL:
        loader = JourneysGateway.createLatestDetailLoader(getActivity());
        break;
      case LoaderId.EXISTING_COUNT:
        // Reads mJourneyRawName when the loader is built. startLoader restarts an existing loader,
        // so this runs again with the current value.
        loader = JourneysGateway.createCountLoader(mJourneyRawName, getActivity());
        break;
      default:
        loader = null;
        break;
    }
    return loader;
  }

  @Override public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
    switch (loader.getId()) {
      case LoaderId.LATEST_DETAIL:
        if (cursor != null) {
          JourneysCursor journeysCursor = new JourneysCursor(cursor);
          if (journeysCursor.moveToFirst()) {
            Journey journey = journeysCursor.getJourney();
            setJourneyName(journey.getName(), journey.getRawName());
            // The count step starts only after a latest journey with a non-empty raw name is
            // found, so it follows the detail load.
            if (!TextUtils.isEmpty(mJourneyRawName)) {
              startLoader(LoaderId.EXISTING_COUNT);
            }
          }
        }
        break;
      case LoaderId.EXISTING_COUNT:
        if (cursor != null) {
          int count = cursor.getCount();
          // With no matches the latest journey's name stays. Otherwise the suggestion is the raw
          // name plus count + 1, so a raw name of Commute with 3 matching journeys gives Commute
          // 4.
          if (count > 0) {
            setJourneyName(mJourneyRawName + " " + Integer.toString(count + 1), mJourneyRawName);
          }
        }
        break;
    }
  }

  @Override public void onLoaderReset(Loader<Cursor> loader) {
  }

  @Override public void onResume() {
    super.onResume();
    ((ContentActivity)getActivity()).sendScreenAnalytics(R.string.config_screen_NewJourneyFragment);
    startLoader(LoaderId.LATEST_DETAIL);
  }

  @Override protected boolean onViewClick(@NonNull View view, int viewId) {
    switch (viewId) {
      case R.id.journey_add_button_cancel:
        ScreenUtils.hideSoftKeyboard(mEditText);
        HomeActivity.launch(getActivity());
        break;
      case R.id.journey_add_button_ok:
        ScreenUtils.hideSoftKeyboard(mEditText);
        Editable editable = mEditText.getText();
        if (TextUtils.isEmpty(editable)) {
          SimpleDialog dialog = SimpleDialog.newInstance(getString(R.string.error_dialog_title),
              getString(R.string.error_dialog_message_invalid_name), "", null);
          dialog.show(getFragmentManager(), null);
        } else {
          final String userInputName = editable.toString();
          // Unless the pre-generated name was kept, the typed name becomes the raw name.
          if (TextUtils.isEmpty(mJourneyName) || !userInputName.contentEquals(mJourneyName)) {
            mJourneyRawName = userInputName;
          }
          ((JourneyActivity)getActivity()).showJourneyFragment(
              2,
              StartJourneyFragment.createParams(userInputName, mJourneyRawName));
        }
        break;
      default:
        return super.onViewClick(view, viewId);
    }
    return true;
  }

  // Overwrites the edit text, including anything typed, whenever a loader result arrives. The null
  // check covers results that arrive while no view is injected.
  void setJourneyName(String journeyName, String journeyRawName) {
    mJourneyName = journeyName;
    mJourneyRawName = journeyRawName;
    if (mEditText != null) {
      mEditText.setText(journeyName);
    }
  }

  private void startLoader(int loaderId) {
    LoaderManager manager = getLoaderManager();
    Loader<Cursor> loader = manager.getLoader(loaderId);
    if (loader != null) {
      manager.restartLoader(loaderId, null, this);
    } else {
      manager.initLoader(loaderId, null, this);
    }
  }

  // Loader ids local to this fragment's loader manager; onCreateLoader returns null for any other
  // id.
  interface LoaderId {
    int LATEST_DETAIL = 4;
    int EXISTING_COUNT = 5;
  }
}
