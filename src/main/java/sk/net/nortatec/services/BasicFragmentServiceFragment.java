/*
 * Forwards each service result to the listener's onServiceResponse with the result's request id,
 * so the receiver can tell simultaneous calls apart.
 */
package sk.net.nortatec.services;

import sk.net.nortatec.services.management.OutputObject;

/**
 * This is basic {@link FragmentTargetAsyncServiceFragment}.
 * 
 */
public class BasicFragmentServiceFragment extends FragmentTargetAsyncServiceFragment<BasicAsyncServiceCallbackInterface> {
	@Override
	public void processResult(BasicAsyncServiceCallbackInterface fragmentListener, OutputObject result) {
		fragmentListener.onServiceResponse(result.request_id, result);

	}

}
