/*
 * Extends the annotation-driven fragment with action bar and options menu setup. In onCreate,
 * MenuOptions decides whether the fragment declares a menu. That menu is later inflated in
 * onCreateOptionsMenu, while ActionBarOptions is applied in onActivityCreated, once the activity
 * is available.
 */
package com.dortatra.android.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.dortatra.android.fragment.annotation.ActionBarOptions;
import com.dortatra.android.fragment.annotation.MenuOptions;
import com.dortatra.android.util.Annotations;

/**
 * Fragment that sets up the activity's action bar from {@link ActionBarOptions} and its options
 * menu from {@link MenuOptions}.
 */
public class ActionBarFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment's onCreateOptionsMenu is called only after setHasOptionsMenu(true), so only
        // fragments with MenuOptions get it.
        if (obtainMenuOptions() != null) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final ActionBarOptions options = Annotations.obtainAnnotationFrom(getClass(), ActionBarOptions.class, ActionBarFragment.class);
        final ActionBar actionBar = getActionBar();
        // homeAsUp has three values: -1 leaves the action bar untouched, 1 enables home-as-up, and
        // any other value disables it.
        if (options != null && options.homeAsUp() != -1 && actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(options.homeAsUp() == 1);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        final MenuOptions options = obtainMenuOptions();
        // A menu value of 0 inflates nothing, even though the fragment still declared an options
        // menu in onCreate.
        if (options != null && options.value() != 0) {
            inflater.inflate(options.value(), menu);
        }
    }

    /**
     * @return the action bar of the activity, or null when detached or without one.
     */
    public ActionBar getActionBar() {
        final Activity activity = getActivity();
        return activity != null ? activity.getActionBar() : null;
    }

    public void setActionBarTitle(CharSequence title) {
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    private MenuOptions obtainMenuOptions() {
        return Annotations.obtainAnnotationFrom(getClass(), MenuOptions.class, ActionBarFragment.class);
    }
}
