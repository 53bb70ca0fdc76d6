/*
 * Binds an async service fragment to another fragment rather than an activity. initToActivity
 * reuses a headless fragment found under the class-based tag, or adds a new one to the target's
 * fragment manager. It then points the fragment at the target fragment and returns its service
 * proxy. The target fragment, cast to CallbackInterface, becomes the result listener on attach and
 * resume and is cleared on pause and detach, so the base class buffers results in between.
 */
package sk.net.valvolia;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.util.Log;

import sk.net.valvolia.management.ServiceManager;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class FragmentTargetAsyncServiceFragment<CallbackInterface>
		extends BaseAsyncServiceFragment<CallbackInterface> {

	public FragmentTargetAsyncServiceFragment() {
		// Unlike the activity variant, the log tag comes from this class, not the subclass.
		this.TAG = "Services - "
				+ FragmentTargetAsyncServiceFragment.class.getSimpleName();
	}

	/**
	 * The target is reset on every call, even when reusing, so a recreated target fragment
	 * receives later results. The service manager, though, is only set when the fragment is first
	 * created.
	 */
	public static <T extends FragmentTargetAsyncServiceFragment<?>, ServiceInterface> ServiceInterface initToActivity(
			Fragment targetFragment, Class<T> clazz,
			Class<? extends ServiceManager> implementationClass,
			Class<ServiceInterface> interfaceClass) {
		try {
			FragmentManager fm = targetFragment.getFragmentManager();
			String tag = "Services - " + clazz.getSimpleName();
			T fragment = (T) fm.findFragmentByTag(tag);
			if (fragment == null) {
				fragment = clazz.newInstance();
				fragment.setTargetFragment(targetFragment, 0);
				fragment.setServiceManagerClass(implementationClass,
						interfaceClass, targetFragment.getActivity());
				fm.beginTransaction().add(fragment, tag).commit();
				Log.d(TAG, "INIT - Added new fragment to activity");
			} else {
				fragment.setTargetFragment(targetFragment, 0);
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
			// If there is no target fragment this passes null, which just leaves the listener
			// cleared.
			setListener((CallbackInterface) getTargetFragment());
		} catch (ClassCastException e) {
			Log.e(TAG, "ERROR: Fragment has to implement "
					+ mListener.getClass().getName());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			setListener((CallbackInterface) getTargetFragment());
		} catch (ClassCastException e) {
			Log.e(TAG, "ERROR: Fragment has to implement "
					+ mListener.getClass().getName());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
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
