/*
 * Passes each result to the activity's onServiceResponse with its request id, matching the id
 * returned from the proxy call.
 */
package sk.net.valvolia;

import sk.net.valvolia.management.OutputObject;

public class BasicActivityServiceFragment extends
		ActivityTargetAsyncServiceFragment<BasicAsyncServiceCallbackInterface> {

	@Override
	public void processResult(BasicAsyncServiceCallbackInterface activity,
			OutputObject output) {
		activity.onServiceResponse(output.request_id, output);
	}
	
	
}
