package com.dortatra.android.ui.widget.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Callback interface that allows listening to the selection of actions.
 *
 * @param <Adapter>
 *      the type used to clarify which adapter performed the selection.
 */
public interface OnDataSetActionListener<Adapter extends BaseAdapter> {
    /**
     * Called when the action is selected on the data of a position item.
     *
     * @param adapter
     *      adapter that contains the item with the action performed.
     * @param position
     *      position of the item where the action occurred.
     * @param action
     *      the action that occurred.
     * @param itemId
     *      the id of the item from the selected position.
     * @param itemData
     *      the data that the action was performed.
     */
    void onDataSetActionSelected(@NonNull final Adapter adapter,
                                 final int position,
                                 final int action,
                                 final long itemId,
                                 @Nullable final Object itemData);
}
