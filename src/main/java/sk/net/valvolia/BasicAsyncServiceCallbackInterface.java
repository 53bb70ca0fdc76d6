/*
 * Receives one service result with the request id it answers.
 */
package sk.net.valvolia;

import sk.net.valvolia.management.OutputObject;

public interface BasicAsyncServiceCallbackInterface {

	void onServiceResponse(int request_id, OutputObject output);

	
}
