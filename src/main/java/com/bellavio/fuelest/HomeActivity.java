/*
 * Main screen with a navigation drawer. Each drawer item id either swaps the fragment in the
 * container, telling the adapter which item is selected, or starts another activity. The first
 * fragment comes from the extras written by launch(caller, finished, fragmentId, params), falling
 * back to HOME, and onNewIntent applies the same extras to a running instance. onCreate starts
 * push registration. Automatic sync runs between onStart and onStop, and a push-registration
 * receiver stays registered between onResume and onPause.
 */
package com.bellavio.fuelest;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.arellomobile.android.push.PushManager;
import com.arellomobile.android.push.utils.RegisterBroadcastReceiver;
import com.bellavio.fuelest.adapters.NavigationAdapter;
import com.bellavio.fuelest.database.ViewsGateway;
import com.bellavio.fuelest.fragment.NavigationFragments;
import com.bellavio.fuelest.fragment.WebViewFragment;
import com.bellavio.fuelest.services.SyncUtils;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.annotation.InjectView;
import com.dortatra.android.fragment.annotation.InjectViews;
import com.dortatra.android.fragment.manage.FragmentController;
import com.dortatra.android.util.Toaster;

@ContentView(R.layout.activity_home)
@InjectViews
public class HomeActivity extends ContentActivity implements AdapterView.OnItemClickListener {


    public static final String TAG = HomeActivity.class.getSimpleName();

    /**
     * Filled by view injection during the base onCreate's setContentView, so it can be used once
     * super.onCreate returns.
     */
    @InjectView(R.id.home_drawer_layout)
    private DrawerLayout mDrawerLayout;

    @InjectView(R.id.home_drawer_list)
    private ListView mDrawerList;

    private NavigationAdapter mNavigationAdapter;

    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Registered on each resume and unregistered on each pause; every registration broadcast it
     * receives goes through checkMessage.
     */
    BroadcastReceiver mBroadcastReceiver = new RegisterBroadcastReceiver() {
        @Override
        public void onRegisterActionReceive(Context context, Intent intent) {
            checkMessage(intent);
        }
    };

    public static void launch(Activity caller) {
        caller.startActivity(new Intent(caller, HomeActivity.class));
        caller.finish();
    }

    /**
     * fragmentId and params go under the extra keys that processIntentExtras reads. finished
     * decides whether the caller is finished; GpsActivity passes true.
     */
    public static void launch(Activity caller, boolean finished, int fragmentId, Bundle params) {
        Intent intent = new Intent(caller, HomeActivity.class);
        intent.putExtra("com.bellavio.fuelest.content.EXTRA.FragmentId", fragmentId);
        intent.putExtra("com.bellavio.fuelest.content.EXTRA.FragmentParams", params);
        caller.startActivity(intent);
        if (finished) {
            caller.finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // android.R.id.home is the action-bar home button that setDrawerToggle enables.
                if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.openDrawer(Gravity.START);
                } else {
                    mDrawerLayout.closeDrawers();
                }
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Switches on the adapter's item id, not the list position. Navigation ids show a fragment
        // in place, and the literal ids start other screens while this one stays alive. Ids
        // matching no case only close the drawer.
        switch ((int) id) {
            case NavigationFragments.HOME:
            case NavigationFragments.ALL_JOURNEYS:
            case NavigationFragments.EFFICIENCY_TIPS:
                showNavigationFragment((int) id, null);
                break;
            case 1:
                PrizeActivity.launch(this);
                break;
            case NavigationFragments.HOW_IT_WORKS:
                showNavigationFragment((int) id, WebViewFragment.createParams(ViewsGateway.Type.HOW_IT_WORKS));
                break;
            case 3:
                JourneyActivity.launch(this, false);
                break;
            case 5:
                CarRegistrationActivity.launch(this, false);
                break;
            case 7:
                // Opens the app's page in Google Play.
                try {
                    // If no activity handles the market URI, startActivity throws, and the catch
                    // shows a toast instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toaster.showToast(this, "No GooglePlay installed!");
                }
                break;
            case NavigationFragments.ABOUT:
                showNavigationFragment((int) id, WebViewFragment.createParams(ViewsGateway.Type.ABOUT));
                break;
        }
        // Runs after every click, including those that launched another activity.
        mDrawerLayout.closeDrawer(mDrawerList);
    }

