/*
 * A retained headless fragment that starts and stops Android services for its host activity and
 * relays their results to it. Results come back through a DetachableResultReceiver that the
 * fragment listens on only between resume and pause. The activity, cast to CallbackInterface, is
 * held between attach and detach. Results that arrive with no activity are buffered with their
 * code and replayed on the next attach, and start or stop requests made while detached are queued
 * and sent then. Subclasses turn each result bundle into a callback through processResult.
 */
package sk.net.valvolia;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public abstract class BackgroundServiceFragment<CallbackInterface, ServiceInterface>
		extends Fragment implements DetachableResultReceiver.Receiver {
	public static String TAG;

	/**
	 * Built with a Handler on the constructing thread, so results are delivered on that thread's
	 * looper.
	 */
	protected DetachableResultReceiver resultReceiver;
	private static final String RESULT_CODE = "result_code";

	private CallbackInterface activityListener;

	/**
	 * Results held while no activity is attached, newest at index 0, each bundle carrying its
	 * result code under RESULT_CODE.
	 */
	private List<Bundle> oldData;

	/**
	 * A pending service start holding either a ready-made extras bundle or a parcelable task;
	 * startService prefers the task, put under the TASK key, over the bundle.
	 */
	protected static class IntentQueueItem {
		public Bundle data;
		public Class<? extends Service> serviceClass;
		public BackgroundServiceTask taskToDo;

		public IntentQueueItem(Class<? extends Service> serviceClass,
				Bundle data) {
			this.serviceClass = serviceClass;
			this.data = data;
		}

		public IntentQueueItem(Class<? extends Service> serviceClass,
				BackgroundServiceTask taskToDo) {
			this.serviceClass = serviceClass;
			this.taskToDo = taskToDo;
		}
	}

	private Queue<IntentQueueItem> intentQueue;
	private Queue<Class<? extends Service>> intentStopServiceQueue;

	public BackgroundServiceFragment() {
		this.TAG = "Services - " + this.getClass().getSimpleName();
		resultReceiver = new DetachableResultReceiver(new Handler());
	}

	/**
	 * Unlike the async variants, this returns the fragment itself cast to ServiceInterface, so the
	 * subclass has to implement that interface. The cast is unchecked here.
	 */
	public static <T extends BackgroundServiceFragment<?, ServiceInterface>, ServiceInterface> ServiceInterface initToActivity(
			Activity activity, Class<T> clazz) {
		try {

			FragmentManager fm = activity.getFragmentManager();
			String tag = "Services - " + clazz.getSimpleName();
			T fragment = (T) fm.findFragmentByTag(tag);
			if (fragment == null) {
				fragment = clazz.newInstance();
				fm.beginTransaction().add(fragment, tag).commit();
				Log.d(TAG, "INIT - Added new fragment to activity");
			} else {
				Log.d(TAG, "INIT - Reusing already added fragment to activity");
			}
			return (ServiceInterface) fragment;
		} catch (Exception e) {
			Log.e(TAG,
					"ERROR: Creating service fragment "
							+ clazz.getName());
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps the queues, buffered results and receiver across activity
		// recreation.
		setRetainInstance(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			activityListener = (CallbackInterface) activity;
			Log.d(TAG, "Registered activity listener " + activityListener);

			if (oldData != null && !oldData.isEmpty()) {
				// Buffered results are stored newest first, so the reversal replays them oldest
				// first, then they are cleared so none is delivered twice.
				Collections.reverse(oldData);
				for (Bundle b : oldData) {
					try {
						processResult(activityListener, b
								.getInt(RESULT_CODE), b);
					} catch (ClassCastException e) {
						Log.e(TAG, "ERROR: " + activity.getClass().getName()
								+ " has to implement the callback interface");
					}
				}
				oldData.clear();
			}

			// Queued starts are replayed in request order and the queue is then emptied.
			if (intentQueue != null && !intentQueue.isEmpty()) {
				for (IntentQueueItem i : intentQueue) {
					startService(i);
				}
				intentQueue.clear();
			}

			if (intentStopServiceQueue != null
					&& !intentStopServiceQueue.isEmpty()) {
				for (Class<? extends Service> i : intentStopServiceQueue) {
					stopService(i);
				}
				intentStopServiceQueue.clear();
			}

		} catch (ClassCastException e) {
			Log.e(TAG, "ERROR: " + activity.getClass().getName()
					+ " has to implement the callback interface");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// With no activity, onReceiveResult buffers into oldData instead of calling processResult.
		activityListener = null;
		Log.d(TAG, "UN-Registered activity listener " + activityListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (resultReceiver != null) {
			// Results received while paused are held by the receiver itself and replayed here
			// through onReceiveResult.
			resultReceiver.setListener(this);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (resultReceiver != null) {
			resultReceiver.setListener(null);
		}
	}

	@Override
	public void onReceiveResult(int resultCode, Bundle resultData) {
		if (activityListener != null) {
			processResult(activityListener, resultCode, resultData);
		} else {
			// The code is stored in the bundle so the replay in onAttach can recover it.
			resultData.putInt(RESULT_CODE, resultCode);
			if (oldData == null) {
				oldData = new ArrayList<Bundle>();
			}
			// Inserting at index 0 keeps the list newest first, which the reversal in onAttach
			// relies on.
			oldData.add(0, resultData);
		}
	}

	public abstract void processResult(CallbackInterface listener,
			int resultCode, Bundle resultData);

	/**
	 * Without an attached activity the request is queued for onAttach. Otherwise the intent
	 * carries taskToDo under the TASK key if it is set, or else all entries of data.
	 */
	protected void startService(IntentQueueItem task) {
		Context context = getActivity();
		if (context == null) {
			if (intentQueue == null) {
				intentQueue = new LinkedList<IntentQueueItem>();
			}
			intentQueue.add(task);
		} else {
			Intent intent = new Intent(context, task.serviceClass);
			if (task.taskToDo != null) {
				intent.putExtra(BackgroundServiceConstants.TASK, task.taskToDo);
			} else {
				intent.putExtras(task.data);
			}

			context.startService(intent);
		}
	}

	/**
	 * Stops are queued apart from starts, so onAttach replays every queued start before any queued
	 * stop, whatever order they were requested in.
	 */
	protected void stopService(Class<? extends Service> serviceclass) {
		Context context = getActivity();
		if (context == null) {
			if (intentStopServiceQueue == null) {
				intentStopServiceQueue = new LinkedList<Class<? extends Service>>();
			}
			intentStopServiceQueue.add(serviceclass);
		} else {
			Intent intent = new Intent(context, serviceclass);
			context.stopService(intent);
		}
	}

}
