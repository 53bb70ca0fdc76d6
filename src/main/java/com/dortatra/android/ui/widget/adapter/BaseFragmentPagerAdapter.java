package com.dortatra.android.ui.widget.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.support.v13.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * A {@link FragmentPagerAdapter} with stored {@link Context} and {@link Resources}.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    protected final Context mContext;
    protected final Resources mResources;

    /**
     * Written only in setPrimaryItem; it is 0 until the first call.
     */
    private int mPrimaryPosition;
    private Fragment mPrimaryFragment;

    /**
     * No context: getContext and getResources return null, and the text helpers return an empty
     * string.
     */
    public BaseFragmentPagerAdapter(FragmentManager fragmentManager) {
        this(fragmentManager, null);
    }

    public BaseFragmentPagerAdapter(FragmentManager fragmentManager, Context context) {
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
        // Only the cached fragment is dropped. mPrimaryPosition keeps its value, so
        // getPrimaryPosition can still name a destroyed page while getPrimaryFragment returns
        // null.
        if (position == mPrimaryPosition) {
            mPrimaryFragment = null;
        }
    }

    /**
     * Get the primary {@link Fragment} that this {@link FragmentPagerAdapter} contains.
     *
     * @return Returns the primary {@link Fragment} that is added to the pager.
     */
    public Fragment getPrimaryFragment() {
        return mPrimaryFragment;
    }

    /**
     * Get the primary fragment position that this {@link FragmentPagerAdapter} contains.
     *
     * @return Returns the primary fragment's position that is added to the pager.
     */
    public int getPrimaryPosition() {
        return mPrimaryPosition;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The superclass runs first, then position and fragment are recorded. A non-Fragment
        // object throws ClassCastException here; null is stored as null.
        super.setPrimaryItem(container, position, object);

        mPrimaryPosition = position;
        mPrimaryFragment = (Fragment) object;
    }


    /**
     * Retrieves the {@link Context} available in this {@link FragmentPagerAdapter}.
     *
     * @return Returns a {@link Context} if one is bound to the {@link FragmentPagerAdapter}.
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Retrieves the {@link Resources} from the {@link Context} available in this {@link FragmentPagerAdapter}.
     *
     * @return Returns a {@link android.content.res.Resources} if one is bound to the {@link Context} of the {@link FragmentPagerAdapter}.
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
        // Returns an empty string, never null, when no Resources are bound.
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
