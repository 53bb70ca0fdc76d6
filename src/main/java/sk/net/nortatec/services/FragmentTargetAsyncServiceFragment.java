/*
 * Keeps one headless service fragment per fragment class in the target fragment's FragmentManager
 * and wires the target fragment in as its callback listener. initToActivity looks the fragment up
 * by a tag built from the class name, or creates, configures and adds it, then returns its proxy
 * cast to the service interface. The target fragment is set as listener on attach and resume and
 * cleared on pause and detach, so callbacks only reach it while it is active.
 */
package sk.net.nortatec.services;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import sk.net.nortatec.services.management.ServiceManager;

public abstract class FragmentTargetAsyncServiceFragment<CallbackInterface> extends BaseAsyncServiceFragment<CallbackInterface> {

	public FragmentTargetAsyncServiceFragment() {
		super();
		TAG = "Services - " + FragmentTargetAsyncServiceFragment.class.getSimpleName();

	}

	/**
	 * Finds or creates the service fragment kept under its class's tag in the target's FragmentManager,
	 * points it at targetFragment and returns its proxy. Returns null if anything throws.
	 */
	public static <T extends FragmentTargetAsyncServiceFragment<?>, ServiceInterface> ServiceInterface initToActivity(Fragment targetFragment, Class<T> fragmentClass, Class<? extends ServiceManager> serviceInMangerClass,
			Class<ServiceInterface> servideInterfaceClass) {
		try {
			FragmentManager fm = targetFragment.getFragmentManager();
			// The tag depends only on fragmentClass, so a second call with the same class finds
			// the instance added earlier instead of adding a duplicate.
			String tag = "Services - " + fragmentClass.getSimpleName();

			FragmentTargetAsyncServiceFragment<?> asyncServiceFragment = (FragmentTargetAsyncServiceFragment<?>) fm.findFragmentByTag(tag);

			if (asyncServiceFragment == null) {

				// Needs a public no-argument constructor; if instantiation fails, the exception is
				// caught below and null is returned.
				asyncServiceFragment = fragmentClass.newInstance();
				asyncServiceFragment.setTargetFragment(targetFragment, 0);
				// The service manager is configured only when the fragment is new; a reused
				// fragment keeps the one it already has.
				asyncServiceFragment.setServiceManagerClass(serviceInMangerClass, servideInterfaceClass, targetFragment.getActivity());

				// commit() schedules the transaction rather than running it at once, so a lookup
				// by this tag straight afterwards may not find the fragment yet.
				fm.beginTransaction().add(asyncServiceFragment, tag).commit();

				Log.d(TAG, "INIT - Added new fragment to activity");
			} else {
				// A reused fragment is re-pointed at the current targetFragment, so results go to
				// this caller rather than to the fragment that added it.
				asyncServiceFragment.setTargetFragment(targetFragment, 0);
				Log.d(TAG, "INIT - Reusing already added fragment to activity");
			}
			ServiceInterface proxy = (ServiceInterface) asyncServiceFragment.getProxyInstance();
			return proxy;
		} catch (Exception eb) {
			Exception e = eb;
			Log.e(TAG, "ERROR: Creating service fragment " + fragmentClass.getName());

			while (e != null) {
				e.printStackTrace();
				try {

					return null;
				} catch (Exception oe) {
					e = oe;
				}
			}
		}

		return null;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
			// The target fragment becomes the listener both here and in onResume, so it is set
			// again after every pause.
			setListener((CallbackInterface) getTargetFragment());
		} catch (ClassCastException e) {
			Log.e(TAG, "ERROR: Fragment has to implement " + mListener.getClass().getName());
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		try {
			setListener((CallbackInterface) getTargetFragment());
		} catch (ClassCastException e) {
			Log.e(TAG, "ERROR: Fragment has to implement " + mListener.getClass().getName());
		}
		
	}
	@Override
	public void onPause() {
		super.onPause();
		// Cleared on pause as well as on detach, so no callback reaches a fragment that is not in
		// the foreground.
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
