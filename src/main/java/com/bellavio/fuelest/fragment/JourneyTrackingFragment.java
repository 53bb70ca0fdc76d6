/*
 * Tracks an ongoing journey through a bound LocationService and turns the service's readings into
 * a saved journey when the user stops. onCreate picks the journey id, preferring one already kept
 * in PreferenceHelper over the fragment arguments. It then starts the service if it is not running
 * and binds to it through mConnection. Once connected, mLocationService drives both the pause
 * toggle and stopAndSave, and its state sets the look of the status label, progress bar and pause
 * button. A detail loader for the same id fills in the journey name once the view exists.
 */
package com.bellavio.fuelest.fragment;

import android.app.ActivityManager;
import android.app.LoaderManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bellavio.fuelest.ContentActivity;
import com.bellavio.fuelest.HomeActivity;
import com.bellavio.fuelest.JourneyResultsActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.content.ContentLoaders;
import com.bellavio.fuelest.database.JourneysGateway;
import com.bellavio.fuelest.database.cursor.JourneysCursor;
import com.bellavio.fuelest.database.model.Journey;
import com.bellavio.fuelest.dialog.SimpleDialog;
import com.bellavio.fuelest.util.LocationService;
import com.bellavio.fuelest.util.PreferenceHelper;
import com.bellavio.fuelest.util.Session;
import com.bellavio.fuelest.widget.TrackingProgressBar;
import com.dortatra.android.fragment.BaseFragment;
import com.dortatra.android.fragment.annotation.ClickableViews;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.annotation.InjectViews;
import com.dortatra.android.util.Logger;

