package com.dortatra.android.ui.widget.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

/**
 * A {@link FragmentStatePagerAdapter} with stored {@link Context} and {@link Resources}.
 */
public abstract class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    protected final Context mContext;
    protected final Resources mResources;

    /**
     * Set only by setPrimaryItem; holds 0 before the first call.
     */
    private int mPrimaryPosition;
    private Fragment mPrimaryFragment;

    /**
     * Without a context, getContext and getResources return null, and every text helper returns an
     * empty string.
     */
    public BaseFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        this(fragmentManager, null);
    }

    public BaseFragmentStatePagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);

        if (context != null) {
            mContext = context;
            mResources = context.getResources();
        } else {
            mContext = null;
            mResources = null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Only the fragment reference is cleared. mPrimaryPosition keeps the old value, so
        // getPrimaryPosition may point at a destroyed page while getPrimaryFragment gives null.
        if (position == mPrimaryPosition) {
            mPrimaryFragment = null;
        }
    }

    /**
     * Get the primary {@link Fragment} that this {@link FragmentStatePagerAdapter} contains.
     *
     * @return Returns the primary {@link Fragment} that is added to the pager.
     */
    public Fragment getPrimaryFragment() {
        return mPrimaryFragment;
    }

    /**
     * Get the primary fragment position that this {@link FragmentStatePagerAdapter} contains.
     *
     * @return Returns the primary fragment's position that is added to the pager.
     */
    public int getPrimaryPosition() {
        return mPrimaryPosition;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The superclass handles the item first, then position and fragment are stored. Passing an
        // object that is not a Fragment throws ClassCastException.
        super.setPrimaryItem(container, position, object);

        mPrimaryPosition = position;
        mPrimaryFragment = (Fragment) object;
    }


    /**
     * Retrieves the {@link Context} available in this {@link FragmentStatePagerAdapter}.
     *
     * @return Returns a {@link Context} if one is bound to the {@link FragmentStatePagerAdapter}.
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Retrieves the {@link Resources} from the {@link Context} available in this {@link FragmentStatePagerAdapter}.
     *
     * @return Returns a {@link android.content.res.Resources} if one is bound to the {@link Context} of the {@link FragmentStatePagerAdapter}.
     */
    public Resources getResources() {
        return mResources;
    }

    /**
     * Return a localized string from the application's package's default string table.
     *
     * @param resId Resource id for the string
     * @return The requested string, or empty string if there is no {@link Resources}.
     */
    public String getString(int resId) {
        // An empty string, never null, comes back when no Resources are bound.
        return mResources != null ? mResources.getString(resId) : "";
    }

    public String getString(int resId, Object... formatArgs) {
        return mResources != null ? mResources.getString(resId, formatArgs) : "";
    }

    public CharSequence getText(int id) {
        return mResources != null ? mResources.getText(id) : "";
    }

    public CharSequence getText(int id, CharSequence def) {
        return mResources != null ? mResources.getText(id, def) : "";
    }
}
