/*
 * Binds an async service fragment to a host activity. initToActivity looks for a headless fragment
 * under a tag built from the requested class. If none is found, it creates one, configures it and
 * adds it; either way it returns the proxy whose interface calls run on the fragment's worker
 * thread. The activity itself is the result listener: it is set on attach and resume and cleared
 * on pause and detach, so the base class buffers results arriving in between and replays them once
 * the listener returns.
 */
package sk.net.valvolia;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;
import android.util.Log;

import sk.net.valvolia.management.ServiceManager;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class ActivityTargetAsyncServiceFragment<CallbackInterface> extends BaseAsyncServiceFragment<CallbackInterface> {

	public ActivityTargetAsyncServiceFragment() {
		// TAG is static and only names log lines; initToActivity builds the fragment tag from the
		// requested class.
		this.TAG = "Services - " + this.getClass().getSimpleName();
	}

	/**
	 * Returns null if the fragment class can't be instantiated or the service manager can't be
	 * built. A reused fragment keeps the service manager it was first given, so
	 * implementationClass and interfaceClass are ignored in that case.
	 */
	public static <T extends ActivityTargetAsyncServiceFragment<?>, ServiceInterface> ServiceInterface initToActivity(
			Activity activity, Class<T> clazz,
			Class<? extends ServiceManager> implementationClass,
			Class<ServiceInterface> interfaceClass) {
		try {
			FragmentManager fm = activity.getFragmentManager();
			String tag = "Services - " + clazz.getSimpleName();
			T fragment = (T) fm.findFragmentByTag(tag);
			if (fragment == null) {
				fragment = clazz.newInstance();
				fragment.setServiceManagerClass(implementationClass,
						interfaceClass, activity);
				// commit() only schedules the add; the proxy can still be returned at once because
				// the service manager is already set on the new instance.
				fm.beginTransaction().add(fragment, tag).commit();
				Log.d(TAG, "INIT - Added new fragment to activity");
			} else {
				Log.d(TAG, "INIT - Reusing already added fragment to activity");
			}
			return (ServiceInterface) fragment.getProxyInstance();
		} catch (Exception e) {
			Log.e(TAG, "ERROR: Creating service fragment " + clazz.getName());
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			setListener((CallbackInterface) activity);
		} catch (ClassCastException e) {
			Log.e(TAG, "ERROR: FragmentActivity has to implement the callback interface: "
					+ activity.getClass().getName());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			setListener((CallbackInterface) getActivity());
		} catch (ClassCastException e) {
			Log.e(TAG, "ERROR: FragmentActivity has to implement the callback interface: "
					+ getActivity().getClass().getName());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// With the listener cleared, results posted while the activity is paused go to the base
		// class buffer instead of being delivered.
		setListener(null);
		Log.d(TAG, "UN-Registered activity listener");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		setListener(null);
		Log.d(TAG, "UN-Registered activity listener");
	}

	
}