@ClickableViews({R.id.tracker_button_stop, R.id.tracker_button_pause})
@ContentView(R.layout.fragment_journey_tracking)
@InjectViews
public class JourneyTrackingFragment extends BaseFragment
    implements ITrack, SimpleDialog.OnDialogListener, LoaderManager.LoaderCallbacks<Cursor> {

  public static final int UNKNOWN_JOURNEY_ID = -1;
  private static final String ARG_JOURNEY_ID = "com.bellavio.fuelest.content.EXTRA.JourneyId";
  // These values are compared against LocationService.getState(). pauseView tests only
  // TRACKING_PAUSED and onServiceConnected tests only TRACKING_STARTED, so any other state falls
  // to the else branch in each.
  public static final int TRACKING_PAUSED = 3;
  public static final int TRACKING_STARTED = 4;
  public static final String TAG = JourneyTrackingFragment.class.getSimpleName();

  public static Bundle createParams(long journeyId) {
    Bundle bundle = new Bundle();
    bundle.putLong(ARG_JOURNEY_ID, journeyId);
    return bundle;
  }

  // Id of the journey being tracked. It is set once in onCreate and used by the detail loader, the
  // saved Journey and the results screen.
  private long mJourneyId;

  private Intent mServiceIntent;
  // Null until onServiceConnected runs and again after onServiceDisconnected; every use below
  // checks for null first.
  LocationService mLocationService;

  @InjectView(R.id.tracker_button_pause) private Button mButtonPause;
  @InjectView(R.id.tracker_text_view_journey) private TextView mTextViewJourney;
  @InjectView(R.id.tracker_text_view) private TextView mTextViewTrack;
  @InjectView(R.id.tracking_progress_bar) private TrackingProgressBar mTrackingProgressBar;

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The journey name loads only once the view exists, because onLoadFinished writes to an
    // injected text view.
    startLoader();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // A stored id other than -1 means a journey is already being tracked, so it wins over the
    // arguments. With no stored id and no argument there is nothing to track and this throws.
    if (PreferenceHelper.getJourneyId(getActivity()) != -1 || (bundle != null && bundle.containsKey(ARG_JOURNEY_ID))) {
      if (PreferenceHelper.getJourneyId(getActivity()) == -1) {
        // Storing the argument id means a later re-creation of this fragment resumes the same
        // journey until stopAndSave clears it.
        PreferenceHelper.setJourneyId(getActivity(), (int) bundle.getLong(ARG_JOURNEY_ID));
        mJourneyId = bundle.getLong(ARG_JOURNEY_ID);
      } else {
        mJourneyId = PreferenceHelper.getJourneyId(getActivity());
      }
    } else {
      throw new AndroidRuntimeException("Missing journey id within arguments.");
    }

    // startService is called only when the service is not yet running, so the service keeps
    // running after onPause unbinds. If it is already running, binding is enough to reach it.
    if (!isLocationActive(getActivity(), LocationService.class)) {
      Logger.d(TAG, "Start Service");
      mServiceIntent = new Intent(getActivity(), LocationService.class);
      getActivity().bindService(mServiceIntent, mConnection, Context.BIND_AUTO_CREATE);
      getActivity().startService(mServiceIntent);
    } else {
      mServiceIntent = new Intent(getActivity(), LocationService.class);
      getActivity().bindService(mServiceIntent, mConnection, Context.BIND_AUTO_CREATE);
    }
  }

  @Override public void onResume() {
    super.onResume();
    ((ContentActivity)getActivity()).sendScreenAnalytics(R.string.config_screen_JourneyTrackingFragment);
  }

  @Override protected boolean onViewClick(@NonNull View view, int viewId) {
    switch (viewId) {
      case R.id.tracker_button_stop:
        stopAndSave();
        return true;

      case R.id.tracker_button_pause:
        return pauseView();

      default:
        return super.onViewClick(view, viewId);
    }
  }

  /**
   * Pause or resume the tracker service.
   * @return true.
   */
  private boolean pauseView() {
    // Does nothing until onServiceConnected has set mLocationService. The toggle follows the
    // service's state, not the button text.
    if (mLocationService == null) {
      return true;
    }
    ViewGroup.LayoutParams layoutParams = mTextViewTrack.getLayoutParams();
    // Toggles on the service's state: paused resumes, and any other state pauses. For example, a
    // state of TRACKING_STARTED (4) takes the pause branch, shows the red paused label and sets
    // the button text to resume.
    if (mLocationService.getState() == TRACKING_PAUSED) {
      Logger.d(TAG, "Resume Monitor");
      mTrackingProgressBar.resume();
      mLocationService.setPause(false);
      mTextViewTrack.setBackgroundResource(R.drawable.tips_text_view_label);
      setViews(ViewGroup.LayoutParams.WRAP_CONTENT, R.string.tracking,R.string.pause);
    } else {
      Logger.d(TAG, "Pause Monitor");
      mTrackingProgressBar.pause();
      mLocationService.setPause(true);
      mTextViewTrack.setBackgroundColor(getResources().getColor(R.color.red));
      setViews(ViewGroup.LayoutParams.MATCH_PARENT, R.string.tracking_paused, R.string.resume);
    }
    mTextViewTrack.setLayoutParams(layoutParams);
    return true;
  }

  private void setViews(final int width, final int trackTextId, final int pauseTextId) {
    ViewGroup.LayoutParams layoutParams = mTextViewTrack.getLayoutParams();
    layoutParams.width = width;
    mTextViewTrack.setLayoutParams(layoutParams);

    mTextViewTrack.setText(getString(trackTextId));
    mButtonPause.setText(getString(pauseTextId));
  }

  /**
   * Stop tracker device and save journey details to db.
   */
  private void stopAndSave(){
    // Without a bound service the stop button does nothing, because the readings and the start
    // time both come from the service.
    if (mLocationService != null){

      Session.Entry entry = mLocationService.getValues();

      Logger.d(TAG, "Distance : "+ entry.distance + ", StartedTime : "+ mLocationService.getStartedTime() + ", CurrentMilis"+ System.currentTimeMillis() + "timestamp : " + entry.timestamp);
      Journey journey_save = new Journey(mJourneyId);
      journey_save.setDate(mLocationService.getStartedTime());
      // Duration is wall-clock time since the service started, so timeEnd works out to the current
      // time. A start at 1,000,000 ms and a stop at 1,600,000 ms give duration 600,000 and timeEnd
      // 1,600,000.
      journey_save.setDuration(System.currentTimeMillis()- mLocationService.getStartedTime());
      journey_save.setTimeStart(journey_save.getDate());
      journey_save.setTimeEnd(journey_save.getTimeStart() + journey_save.getDuration());
      journey_save.setDistance(entry.distance);
      journey_save.setAverageSpeed(entry.speed);
      journey_save.setCo2Efficiency(entry.savings_co2);
      journey_save.setCo2(entry.co2);
      journey_save.setFuel(entry.mpg);
      journey_save.setFuelEfficiency(entry.savings_mpg);
      // Saved with updateItem under mJourneyId, the id this fragment was started with.
      JourneysGateway.updateItem(getActivity(), journey_save);
      // Resetting the stored id to -1 ends the journey for onCreate, which from then on needs an
      // id in the arguments again.
      PreferenceHelper.setJourneyId(getActivity(), -1);
      HomeActivity.launch(getActivity());
      JourneyResultsActivity.launch(getActivity(), mJourneyId);
      Logger.d(TAG, "Location service stopped.");
      mLocationService.stopService(mServiceIntent);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  // Used by both bindService calls. On connect it keeps the service instance and syncs the label,
  // progress bar and button with the service's current state, so a re-created fragment shows a
  // paused journey as paused.
  ServiceConnection mConnection = new ServiceConnection() {
    @Override
    public void onServiceDisconnected(ComponentName name) {
      mLocationService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      LocationService.LocalBinder binder = (LocationService.LocalBinder) service;
      mLocationService = binder.getInstance();
      ViewGroup.LayoutParams layoutParams = mTextViewTrack.getLayoutParams();
      // Only TRACKING_STARTED gets the running look; paused or any other state shows the red
      // paused look.
      if (mLocationService.getState() == TRACKING_STARTED) {
        mTrackingProgressBar.resume();
        mTextViewTrack.setBackgroundResource(R.drawable.tips_text_view_label);
        setViews(ViewGroup.LayoutParams.WRAP_CONTENT, R.string.tracking,R.string.pause);
      }else{
        mTrackingProgressBar.pause();
        mTextViewTrack.setBackgroundColor(getResources().getColor(R.color.red));
        setViews(ViewGroup.LayoutParams.MATCH_PARENT, R.string.tracking_paused, R.string.resume);
      }
      mTextViewTrack.setLayoutParams(layoutParams);
    }
  };

  @Override public void onPause() {
    // Unbinds only while the service is still running. Any exception from unbindService is
    // ignored, such as the one thrown when this connection is not bound at that point.
    try{
      if(isLocationActive(getActivity(), LocationService.class))
        getActivity().unbindService(mConnection);
    } catch (Exception e){
    }
    super.onPause();
  }

  @Override public void onGpsStatusChange(boolean isEnabled) {
  }

  // Any dialog button toggles pause, whatever its buttonType.
  @Override public boolean onDialogButtonClick(SimpleDialog fragment, int buttonType) {
    pauseView();
    return false;
  }

  // Scans every running service, with no cap on the list size, for one whose class name matches
  // serviceClass. It returns false if none matches.
  public static boolean isLocationActive(Context context, Class<?> serviceClass) {
    ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (serviceClass.getName().equals(service.service.getClassName())) {
        return true;
      }
    }
    return false;
  }

  @Override public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
    // Builds the detail loader for mJourneyId whatever loaderId is passed.
    return JourneysGateway.createDetailLoader(mJourneyId, getActivity());
  }

  @Override public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    switch (loader.getId()) {
      // Only the detail loader's id sets the journey name.
      case ContentLoaders.JOURNEY:
        if (data != null) {
          JourneysCursor cursor = new JourneysCursor(data);
          // An empty cursor leaves the journey name as it was.
          if (cursor.moveToFirst()) {
            mTextViewJourney.setText(cursor.getJourney().getName());
          }
        }
        break;
    }
  }

  @Override public void onLoaderReset(Loader<Cursor> loader) {
  }

  private void startLoader() {
    // An existing loader is restarted so a re-created view gets a fresh query; otherwise
    // initLoader creates one through onCreateLoader.
    LoaderManager manager = getLoaderManager();
    Loader<Cursor> loader = manager.getLoader(ContentLoaders.JOURNEY);
    if (loader != null) {
      manager.restartLoader(ContentLoaders.JOURNEY, null, this);
    } else {
      manager.initLoader(ContentLoaders.JOURNEY, null, this);
    }
  }
}
