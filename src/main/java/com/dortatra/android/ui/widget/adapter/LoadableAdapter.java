package com.dortatra.android.ui.widget.adapter;

/**
 * Loadable adapter interface.
 */
public interface LoadableAdapter {
    /**
     * The adapter started to load the data.
     */
    int STATUS_LOADING_STARTED = 0x1;
    /**
     * The adapter finished to load the data.
     */
    int STATUS_LOADING_FINISHED = 0x2;

    /**
     * Dispatch the loading status.
     *
     * @param status the status, the loading has started or finished.
     */
    void dispatchLoadingStatus(int status);
}
