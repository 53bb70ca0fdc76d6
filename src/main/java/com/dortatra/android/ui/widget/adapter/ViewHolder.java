package com.dortatra.android.ui.widget.adapter;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Adapter, View Holder abstraction
 *
 * Perform creation and binding between view and data
 */
public interface ViewHolder <Item, Adapter extends BaseAdapter> {

    /********************************************************************************
     *	Abstract Methods
     ********************************************************************************/
    /**
     * Invoked to Create any Contained Views
     * @param position Position of the View in the Adapter
     * @param view The newly Created View
     */
    void create(int position, @NonNull View view);
    /**
     * Inform holder of underlying Item that it represents
     * @param position Position of the View in the Adapter
     * @param item The Item represented by the View
     * @param adapter The Adapter the View is bound to
     */
    void bind(int position, @NonNull Item item, @NonNull Adapter adapter);

}
