package com.dortatra.android.fragment.manage;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Shows fragments in the activity's container: by factory id, or a given instance.
 */
public class FragmentController {

    private final FragmentManager mFragmentManager;
    private BaseFragmentFactory mFragmentFactory;
    private int mContainerId;
    private String mCurrentTag;

    public FragmentController(@NonNull Activity activity) {
        mFragmentManager = activity.getFragmentManager();
    }

    public void setFragmentContainerId(int containerId) {
        mContainerId = containerId;
    }

    public void setFragmentFactory(BaseFragmentFactory factory) {
        mFragmentFactory = factory;
    }

    public void showFragment(int fragmentId) {
        showFragment(fragmentId, null);
    }

    /**
     * Shows the factory's fragment for {@code fragmentId}, with {@code params} as its arguments,
     * in the transaction the factory's options describe.
     */
    public void showFragment(int fragmentId, @Nullable Bundle params) {
        if (mFragmentFactory == null) {
            throw new IllegalStateException("No fragment factory set.");
        }
        final Fragment fragment = mFragmentFactory.createFragment(fragmentId, params);
        TransactionOptions options = mFragmentFactory.onGetFragmentTransactionOptions(fragmentId, params);
        if (options == null) {
            options = new TransactionOptions();
        }
        if (options.tag == null) {
            options.tag = mFragmentFactory.getFragmentTag(fragmentId);
        }
        commit(fragment, options);
    }

    /**
     * Shows {@code fragment}, tagged with its class name.
     */
    public void showFragment(@NonNull Fragment fragment) {
        commit(fragment, new TransactionOptions().tag(fragment.getClass().getName()));
    }

    @Nullable
    public Fragment findFragmentByTag(@Nullable String tag) {
        return tag != null ? mFragmentManager.findFragmentByTag(tag) : null;
    }

    /**
     * @return the tag of the fragment in the container, or else of the last one shown.
     */
    @Nullable
    public String getCurrentFragmentTag() {
        final Fragment fragment = mFragmentManager.findFragmentById(mContainerId);
        return fragment != null ? fragment.getTag() : mCurrentTag;
    }

    private void commit(Fragment fragment, TransactionOptions options) {
        final FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (options.transition != null) {
            final FragmentTransition t = options.transition;
            transaction.setCustomAnimations(t.enter, t.exit, t.popEnter, t.popExit);
        }
        transaction.replace(mContainerId, fragment, options.tag);
        if (options.addToBackStack) {
            transaction.addToBackStack(options.tag);
        }
        transaction.commit();
        mCurrentTag = options.tag;
    }

    /**
     * How a fragment is shown: its tag, its transition, and whether it joins the back stack.
     */
    public static class TransactionOptions {
        String tag;
        FragmentTransition transition;
        boolean addToBackStack;

        public TransactionOptions tag(String tag) {
            this.tag = tag;
            return this;
        }

        public TransactionOptions transition(FragmentTransition transition) {
            this.transition = transition;
            return this;
        }

        public TransactionOptions addToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
            return this;
        }
    }
}
