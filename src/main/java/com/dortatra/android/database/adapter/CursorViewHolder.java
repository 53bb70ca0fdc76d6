package com.dortatra.android.database.adapter;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Holds the views of one item of a {@link BaseLoaderAdapter} and binds the cursor's row to them.
 *
 * @param <C> The cursor type of the adapter.
 * @param <A> The adapter type.
 */
public interface CursorViewHolder<C extends Cursor, A extends BaseLoaderAdapter> {

    /**
     * Looks up the contained views of a newly created item view.
     */
    void create(int position, @NonNull View itemView);

    /**
     * Shows the cursor's row, at position, in the views.
     */
    void bind(int position, @NonNull C cursor, @NonNull A adapter);
}
