package com.dortatra.android.ui.widget.adapter;

import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * Adapter Interface for Saving and Restoring its State
 */
public interface StateAdapter {

    /********************************************************************************
     *	Abstract Methods
     ********************************************************************************/
    /**
     * Save the Current State of the Adapter
     * @return Saved State of the Adapter
     */
    @NonNull
    Parcelable dispatchSaveInstanceState();
    /**
     * Restore the Saved State to the Adapter
     * @param state State to Restore to the Adapter
     */
    void dispatchRestoreInstanceState(@NonNull Parcelable state);

}
