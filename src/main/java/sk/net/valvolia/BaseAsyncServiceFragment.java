/*
 * A retained headless fragment that serves as a dynamic proxy for a service interface. Each proxy
 * call to a method declared by that interface is posted to a private worker thread and run on the
 * service manager. Its OutputObject result is then posted back to the thread that built the
 * fragment. The caller gets at once a placeholder OutputObject holding only the request id, which
 * the later result carries too. Results go to processResult while a listener is set and are
 * buffered otherwise, then replayed when setListener supplies one. setServiceManagerClass must run
 * before getProxyInstance or invoke.
 */
package sk.net.valvolia;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.net.valvolia.management.OutputObject;
import sk.net.valvolia.management.ServiceManager;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class BaseAsyncServiceFragment<CallbackInterface> extends
		Fragment implements InvocationHandler {
	public static String TAG;

	protected ServiceManager serviceManager;

	protected CallbackInterface mListener;
	private List<Object> oldData;
	/**
	 * Static, so ids count across every instance in the process, starting at 1.
	 */
	private static int request_id = 1;
	private Object proxyInstance;

	/**
	 * Bound to the constructing thread's looper, where results are delivered and the listener is
	 * called.
	 */
	protected Handler uiThreadHandler;
	protected HandlerThread runnerThread;
	protected Handler runnerThreadHandler;

	protected Class<?> serviceInterfaceClass;

	public BaseAsyncServiceFragment() {
		uiThreadHandler = new Handler();
		runnerThread = new HandlerThread(BaseAsyncServiceFragment.class
				.getSimpleName());
		runnerThread.start();
		runnerThreadHandler = new Handler(runnerThread.getLooper());
	}

	/**
	 * Created once and cached; the proxy implements only serviceInterfaceClass and routes every
	 * call to invoke.
	 */
	public Object getProxyInstance() {
		if (proxyInstance == null) {
			proxyInstance = Proxy.newProxyInstance(serviceManager.getClass()
					.getClassLoader(),
					new Class[] { serviceInterfaceClass },
					this);
		}
		return proxyInstance;
	}

	public void setServiceManagerClass(
			Class<? extends ServiceManager> implementationClass,
			Class<?> interfaceClass, Activity activity)
			throws java.lang.InstantiationException, IllegalAccessException {
		// Replaces any earlier manager and initialises it with the application context, not the
		// activity.
		serviceManager = implementationClass.newInstance();
		serviceInterfaceClass = interfaceClass;
		serviceManager.initWithContext(activity.getApplicationContext());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	protected void setListener(CallbackInterface listener) {
		mListener = listener;
		Log.d(TAG, "Registered activity listener " + mListener);
		// Buffered results are stored newest first, so the reversal replays them oldest first,
		// then they are dropped.
		if (listener != null && oldData != null && !oldData.isEmpty()) {
			Collections.reverse(oldData);
			for (Object b : oldData) {
				processResult(mListener, (OutputObject)b);
			}
			oldData.clear();
		}
	}

	public abstract void processResult(CallbackInterface listener,
			OutputObject output);

	/**
	 * Runs on the UI thread via uiThreadHandler. Inserting at index 0 keeps buffered results
	 * newest first for the reversal in setListener.
	 */
	public void onReceiveResult(final OutputObject result) {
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

	@Override
	public Object invoke(Object proxy, final Method method, final Object[] args)
			throws Throwable {
		Object response = null;
		try {
			// Methods not declared directly by the interface, such as inherited ones or Object
			// methods like toString, throw here and fall through to the synchronous call below.
			serviceInterfaceClass.getDeclaredMethod(
					method.getName(), method.getParameterTypes()); // just check
																	// if the
																	// method
																	// exists
			final int request_id = BaseAsyncServiceFragment.request_id;
			BaseAsyncServiceFragment.request_id = request_id + 1;

			Log.d(TAG, "Running method: " + method.getName()
					+ " on threadhandler: " + runnerThreadHandler);
			runnerThreadHandler.post(new Runnable() {
				@Override
				public void run() {
					try {
						// The service method must return an OutputObject. A null, any other type,
						// or a thrown exception ends in the catch below, which posts a fault
						// result with the same id.
						final OutputObject result = (OutputObject) method
								.invoke(serviceManager, args);
						result.request_id = request_id;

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
			// The caller gets this placeholder straight away, so the proxied method's declared
			// return type must accept an OutputObject.
			OutputObject result = new OutputObject();
			result.request_id = request_id;
			response = result;

		} catch (NoSuchMethodException e) {
			// just let the method run synchronously if a method is not found
			// declared in the async interface
			response = method.invoke(serviceManager, args);
		}
		return response;
	}

	@Override
	public void onDestroy() {
		// Quitting through a posted task lets work already queued on the worker run before the
		// looper stops.
		if (runnerThreadHandler != null) {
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

}
