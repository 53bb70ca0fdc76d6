package com.dortatra.android.database.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Listens to the actions selected on the items of a {@link BaseLoaderAdapter}.
 *
 * @param <A> The adapter type.
 */
public interface OnCursorDataSetActionListener<A extends BaseLoaderAdapter> {

    /**
     * @param adapter  The adapter that holds the item.
     * @param action   The action selected.
     * @param position The position of the item.
     * @param rowId    The row id of the item at that position.
     * @param data     Data of the action, if any.
     */
    void onCursorDataSetActionSelected(@NonNull A adapter, int action, int position, long rowId,
                                       @Nullable Object data);
}
