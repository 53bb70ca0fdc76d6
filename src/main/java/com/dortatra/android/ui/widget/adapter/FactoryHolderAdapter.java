package com.dortatra.android.ui.widget.adapter;

import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * Extension to the {@link ListAdapter} and {@link SpinnerAdapter}.
 */
public interface FactoryHolderAdapter extends ListAdapter, SpinnerAdapter {
    /**
     * Returns the view type of the current item in the list.
     *
     * @return a unique identifier type of each item.
     */
    int getCurrentViewType();
    /**
     * Returns a unique id for each binding view holders.
     *
     * @return the adapter id.
     */
    int getAdapterId();
}
