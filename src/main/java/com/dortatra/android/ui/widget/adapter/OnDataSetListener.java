package com.dortatra.android.ui.widget.adapter;

import android.support.annotation.NonNull;

/**
 * Callback interface that allows listening to data set changes.
 *
 * @param <Adapter>
 *      the type used to clarify which adapter sent the events.
 */
public interface OnDataSetListener<Adapter extends BaseAdapter> {
    /**
     * Called when the data set owned by the adapter has changed.
     *
     * @param adapter
     *      the adapter owned the changed data set.
     */
    void onDataSetChanged(@NonNull final Adapter adapter);
    /**
     * Called when the data set owned by the adapter is no longer valid and cannot be reused.
     *
     * @param adapter
     *      the adapter owned the invalidated data set.
     */
    void onDataSetInvalidated(@NonNull final Adapter adapter);
}
