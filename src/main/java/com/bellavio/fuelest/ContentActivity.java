/*
 * Base for the app's screens. onCreate reads the subclass's ContentView annotation to set the
 * layout, builds a FragmentController bound to R.id.container, and lets subclasses install a
 * fragment factory through onAttachFragmentFactory. Every setContentView variant re-runs view
 * injection, so annotated view fields are filled before subclass onCreate code runs. Service
 * responses reaching the activity are forwarded to the controller's current fragment.
 */
package com.bellavio.fuelest;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bellavio.fuelest.services.ServiceInterface;
import com.bellavio.fuelest.services.ServiceManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dortatra.android.fragment.annotation.ContentView;
import com.dortatra.android.fragment.manage.FragmentController;
import com.dortatra.android.fragment.util.FragmentAnnotations;
import com.dortatra.android.util.Annotations;
import com.dortatra.android.util.Logger;

import sk.net.valvolia.ActivityTargetAsyncServiceFragment;
import sk.net.valvolia.BasicActivityServiceFragment;
import sk.net.valvolia.BasicAsyncServiceCallbackInterface;
import sk.net.valvolia.management.OutputObject;

public abstract class ContentActivity extends Activity implements BasicAsyncServiceCallbackInterface {

    private static final String TAG = "ContentActivity";

    /**
     * Package-private so subclasses use it directly; it stays null until onCreate runs, which is
     * why several callers check it.
     */
    FragmentController mFragmentController;

    /**
     * The response is delivered only when the current fragment implements the callback interface
     * itself; otherwise, or when no fragment is current, it is dropped.
     */
    @Override
    public void onServiceResponse(int requestCode, OutputObject response) {
        Fragment currentFragment = findCurrentFragment();
        if (currentFragment instanceof BasicAsyncServiceCallbackInterface) {
            ((BasicAsyncServiceCallbackInterface) currentFragment).onServiceResponse(requestCode, response);
        }
    }

    /**
     * Obtains the ServiceInterface through the activity-targeted service fragment, passing the
     * fragment, manager and interface classes to use.
     */
    public ServiceInterface accessServices() {
        return ActivityTargetAsyncServiceFragment.initToActivity(this, BasicActivityServiceFragment.class, ServiceManager.class, ServiceInterface.class);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initializes content layout.
        ContentView contentView = Annotations.obtainAnnotationFrom(getClass(), ContentView.class);
        if (contentView != null) {
            setContentView(contentView.value());
        }

        // Initializes fragment controller.
        mFragmentController = new FragmentController(this);
        mFragmentController.setFragmentContainerId(R.id.container);
        // Runs after the container id is set, so a factory installed here is ready before subclass
        // onCreate code shows its first fragment.
        onAttachFragmentFactory(mFragmentController);
    }

    void onAttachFragmentFactory(FragmentController controller) {

    }

    Fragment findCurrentFragment() {
        return (mFragmentController != null ? mFragmentController.findFragmentByTag(mFragmentController.getCurrentFragmentTag()) : null);
    }

    /**
     * configKey is a string resource id whose text becomes the screen name. The name is set on the
     * application's shared tracker before the view hit is sent, so the hit carries it.
     */
    public final void sendScreenAnalytics(int configKey) {
        FuelGoodApplication appApplication = (FuelGoodApplication) getApplication();
        Tracker appTracker = appApplication.getTracker();
        String screenName = getString(configKey);
        appTracker.setScreenName(screenName);
        Logger.d(TAG, "Sending analytics for screen(" + screenName + ").");
        appTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    private void injectViews() {
        FragmentAnnotations.injectActivityViews(this, ContentActivity.class);
    }
}
