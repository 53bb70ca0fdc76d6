/*
 * Delivers each service result to the activity callback along with the result's request id, so the
 * activity can match each reply to its call.
 */
package sk.net.nortatec.services;

import sk.net.nortatec.services.management.OutputObject;

/**
 * This is basic ActivityTargetAsyncServiceFragment.
 */
public class BasicActivityServiceFragment extends ActivityTargetAsyncServiceFragment<BasicAsyncServiceCallbackInterface> {
    @Override
    public void processResult(BasicAsyncServiceCallbackInterface activityListener, OutputObject result) {
        activityListener.onServiceResponse(result.request_id, result);
    }

}
