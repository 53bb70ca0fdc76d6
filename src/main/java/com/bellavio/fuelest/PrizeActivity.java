/*
 * Screen for the prize fragments, opened on top of its caller without finishing it. Its factory is
 * installed through the base onCreate hook, and fragment 1 is shown only on a fresh start.
 */
package com.bellavio.fuelest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.bellavio.fuelest.fragment.PrizeFragments;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.manage.FragmentController;

@ContentView(R.layout.activity_prize)
public class PrizeActivity extends ContentActivity {

    private static final String TAG = "PriceActivity";

    public static void launch(Activity caller) {
        caller.startActivity(new Intent(caller, PrizeActivity.class));
    }

    /**
     * Silently ignored until the base onCreate has created the controller.
     */
    public void showFragment(int fragmentId, Bundle params) {
        if (mFragmentController != null) {
            mFragmentController.showFragment(fragmentId, params);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean result;
        switch (menuItem.getItemId()) {
            // The action-bar home button finishes this screen, returning to whatever launched it.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(menuItem);
                break;
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // After recreation the controller's restored fragment is kept instead.
            showFragment(1, null);
        }
    }

    @Override
    void onAttachFragmentFactory(FragmentController controller) {
        super.onAttachFragmentFactory(controller);
        controller.setFragmentFactory(new PrizeFragments());
    }
}
