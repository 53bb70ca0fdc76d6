package com.dortatra.android.ui.widget.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Factory for Creating ViewHolders within Adapters
 */
public interface ViewHolderFactory {

    /********************************************************************************
     *	Abstract Methods
     ********************************************************************************/
    /**
     * Create a View Holder for the Supplied Adapter
     *
     * @param adapter     Owner of the View and ViewHolder
     * @param position    The position in the list for which the view will represent.
     * @param itemView    The newly created view to bind to the view holder.
     * @return View Group holder sub-classed from ViewHolder interface
     */
    @Nullable
    ViewHolder createHolder(@NonNull FactoryHolderAdapter adapter, int position, @NonNull View itemView);

}
