/*
 * Stand-in (part of): the shared core of the android.app pager adapters of the Android Support
 * Library v13 (com.android.support:support-v13), which Maven Central does not serve. Written from
 * the project's callers (ui.widget.adapter.BaseFragment[State]PagerAdapter) and the
 * support-v4 PagerAdapter contract; only what those need.
 */
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager adapter whose pages are android.app fragments added to the pager's container; page
 * changes are batched in one transaction committed in {@link #finishUpdate}.
 */
abstract class PagerFragmentAdapter extends PagerAdapter {

    final FragmentManager mFragmentManager;
    private FragmentTransaction mTransaction;
    private Fragment mPrimaryItem;

    PagerFragmentAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * @return the fragment of the page at {@code position}, created anew.
     */
    public abstract Fragment getItem(int position);

    FragmentTransaction transaction() {
        if (mTransaction == null) {
            mTransaction = mFragmentManager.beginTransaction();
        }
        return mTransaction;
    }

    static void setShown(Fragment fragment, boolean shown) {
        fragment.setMenuVisibility(shown);
        fragment.setUserVisibleHint(shown);
    }

    boolean isPrimary(Fragment fragment) {
        return fragment == mPrimaryItem;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        final Fragment fragment = (Fragment) object;
        if (fragment != mPrimaryItem) {
            if (mPrimaryItem != null) {
                setShown(mPrimaryItem, false);
            }
            if (fragment != null) {
                setShown(fragment, true);
            }
            mPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mTransaction != null) {
            mTransaction.commitAllowingStateLoss();
            mTransaction = null;
            mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
