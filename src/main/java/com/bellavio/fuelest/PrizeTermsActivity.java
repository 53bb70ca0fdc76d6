/*
 * Shows the prize terms screen, whose layout is named by the ContentView annotation, and lets the
 * user leave it through the action bar's up arrow.
 */
package com.bellavio.fuelest;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.dortatra.android.fragment.annotation.ContentView;

@ContentView(R.layout.activity_prize_terms)
public class PrizeTermsActivity extends ContentActivity {
  private static final String TAG = "PrizeTermsActivity";

  /**
   * Launch the activity.
   *
   * @param caller The activity
   */
  public static void launch(Activity caller) {
    // The intent carries no extras, so nothing is passed to the screen.
    Intent intent = new Intent(caller, PrizeTermsActivity.class);
    caller.startActivity(intent);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      // The up arrow enabled in onCreate arrives as android.R.id.home, and finishing returns to
      // whichever activity started this one.
      case android.R.id.home:
        finish();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }
    return result;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActionBar actionBar = getActionBar();
    // getActionBar returns null when the theme has no action bar, so the up arrow is enabled only
    // if one exists.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }
}
