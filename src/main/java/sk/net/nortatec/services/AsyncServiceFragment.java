package sk.net.nortatec.services;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.net.nortatec.services.management.OutputObject;
import sk.net.nortatec.services.management.ServiceManager;

/**
 * This class handles proxy service invocation via UI thread. It maintains persistent async calling interface to activity while the task is being done.
 * @param <CallbackInterface> Interface you want to be implemented in FragmentActivity which called the init method
 */
@Deprecated
public abstract class AsyncServiceFragment<CallbackInterface> extends Fragment implements InvocationHandler {
    /**
     * Shared by all subclasses; each constructor overwrites it with its own class's simple name.
     */
    public static String TAG;
    
    /**
     * Static, so ids are unique across all instances in the process and count up from 1. It is
     * only incremented in invoke, on the caller's thread.
     */
    private static int request_id = 1;
    private HandlerThread runnerThread ;
    private Handler runnerThreadHandler ;
    private Handler uiThreadHandler ;
    
    private List<Object> oldData;
    
    private Object proxyInstance;
    private CallbackInterface activityListener;
    protected ServiceManager serviceManager;
    protected Class<?> serviceInterfaceClass;

    /**
     * Handler() binds to the looper of the constructing thread. onReceiveResult therefore runs on
     * that thread, which is the UI thread when created through initToActivity.
     */
    public AsyncServiceFragment() {
        TAG = "Services - " + getClass().getSimpleName();
        
        uiThreadHandler = new Handler();
        
        // Each instance gets its own worker thread, and tasks run one at a time in the order they
        // were posted.
        runnerThread = new HandlerThread(getClass().getSimpleName());
        runnerThread.start();
        
        runnerThreadHandler = new Handler(runnerThread.getLooper());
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
    public static <T extends AsyncServiceFragment<?>, ServiceInterface> ServiceInterface
    initToActivity(FragmentActivity mCurrentActivity, Class<T> serviceFragmentClass, Class<? extends ServiceManager> serviceManagerClass,
            Class<ServiceInterface> serviceInterfaceClass) {
        T retainedFragment = null;
        try {
            FragmentManager fm = mCurrentActivity.getSupportFragmentManager();
            String tag = "Services - " + serviceFragmentClass.getSimpleName();

            // try to find fragment to keep state
            retainedFragment = (T) fm.findFragmentByTag(tag);
            if (retainedFragment == null) {
                // if null - create and add fragment
                retainedFragment = serviceFragmentClass.newInstance();
                retainedFragment.setServiceManagerClass(serviceManagerClass, serviceInterfaceClass, mCurrentActivity);
                fm.beginTransaction().add(retainedFragment, tag).commit();
                Log.d(TAG, "INIT - Added new fragment to activity");
            } else {
                Log.d(TAG, "INIT - Reusing already added fragment to activity");
            }

            // at the end - return the proxy instance
            return (ServiceInterface) retainedFragment.getProxyInstance();
        } catch (Exception e) {
            Log.e(TAG, "ERROR: Creating service fragment " + serviceFragmentClass.getName());
            e.printStackTrace();
            return null;
        }
    }
    
    public Object getProxyInstance(){
        // The proxy is created once and needs serviceManager and serviceInterfaceClass to be set
        // first. It implements only serviceInterfaceClass, and every call on it goes to invoke.
        if (proxyInstance == null){
            proxyInstance = Proxy.newProxyInstance(serviceManager.getClass().getClassLoader(), new Class[]{serviceInterfaceClass}, this);
        }
        
        return proxyInstance;
    }

    
    public void setServiceManagerClass(Class<? extends ServiceManager> serviceManagerClass, Class<?> serviceInterfaceClass, FragmentActivity currentActivity)
            throws java.lang.InstantiationException, IllegalAccessException {
        // The manager class needs an accessible no-argument constructor.
        serviceManager = serviceManagerClass.newInstance();
        
        this.serviceInterfaceClass = serviceInterfaceClass;
        
        // The application context is used so the manager never holds the activity that this
        // retained fragment outlives.
        serviceManager.initWithContext(currentActivity.getApplicationContext());
    }
    
    ///// LIFECYCLE ////////
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retaining keeps the worker thread, the proxy and buffered results across activity
        // recreation.
        super.onCreate(savedInstanceState);
        
        // retain state
        setRetainInstance(true);
        
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // register callback
        try {
            setListener((CallbackInterface) activity);
        }catch(ClassCastException e){
            Log.e(TAG, "ERROR: FragmentActivity has to implement " + activityListener.getClass().getName());
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // register callback if previously failed in onAttach
        try {
            setListener((CallbackInterface) getActivity());
        }catch(ClassCastException e){
            Log.e(TAG, "ERROR: FragmentActivity has to implement " + activityListener.getClass().getName());
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // unregister callback
        activityListener = null;
        Log.d(TAG,"UN-Registered activity listener");
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // unregister callback
        activityListener = null;
        Log.d(TAG,"UN-Registered activity listener");
    }
    
    
    
    
    
    /////////////// PART FOR HANDLING DATA AND ACITVITY CALLBACK
    
    

    
    private void setListener(CallbackInterface listener){
        activityListener = listener;
        Log.d(TAG,"Registered activity listener " + activityListener);
        
        // deliver old data
        if (oldData != null && !oldData.isEmpty()){
            // reverse correct order of delivering old data
            Collections.reverse(oldData);
            
            // The list is kept newest first and reversed above, so buffered results are
            // delivered in arrival order.
            for(Object data : oldData){
                processResult(activityListener, (OutputObject)data);
            }
            
            // delete old data from list
            oldData.clear();
        }
    }
    
    /**
     * This should be called by the interfaces
     */
    public void onReceiveResult(OutputObject result){
        // This is reached on the UI thread through uiThreadHandler, so oldData is only touched
        // from that thread.
        if (activityListener != null){
            processResult(activityListener, result);
        }
        else {
            Log.d(TAG, "Received result and no listener present - keeping data");
            if (oldData == null){
                oldData = new ArrayList<Object>();
            }
            oldData.add(0, result);
        }
    }
    
    /**
     * This method returns dummy instance and runs a method with reflection
     */
    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        // is this method from interface ?
        try {
            // getDeclaredMethod finds only methods declared directly on serviceInterfaceClass.
            // Object methods such as toString and inherited interface methods throw
            // NoSuchMethodException and run synchronously below.
            serviceInterfaceClass.getDeclaredMethod(method.getName(), method.getParameterTypes());
            // request ID whihc weill be passed to backgroudn task and then results to UI
            final int request_id = AsyncServiceFragment.request_id ++;
            
            Log.d(TAG,"Running method: " + method.getName() + " on threadhandler: "+runnerThreadHandler);
            
            // run this task on other thread
            runnerThreadHandler.post(new Runnable() {
                
                @Override
                public void run() {
                    // The manager method runs on the worker thread and must return an
                    // OutputObject. Any exception, including a null result, is delivered as a
                    // fault result with this request_id.
                    try {
                        // run actual method
                        final OutputObject result = (OutputObject) method.invoke(serviceManager, args); 
                        // pass the data to be processed in UI thread
                        result.request_id = request_id;
                
                        // The result is handed back to the thread that constructed the fragment.
                        uiThreadHandler.post(new Runnable() {
                            
                            @Override
                            public void run() {
                                onReceiveResult(result);
                            }
                        });
                        
                    }catch (Exception e){
                        Log.e(TAG, "ERROR: Running method " + method.getName(), e);
                        final OutputObject fault = new OutputObject();
                        fault.setFault(true);
                        fault.setFaultCode(OutputObject.ERR_LOCAL_PARSE);
                        fault.setFaultMessage(OutputObject.FAULT_MESSAGES_MESSAGES.get(OutputObject.ERR_LOCAL_PARSE));
                        fault.request_id = request_id;
                        uiThreadHandler.post(new Runnable() {
                            
                            @Override
                            public void run() {
                                onReceiveResult(fault);
                            }
                        });
                    }
                    
                }
            });
            // The caller gets this immediately, and the real result arrives later in processResult
            // with the same request_id. Interface methods must declare a return type OutputObject
            // can be assigned to, otherwise the proxy throws ClassCastException.
            OutputObject dummyReturn =  new OutputObject();
            dummyReturn.request_id = request_id;
            return dummyReturn;
        }
        catch (NoSuchMethodException e) {
            // invoke normally - not from interface
            return method.invoke(serviceManager, args);
        }
        
    }    
    
    

    @Override
    public void onDestroy() {
        // Posting quit instead of calling it lets tasks already queued finish first. Their results
        // still reach onReceiveResult and are buffered if no listener is set.
        if (runnerThreadHandler != null){
            runnerThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    // This runs on the worker thread, so myLooper() is that thread's looper.
                    Looper.myLooper().quit();
                }
            });
            
            runnerThreadHandler = null;
            runnerThread = null;
        }
        
        super.onDestroy();
    }

    /**
     * Implement this method in your Fragment child by handling data with correct activity callback.
     * Do not run any other backgroudn task here, because this method is run in UI thread
     * 
     * @param activityListener Interface which your activity implemented
     * @param result Result from serviceManager method. 
     */
    public abstract void processResult(CallbackInterface activityListener, OutputObject result); 
    
}
