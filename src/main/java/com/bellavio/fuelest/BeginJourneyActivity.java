/*
 * Screen whose static launcher replaces the calling activity. A fade transition is applied when it
 * starts and again when it finishes, and its layout comes from the class's ContentView annotation.
 */
package com.bellavio.fuelest;

import android.app.Activity;
import android.content.Intent;

import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.ui.window.WindowTransition;

@ContentView(R.layout.activity_begin_journey)
public class BeginJourneyActivity extends ContentActivity {

    private static final String TAG = "BeginJourneyActivity";

    public static void launch(Activity caller) {
        caller.startActivity(new Intent(caller, BeginJourneyActivity.class));
        caller.finish();
        WindowTransition.FADE_IN.overrideStart(caller);
    }

    @Override
    public void finish() {
        super.finish();
        WindowTransition.FADE_IN.overrideFinish(this);
    }

}
