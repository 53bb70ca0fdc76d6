package sk.net.nortatec.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.net.nortatec.services.management.OutputObject;
import sk.net.nortatec.services.management.ServiceManager;

public abstract class BaseAsyncServiceFragment<CallbackInterface> extends Fragment implements InvocationHandler {
    /**
     * Not assigned here; subclass constructors set it.
     */
    public static String TAG;

    /**
     * Private to this class, so it counts independently of AsyncServiceFragment. Ids start at 1
     * and are unique per process.
     */
    private static int request_id = 1;
    protected HandlerThread runnerThread;
    protected Handler runnerThreadHandler;
    protected Handler uiThreadHandler;

    private List<Object> oldData;

    private Object proxyInstance;
    protected CallbackInterface mListener;
    protected ServiceManager serviceManager;
    protected Class<?> serviceInterfaceClass;

    /**
     * The handler binds to the constructing thread's looper, so results are handled on that
     * thread.
     */
    public BaseAsyncServiceFragment() {
        uiThreadHandler = new Handler();

        // Every subclass's worker thread carries this base class name.
        runnerThread = new HandlerThread(BaseAsyncServiceFragment.class.getSimpleName());
        runnerThread.start();

        runnerThreadHandler = new Handler(runnerThread.getLooper());
    }

    public Object getProxyInstance() {
        if (proxyInstance == null) {
            proxyInstance = Proxy.newProxyInstance(serviceManager.getClass().getClassLoader(), new Class[] { serviceInterfaceClass }, this);
        }

        return proxyInstance;
    }

    public void setServiceManagerClass(Class<? extends ServiceManager> serviceManagerClass, Class<?> serviceInterfaceClass, FragmentActivity currentActivity)
            throws java.lang.InstantiationException, IllegalAccessException {
        serviceManager = serviceManagerClass.newInstance();

        this.serviceInterfaceClass = serviceInterfaceClass;

        serviceManager.initWithContext(currentActivity.getApplicationContext());
    }

    // /// LIFECYCLE ////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // retain state
        setRetainInstance(true);

    }

    /**
     * Registers the listener and delivers results kept while no listener was registered.
     *
     * @param listener listener to register, or null to unregister
     */
    protected void setListener(CallbackInterface listener) {
        mListener = listener;
        Log.d(TAG, "Registered activity listener " + mListener);

        // deliver old data
        if (listener != null && oldData != null && !oldData.isEmpty()) {
            // reverse correct order of delivering old data
            Collections.reverse(oldData);

            // Entries are stored newest first and reversed above, so results are delivered oldest first.
            for (Object data : oldData) {
                processResult(mListener, (OutputObject) data);
            }

            // delete old data from list
            oldData.clear();
        }
    }

    /**
     * This should be called by the interfaces
     */
    public void onReceiveResult(OutputObject result) {
        if (mListener != null) {
            processResult(mListener, result);
        } else {
            Log.d(TAG, "Received result and no listener present - keeping data");
            if (oldData == null) {
                oldData = new ArrayList<Object>();
            }
            oldData.add(0, result);
        }
    }

    /**
     * This method returns dummy instance and runs a method with reflection
     *
     * <p>
     * For methods declared in the service interface it returns {@link OutputObject} which has field
     * {@link OutputObject#request_id} that can be used to listen to reply from this call.
     *
     */
    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        // is this method from interface ?
        try {
            // Only methods declared directly on serviceInterfaceClass run asynchronously. Object
            // methods and inherited interface methods run synchronously in the catch below.
            serviceInterfaceClass.getDeclaredMethod(method.getName(), method.getParameterTypes());
            // request ID whihc weill be passed to backgroudn task and
            // then
            // results to UI
            final int request_id = BaseAsyncServiceFragment.request_id++;

            Log.d(TAG, "Running method: " + method.getName() + " on threadhandler: " + runnerThreadHandler);

            // run this task on other thread
            runnerThreadHandler.post(new Runnable() {

                @Override
                public void run() {
                    // A null or non-OutputObject return, or any exception from the manager, is
                    // delivered as a fault result with this request_id.
                    try {
                        // run actual method
                        final OutputObject result = (OutputObject) method.invoke(serviceManager, args);
                        // pass the data to be processed in UI thread
                        result.request_id = request_id;

                        // The result is delivered on the constructing thread, so mListener and
                        // oldData are only touched there.
                        uiThreadHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                onReceiveResult(result);
                            }
                        });

                    } catch (Exception e) {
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

            // The caller gets this id at once and can match it against the id of the result passed
            // to processResult.
            OutputObject dummyReturn = new OutputObject();
            dummyReturn.request_id = request_id;

            return dummyReturn;

        } catch (NoSuchMethodException e) {
            // invoke normally - not from interface
            return method.invoke(serviceManager, args);
        }
    }

    @Override
    public void onDestroy() {
        if (runnerThreadHandler != null) {
            // Quit is queued behind pending tasks, so they finish before the thread stops.
            runnerThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    Looper.myLooper().quit();
                }
            });

            runnerThreadHandler = null;
            runnerThread = null;
        }

        super.onDestroy();
    }

    /**
     * Implement this method in your Fragment child by handling data with correct activity callback. Do not run any other backgroudn task here, because this method is run in UI thread
     *
     * @param callback
     *            Interface which your activity implemented
     * @param result
     *            Result from serviceManager method.
     */
    public abstract void processResult(CallbackInterface callback, OutputObject result);

}