    public FragmentController getFragmentController() {
        return mFragmentController;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is kept in a field because showNavigationFragment reports selections to it,
        // so it must exist before any fragment is shown below.
        mDrawerList.setAdapter(mNavigationAdapter = new NavigationAdapter(this));
        mDrawerList.setOnItemClickListener(this);
        setDrawerToggle();

        // On recreation the controller's restored fragment stays. Otherwise the intent's requested
        // fragment is shown, or HOME when the intent carries none.
        if (savedInstanceState == null) {
            if (!processIntentExtras(getIntent().getExtras())) {
                showNavigationFragment(NavigationFragments.HOME, null);
            }
        }

        // Push notifications processing.
        SyncUtils.createAccount(this);
        PushManager pushManager = PushManager.getInstance(this);
        try {
            // Exceptions from startup are ignored, so registration below still runs.
            pushManager.onStartup(this);
        } catch (Exception e) {
        }
        pushManager.registerForPushNotifications();
        checkMessage(getIntent());
    }

    @Override
    void onAttachFragmentFactory(FragmentController controller) {
        super.onAttachFragmentFactory(controller);
        controller.setFragmentFactory(new NavigationFragments());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents without a fragment request reach checkMessage.
        if (!processIntentExtras(intent.getExtras())) {
            checkMessage(intent);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer icon with the drawer's restored open or closed state, which is known
        // only after onCreate's restore.
        mDrawerToggle.syncState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SyncUtils.startAutomaticSync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume; onPause unregisters it.
        registerReceivers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceivers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SyncUtils.stopAutomaticSync(this);
    }

    private void setDrawerToggle() {
        // The drawable is the drawer icon, and the two strings are the open and close
        // accessibility descriptions, following ActionBarDrawerToggle's constructor.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.drawable.ic_navigation_drawer,
                R.string.Vehicle_Add_Fuel,
                R.string.empty_string) {

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // Installing the toggle as the drawer listener lets its icon follow the drawer as it
        // moves.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Does nothing before the controller exists; otherwise it shows the fragment and highlights
     * the matching drawer item.
     */
    private void showNavigationFragment(int fragmentIndex, Bundle params) {
        if (mFragmentController != null) {
            mFragmentController.showFragment(fragmentIndex, params);
            mNavigationAdapter.dispatchItemSelected(fragmentIndex);
        }
    }

    /**
     * Returns true only when the bundle holds a fragment id. Missing params are passed on as null.
     */
    private boolean processIntentExtras(Bundle data) {
        boolean isProcessed = false;
        int fragmentIndex;
        Bundle params;
        if ((data != null) && data.containsKey("com.bellavio.fuelest.content.EXTRA.FragmentId")) {
            fragmentIndex = data.getInt("com.bellavio.fuelest.content.EXTRA.FragmentId");
            params = data.getBundle("com.bellavio.fuelest.content.EXTRA.FragmentParams");
            showNavigationFragment(fragmentIndex, params);
            isProcessed = true;
        }
        return isProcessed;
    }


    // Push notifications
    public void registerReceivers() {
        // The action is the package name followed by the push library's register-broadcast suffix,
        // so only this app's broadcasts match.
        registerReceiver(mBroadcastReceiver, new IntentFilter(getPackageName() + ".com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION"));
    }

    public void unregisterReceivers() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException; any
        // exception here is ignored.
        try {
            unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Any non-null intent, whatever extras it holds, ends in resetIntentValues.
     */
    private void checkMessage(Intent intent) {
        Log.d(TAG, "checkMessage: " + intent);
        if (intent != null) {
            if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
            } else if (intent.hasExtra("REGISTER_EVENT")) {
            } else if (intent.hasExtra("UNREGISTER_EVENT")) {
            } else if (intent.hasExtra("REGISTER_ERROR_EVENT")) {
            } else if (intent.hasExtra("UNREGISTER_ERROR_EVENT")) {
            }

            resetIntentValues();
        }
    }

    /**
     * Removes only the first push event extra found, checking in the same order as checkMessage,
     * so later reads of the intent no longer see it. It always works on getIntent(), not on the
     * intent checkMessage received.
     */
    private void resetIntentValues() {
        Intent mainAppIntent = getIntent();

        if (mainAppIntent.hasExtra("PUSH_RECEIVE_EVENT")) {
            mainAppIntent.removeExtra("PUSH_RECEIVE_EVENT");
        } else if (mainAppIntent.hasExtra("REGISTER_EVENT")) {
            mainAppIntent.removeExtra("REGISTER_EVENT");
        } else if (mainAppIntent.hasExtra("UNREGISTER_EVENT")) {
            mainAppIntent.removeExtra("UNREGISTER_EVENT");
        } else if (mainAppIntent.hasExtra("REGISTER_ERROR_EVENT")) {
            mainAppIntent.removeExtra("REGISTER_ERROR_EVENT");
        } else if (mainAppIntent.hasExtra("UNREGISTER_ERROR_EVENT")) {
            mainAppIntent.removeExtra("UNREGISTER_ERROR_EVENT");
        }

        setIntent(mainAppIntent);
    }
}
