/*
 * Binds a list view in the fragment's layout to an adapter that may be set before or after that
 * view exists. onViewCreated finds the list, attaches the empty view (whose text may come from
 * AdapterViewOptions), registers the fragment as the item click listener and hands over the stored
 * adapter. setAdapter always stores the adapter, and passes it on only while a list view is held.
 * onDestroyView drops the list view reference.
 */
package com.dortatra.android.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dortatra.android.fragment.annotation.AdapterViewOptions;
import com.dortatra.android.util.Annotations;

/**
 * Fragment with a list: {@code @android:id/list} in its layout (or else the first list view found)
 * and the optional empty view {@code @android:id/empty}, whose text {@link AdapterViewOptions}
 * may set. The adapter may be set before the view exists.
 */
public class ListFragment<A extends ListAdapter> extends ActionBarFragment implements AdapterView.OnItemClickListener {

    private A mAdapter;
    private AbsListView mListView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View list = view.findViewById(android.R.id.list);
        // If the android.R.id.list view is absent or is not an AbsListView, a depth-first search
        // of the whole layout takes the first AbsListView, which may be the root itself.
        mListView = list instanceof AbsListView ? (AbsListView) list : findListView(view);
        if (mListView != null) {
            final View empty = view.findViewById(android.R.id.empty);
            if (empty != null) {
                final AdapterViewOptions options = Annotations.obtainAnnotationFrom(getClass(), AdapterViewOptions.class, ListFragment.class);
                // An emptyText of 0, or an empty view that is not a TextView, leaves the empty
                // view's content as the layout set it.
                if (options != null && options.emptyText() != 0 && empty instanceof TextView) {
                    ((TextView) empty).setText(options.emptyText());
                }
                mListView.setEmptyView(empty);
            }
            mListView.setOnItemClickListener(this);
            // mAdapter may still be null here; a later setAdapter call then reaches this view.
            mListView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        // Once this is null, setAdapter only stores the adapter until the next onViewCreated.
        mListView = null;
        super.onDestroyView();
    }

    public void setAdapter(A adapter) {
        mAdapter = adapter;
        if (mListView != null) {
            mListView.setAdapter(adapter);
        }
    }

    public A getAdapter() {
        return mAdapter;
    }

    public boolean hasAdapter() {
        return mAdapter != null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    private static AbsListView findListView(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                final AbsListView found = findListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
