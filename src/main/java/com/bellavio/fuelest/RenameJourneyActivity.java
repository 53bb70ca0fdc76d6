/*
 * Hosts the rename journey fragment declared in the layout and hands it the journey to rename,
 * read from the launch intent. launch passes a journey id, but onCreate also accepts a journey
 * name under a second key. When both keys are present, the id is used.
 */
package com.bellavio.fuelest;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.AndroidRuntimeException;

import com.bellavio.fuelest.fragment.RenameJourneyFragment;
import com.dortatra.android.fragment.annotation.ContentView;

@ContentView(R.layout.activity_journey_rename)
public class RenameJourneyActivity extends ContentActivity {
  public static final int RESULT_RENAMED = 4097;
  public static final int RESULT_UNCHANGED = 4098;
  private static final String TAG = "RenameJourneyActivity";

  /**
   * Launch the activity to rename a journey.
   *
   * @param caller The activity
   * @param journeyId The id of the journey to rename
   */
  public static void launch(Activity caller, long journeyId) {
    Intent intent = new Intent(caller, RenameJourneyActivity.class);
    // onCreate reads this extra back by the same key string, so the two must stay identical.
    intent.putExtra("com.bellavio.fuelest.content.EXTRA.JourneyId", journeyId);
    caller.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle extras = getIntent().getExtras();
    // Fails fast when the intent carries neither key, rather than opening the screen with nothing
    // to rename.
    if (extras == null || (!extras.containsKey("com.bellavio.fuelest.content.EXTRA.JourneyId")
        && !extras.containsKey("com.bellavio.fuelest.content.EXTRA.JourneyName"))) {
      throw new AndroidRuntimeException("Missing journey id/name within extras.");
    }
    FragmentManager manager = getFragmentManager();
    RenameJourneyFragment fragment = (RenameJourneyFragment)
        manager.findFragmentById(R.id.rename_journey_fragment);
    // The fragment is looked up by its layout id. If it is not found, the extras are checked but
    // never applied.
    if (fragment != null) {
      if (extras.containsKey("com.bellavio.fuelest.content.EXTRA.JourneyId")) {
        fragment.setJourneyId(extras.getLong("com.bellavio.fuelest.content.EXTRA.JourneyId"));
      } else if (extras.containsKey("com.bellavio.fuelest.content.EXTRA.JourneyName")) {
        fragment.setJourneyName(extras.getString("com.bellavio.fuelest.content.EXTRA.JourneyName"));
      }
    }
  }
}
