/*
 * Creates a service manager reflectively and gives it a Context.
 */
package sk.net.nortatec.services.management;

import android.content.Context;
import android.util.Log;

public class ServiceManagerFactory {
    private static final String TAG = ServiceManagerFactory.class.getSimpleName();
    
	public static <T> T createServiceManager(Context context, Class<? extends T> c) {
		T manager;
		try {
			// Requires an accessible no-argument constructor; InstantiationException and
			// IllegalAccessException are logged and turned into a null return.
			manager = c.newInstance();
			// The type check runs only after construction, and the IllegalArgumentException it
			// throws is not caught here, so it reaches the caller.
			if (!(manager instanceof ServiceManager)) {
				throw new IllegalArgumentException("Class c have to extends ServiceManager class");
			}
			((ServiceManager) manager).initWithContext(context);
			return manager;
		} catch (InstantiationException e) {
			Log.e(TAG, e.getMessage());
		} catch (IllegalAccessException e) {
		    Log.e(TAG, e.getMessage());
		}
		return null;
	}
}
