/*
 * Forwards every ListAdapter call, unchanged, to the adapter given at construction, so the wrapper
 * answers exactly as that adapter does. A subclass can override single methods to change some
 * answers and inherit the rest, and observers registered on the wrapper end up on the inner
 * adapter.
 */
package com.dortatra.android.ui.widget.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * List adapter that hands every call on to the adapter it wraps.
 */
public class AdapterWrapper implements WrapperListAdapter {

    /**
     * Set once in the constructor. Subclasses read it directly, and getWrappedAdapter hands it
     * out.
     */
    protected final ListAdapter mAdapter;

    public AdapterWrapper(ListAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return mAdapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return mAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return mAdapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The observer is registered on the inner adapter, so that adapter's change notifications
        // reach the list without the wrapper relaying them.
        mAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return mAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return mAdapter.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mAdapter.getView(position, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        // View types and their count both come from the inner adapter, so recycled views match the
        // views that adapter builds.
        return mAdapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return mAdapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return mAdapter.isEmpty();
    }
}
