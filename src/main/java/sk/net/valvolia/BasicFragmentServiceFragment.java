/*
 * Passes each result to the target fragment's onServiceResponse with the request id taken from the
 * result itself.
 */
package sk.net.valvolia;

import sk.net.valvolia.management.OutputObject;

public class BasicFragmentServiceFragment extends
		FragmentTargetAsyncServiceFragment<BasicAsyncServiceCallbackInterface> {

	@Override
	public void processResult(BasicAsyncServiceCallbackInterface listener,
			OutputObject output) {
		listener.onServiceResponse(output.request_id, output);
	}

}
