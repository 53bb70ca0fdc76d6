/*
 * Fragment base that routes service results back to itself through a DetachableResultReceiver that
 * survives recreation. The receiver is restored from saved state or created fresh in onCreate. The
 * fragment attaches itself as listener in onResume and detaches in onPause, so results that arrive
 * while it is paused are buffered and delivered on the next resume. sendDownloadTask stamps each
 * task with the receiver and starts the service with the tasks in a Parcelable array under
 * "extraTaskKey".
 */
package sk.net.nortatec.services;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;

import sk.net.zalrefen.dialogs.TargetDialogFragment;

public abstract class ServiceFragment<ServiceInterface> extends TargetDialogFragment implements BasicAsyncServiceCallbackInterface, DetachableResultReceiver.Receiver {
	private static final String BUNDLE_RECEIVER = "result_receiver";
	DetachableResultReceiver mReceiver = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The type check guards the cast, so an entry that is missing or of another type falls
		// back to a new receiver.
		if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_RECEIVER) && savedInstanceState.getParcelable(BUNDLE_RECEIVER) instanceof DetachableResultReceiver) {
			mReceiver = savedInstanceState.getParcelable(BUNDLE_RECEIVER);
		} else {
			mReceiver = new DetachableResultReceiver(new Handler());
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// clear receiver (to prevent leaks when orientation changes)
		if (mReceiver != null) {
			mReceiver.setListener(null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// assign receiver (to handle callbacks from service)
		if (mReceiver != null) {
			mReceiver.setListener(this);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// save receiver to preserve across rotation
		if (mReceiver != null) {
			outState.putParcelable(BUNDLE_RECEIVER, mReceiver);
		}

	}

	public <T extends BaseSyncService> void sendDownloadTask(BaseDownloadTask task, Class<T> clazz) {
		// Each task carries the receiver, so the service can report its result back to this
		// fragment.
		task.resultReceiver = mReceiver;
		Parcelable[] tasks = new Parcelable[] { task };
		sendTasks(clazz, tasks);
	}

	public <T extends BaseSyncService> void sendDownloadTask(BaseDownloadTask[] task, Class<T> clazz) {

		for (BaseDownloadTask t : task) {
			t.resultReceiver = mReceiver;
		}
		sendTasks(clazz, task);
	}

	private <T extends BaseSyncService> void sendTasks(Class<T> clazz, Parcelable[] tasks) {
		// getActivity() must be non-null here, so tasks can only be sent while the fragment is
		// attached.
		Intent intent = new Intent(getActivity(), clazz);
		intent.putExtra("extraTaskKey", tasks);
		getActivity().startService(intent);
	}

	public abstract ServiceInterface getServiceManager();

}
