package com.dortatra.android.ui.widget.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Spinner Adapter View Styling
 *
 * Base Adapter for a Spinner Widget with common attributes
 */
public abstract class SimpleSpinnerAdapter <Item>
        extends BaseSpinnerAdapter<Item> {

    /********************************************************************************
     *	Members
     ********************************************************************************/
    /** Collection of Items Backing the Adapter **/
    private List<Item> mItems;

    /********************************************************************************
     *	Constructor
     ********************************************************************************/
    /**
     * Constructor
     * @param context The Context to Create Spinner in
     */
    public SimpleSpinnerAdapter(@NonNull Context context) {
        // Items stay null here, so hasItems() is false and getCount() is 0 until changeItems() is
        // called.
        super(context);
    }
    /**
     * Constructor
     * @param context The Context to Create Spinner in
     * @param dataSource Initial Collection of Items to Back Adapter
     */
    public SimpleSpinnerAdapter(@NonNull Context context, @NonNull Item[] dataSource) {
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList; otherwise
        // clearItems() would throw on clear().
        this(context, new ArrayList<Item>(Arrays.asList(dataSource)));
    }
    /**
     * Constructor
     * @param context The Context to Create Spinner in
     * @param dataSource Initial Collection of Items to Back Adapter
     */
    public SimpleSpinnerAdapter(@NonNull Context context, @NonNull List<Item> dataSource) {
        super(context);
        // The list is kept by reference, not copied, so later outside edits to it show in the
        // adapter without any notify call.
        mItems = dataSource;
    }

    /********************************************************************************
     *	Methods
     ********************************************************************************/
    /**
     * Retrieve the backing collection of Items for the Adapter
     * @return List of Items exposing the Spinner
     */
    @Nullable
    public List<Item> getItems() {
        return mItems;
    }
    /**
     * Replace the Backing Data Set of the Adapter
     * @param dataSource
     * @return Old Data Set that was Replaced
     */
    @Nullable
    public List<Item> swapItems(@Nullable List<Item> dataSource) {
        // The returned list may be null if the adapter had no items set.
        List<Item> oldDataSet = mItems;
        changeItems(dataSource);
        return oldDataSet;
    }
    /**
     * Replace the Backing Data Set of the Adapter
     * @param dataSource
     */
    public void changeItems(@Nullable List<Item> dataSource) {
        mItems = dataSource;
        // A null data set invalidates the adapter rather than reporting a change.
        if (dataSource != null)
            notifyDataSetChanged();
        else
            notifyDataSetInvalidated();
    }
    /**
     * Replace the Backing Data Set of the Adapter
     * @param dataSource Array of Items exposed by the Spinner
     */
    public void changeItems(@NonNull Item[] dataSource) {
        // Copied for the same reason as the array constructor, so clearItems() can clear it.
        changeItems(new ArrayList<Item>(Arrays.asList(dataSource)));
    }
    /**
     * Remove all items from the spinner and clear the underlying collection
     */
    public void clearItems() {
        // clear() empties the caller's own list when one was passed in. A null or already empty
        // list is left alone and nothing is notified.
        if (hasItems()) {
            mItems.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Does this Spinner Adapter have 1 or more items
     * @return true if it has 1 or more items, false otherwise
     */
    public boolean hasItems() {
        return mItems != null && mItems.size() > 0;
    }

    /********************************************************************************
     *	Inherited Methods
     ********************************************************************************/
    @Override
    public int getCount() {
        return hasItems() ? mItems.size() : 0;
    }
    @Nullable
    @Override
    public Item getItem(int position) {
        // A null list or an out-of-range position gives null rather than throwing.
        if (hasItems() && (position >= 0 && position < mItems.size()))
            return mItems.get(position);
        return null;
    }
}
