package sk.net.nortatec.services;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import sk.net.nortatec.services.management.ServiceManager;

/**
 * This class handles proxy service invocation via UI thread. It maintains persistent async calling interface to activity while the task is being done.
 * @param <CallbackInterface> Interface you want to be implemented in FragmentActivity which called the init method
 */
public abstract class ActivityTargetAsyncServiceFragment<CallbackInterface> extends BaseAsyncServiceFragment<CallbackInterface> {

    /**
     * TAG is static and shared with the base class and every subclass, so each construction
     * overwrites it with this class's simple name. initToActivity looks fragments up by a tag
     * built from the requested fragment class instead.
     */
    public ActivityTargetAsyncServiceFragment() {
        TAG = "Services - " + getClass().getSimpleName();
    }

    /**
     * Use this method in onCreate from activity which wants to use async service
     * 
     * @param mCurrentActivity Current activity. This is Activity which has to implement CallbackInterface
     * @param serviceFragmentClass Service Fragment class which will be used
     * @param serviceManagerClass Service manager class
     * @param serviceInterfaceClass Service interface which the returned proxy implements
     * @return proxy instance of the service interface, or null if the fragment could not be created
     */
    public static <T extends ActivityTargetAsyncServiceFragment<?>, ServiceInterface> ServiceInterface
    initToActivity(FragmentActivity mCurrentActivity, Class<T> serviceFragmentClass, Class<? extends ServiceManager> serviceManagerClass,
            Class<ServiceInterface> serviceInterfaceClass) {
        T retainedFragment = null;
        try {
            FragmentManager fm = mCurrentActivity.getSupportFragmentManager();
            String fragmentTag = "Services - " + serviceFragmentClass.getSimpleName();

            // try to find fragment to keep state
            retainedFragment = (T) fm.findFragmentByTag(fragmentTag);
            // A fragment that is found keeps its own service manager and proxy, and the class
            // arguments passed here are ignored. Retained instances survive configuration changes
            // because the base onCreate calls setRetainInstance.
            if (retainedFragment == null) {
                // if null - create and add fragment
                retainedFragment = serviceFragmentClass.newInstance();
                // This must run before getProxyInstance, because the proxy's class loader is taken
                // from serviceManager.
                retainedFragment.setServiceManagerClass(serviceManagerClass, serviceInterfaceClass, mCurrentActivity);
                // commit() is asynchronous, so the proxy is returned before onAttach. Results that
                // arrive before a listener is registered are kept and delivered by setListener.
                fm.beginTransaction().add(retainedFragment, fragmentTag).commit();
                Log.d(TAG, "INIT - Added new fragment to activity");
            } else {
                Log.d(TAG, "INIT - Reusing already added fragment to activity");
            }

            // at the end - return the proxy instance
            return (ServiceInterface) retainedFragment.getProxyInstance();
        } catch (Exception e) {
            // Any exception, including a failed newInstance, makes this method return null.
            Log.e(TAG, "ERROR: Creating service fragment " + serviceFragmentClass.getName());
            e.printStackTrace();
            return null;
        }
    }
    
    ////// ACTIVITY LIFECYCLE
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // register callback
        try {
            // setListener also delivers results that were buffered while no listener was
            // registered.
            setListener((CallbackInterface) activity);
        }catch(ClassCastException e){
            Log.e(TAG, "ERROR: FragmentActivity has to implement " + mListener.getClass().getName());
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // register callback if previously failed in onAttach
        try {
            // This registers again on every resume, because onPause clears the listener.
            setListener((CallbackInterface) getActivity());
        }catch(ClassCastException e){
            Log.e(TAG, "ERROR: FragmentActivity has to implement " + mListener.getClass().getName());
        }
    }
    
    @Override
    public void onPause() {
        // Clearing the listener makes results that arrive while paused get buffered until the next
        // onResume.
        super.onPause();
        // unregister callback
        setListener(null);
        Log.d(TAG,"UN-Registered activity listener");
    }
    
    @Override
    public void onDetach() {
        // The fragment outlives the activity, so it must not keep a reference to it after detach.
        super.onDetach();

        // unregister callback
        setListener(null);
        Log.d(TAG,"UN-Registered activity listener");
    }
}
