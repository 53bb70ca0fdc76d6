package sk.net.nortatec.services;

import sk.net.nortatec.services.management.OutputObject;

/**
 * This interface contains only response and has to be implemented in Activity which called the {@link ActivityTargetAsyncServiceFragment#initToActivity}
 *
 */
public interface BasicAsyncServiceCallbackInterface {
    /**
     *
     * @param request_id ID of the call in case you have simultaneous calls.
     * @param result Result of service call.
     */
    public void onServiceResponse(int request_id, OutputObject result);
}
