/*
 * Shows either the fuel or the CO2 results for one journey, chosen by a results type passed in the
 * launch intent along with the journey id. onCreate checks that both extras are present. It then
 * builds the matching fragment from the journey id and hands it to the inherited
 * mFragmentController.
 */
package com.bellavio.fuelest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.AndroidRuntimeException;

import com.bellavio.fuelest.fragment.CO2ResultsFragment;
import com.bellavio.fuelest.fragment.FuelResultsFragment;
import com.dortatra.android.fragment.annotation.ContentView;

@ContentView(R.layout.activity_results_detail)
public class ResultsDetailActivity extends ContentActivity {
  /**
   * Values for the resultsType argument of launch, which onCreate switches on to pick the
   * fragment.
   */
  public static final int FUEL_RESULTS = 1;
  public static final int CO2_RESULTS = 2;
  private static final String TAG = "ResultsDetailActivity";

  /**
   * Launch an instance of the activity.
   *
   * @param caller The Activity requesting the launch
   * @param resultsType The type of results to show
   * @param journeyId The id of the journey to show
   */
  public static void launch(Activity caller, int resultsType, long journeyId) {
    Intent intent = new Intent(caller, ResultsDetailActivity.class);
    intent.putExtra("com.bellavio.fuelest.content.EXTRA.ResultsType", resultsType);
    intent.putExtra("com.bellavio.fuelest.content.EXTRA.JourneyId", journeyId);
    caller.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle extras = getIntent().getExtras();
    // Both extras are required, and a missing one throws at startup instead of showing an empty
    // screen.
    if (extras == null || !extras.containsKey("com.bellavio.fuelest.content.EXTRA.ResultsType")
        || !extras.containsKey("com.bellavio.fuelest.content.EXTRA.JourneyId")) {
      throw new AndroidRuntimeException("Missing required parameters within intent extras.");
    }
    // Any other type value matches no case, so no fragment is shown. For example, launching with
    // type 3 passes the check but leaves the content empty.
    switch (extras.getInt("com.bellavio.fuelest.content.EXTRA.ResultsType")) {
      case FUEL_RESULTS:
        mFragmentController.showFragment(FuelResultsFragment.newInstance(
            extras.getLong("com.bellavio.fuelest.content.EXTRA.JourneyId")));
        break;
      case CO2_RESULTS:
        mFragmentController.showFragment(CO2ResultsFragment.newInstance(
            extras.getLong("com.bellavio.fuelest.content.EXTRA.JourneyId")));
        break;
    }
  }
}
