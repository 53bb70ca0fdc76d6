package com.dortatra.android.ui.widget.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.dortatra.android.ui.DataSetTransitioner;

/**
 * Custom Implementation of Widget Adapter.
 *
 * This Class handles Extended Transition Animations
 */
public class WidgetAdapter extends AdapterWrapper {

    /********************************************************************************
     *	Members
     ********************************************************************************/
    int mLastPosition = -1;

    /** Transitioner dispatcher for Populating Data Set of the Widget **/
    DataSetTransitioner mTransitioner;

    /**
     * Defaults to false, so no item is animated until setTransitionsAllowed(true) is called.
     */
    boolean mTransitionsAllowed;

    /**
     * This flag holds the direction of the last change in position. After positions 3 then 4 it is
     * forward. A repeated 4 keeps it forward, and a following 2 makes it backward.
     */
    boolean mPopulatingForward;

    /********************************************************************************
     *	Constructors
     ********************************************************************************/
    /**
     * Constructor: Setup default Values for Class
     * @param listAdapter Container of Views for Widget
     * @param transitioner Dispatcher of Data Set Transitions
     */
    public WidgetAdapter(ListAdapter listAdapter, DataSetTransitioner transitioner) {
        super(listAdapter);
        // The transitioner may be null, and getView() then only delegates.
        mTransitioner = transitioner;
    }

    /********************************************************************************
     *	Inherited Methods
     ********************************************************************************/
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Disabled positions, a null transitioner or disallowed transitions skip both the
        // animation and the direction tracking.
        View view;

        // If Transitions are Allowed
        if (mTransitionsAllowed && isEnabled(position) && mTransitioner != null) {

            // Determine if "Populating Data Set" was triggered by Forward Scroll
            mPopulatingForward = position != mLastPosition ? position > mLastPosition : mPopulatingForward;
            // This must be stored after the comparison so the next call compares against this
            // position. Starting at -1 makes a first position of 0 count as forward.
            mLastPosition = position;

            // Call Base Class to Retrieve View for Position
            view = super.getView(position, convertView, parent);

            // Dispatch Transition Animation for Generated Views
            mTransitioner.dispatchAnimateItem(view, mPopulatingForward, position);
        } else
            view = super.getView(position, convertView, parent);

        return view;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        // Whether a position is enabled comes from the wrapped adapter, and it also decides
        // whether the item is animated.
        return mAdapter.isEnabled(position);
    }

    /********************************************************************************
     *	Methods
     ********************************************************************************/
    /**
     * Is the Adapter Scrolling Forward
     * Note: Only Accurate until Finished Populating Data Set.
     * @return true if Scrolling Forward, false if Scrolling Backward
     */
    public boolean isPopulatingForward() {
        return mPopulatingForward;
    }
    /**
     * Allow Transitions to Run on the Widget Adapter
     * @param allowTransitions true to allow animations, false otherwise
     */
    public void setTransitionsAllowed(boolean allowTransitions) {
        mTransitionsAllowed = allowTransitions;
    }
    /**
     * Is the Widget Allowing Transition Animations
     * @return true if animations are allowed, false otherwise
     */
    public boolean areTransitionsAllowed() {
        return mTransitionsAllowed;
    }
    /**
     * Getter of the Underlying Data Transitioner
     * @return Transitioner Adapting Data Set to Widget
     */
    public DataSetTransitioner getTransitioner() {
        return mTransitioner;
    }
    /**
     * Setter of the Underlying Data Transitioner
     * @param transitioner New Data Transitioner
     */
    public void setTransitioner(DataSetTransitioner transitioner) {
        mTransitioner = transitioner;
    }

}
