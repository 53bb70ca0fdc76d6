package sk.net.valvolia;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;

/**
 * This class managing creating Receiver for async services and passing messages between 
 * services and GUI.
 * 
 * It must be parent of your branch of GUI classes.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class ServiceFragment<ServiceInterface> extends Fragment implements
		BasicAsyncServiceCallbackInterface, DetachableResultReceiver.Receiver {

	private static final String BUNDLE_RECEIVER = "result_receiver";

	DetachableResultReceiver mReceiver = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the receiver saved across recreation, so tasks already sent to a service keep
		// reporting to this fragment. Otherwise a new receiver is bound to the current thread's
		// looper.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey(BUNDLE_RECEIVER)
				&& savedInstanceState.getParcelable(BUNDLE_RECEIVER) instanceof DetachableResultReceiver) {
			mReceiver = savedInstanceState.getParcelable(BUNDLE_RECEIVER);
		} else {
			mReceiver = new DetachableResultReceiver(new Handler());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mReceiver != null) {
			// The listener is cleared while paused and set again in onResume.
			mReceiver.setListener(null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mReceiver != null) {
			mReceiver.setListener(this);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mReceiver != null) {
			outState.putParcelable(BUNDLE_RECEIVER, mReceiver);
		}
	}

	/**
	 * Method for executing background tasks
	 * @param task - the task. must extends BaseDownloadTask
	 * @param service - service which will execute this task
	 */
	public <T extends BaseSyncService> void  sendDownloadTask(BaseDownloadTask task, Class<T> service) {
		// Every task carries this fragment's receiver, so the service can send results back
		// through it.
		task.resultReceiver = mReceiver;
		Parcelable[] tasks = { task };
		sendTasks(service, tasks);
	}
	
	/**
	 * Method for executing background tasks
	 * @param tasks - the array of tasks. must extends BaseDownloadTask
	 * @param service - service which will execute this task
	 */
	public <T extends BaseSyncService> void sendDownloadTask(BaseDownloadTask[] tasks, Class<T> service) {
		for (BaseDownloadTask task : tasks) {
			task.resultReceiver = mReceiver;
		}
		sendTasks(service, tasks);
	}

	private <T extends BaseSyncService> void sendTasks(Class<T> service, Parcelable[] tasks) {
		// Requires the fragment to be attached to an activity, because getActivity() returns null
		// otherwise.
		Intent i = new Intent(getActivity(), service);
		// Uses the same extra key as SyncServiceActivity. Both senders must stay in step.
		i.putExtra("extraTaskKey", tasks);
		getActivity().startService(i);
	}
	
	public abstract ServiceInterface getServiceManager();

}
