package sk.net.valvolia.management;

import android.content.Context;
import android.util.Log;

/**
 * Factory which is created for the purpose of calling Service Managers from whatever place of the Applicationn.
 * It is possible because service managers inherits ServiceManager class which makes register context for specific
 * manager
 *
 */
public class ServiceManagerFactory {
	
	private final static String TAG = ServiceManagerFactory.class.getSimpleName();	
	
	/**
	 * Method which creates woking Service Manager with its correct context.
	 * @param context Context
	 * @param c Type of output Service Manager
	 * @return instance of specific Service Manager or null if error occured
	 */
	public static <T> T createServiceManager(Context context, Class<? extends T> c) {		
		try {
			// Needs an accessible no-argument constructor. The constructor runs before the type
			// check, even for a class that is then rejected.
			T o = c.newInstance();
			if (!(o instanceof ServiceManager)) {
				// This exception is not caught here and reaches the caller. Instantiation
				// failures, by contrast, make the method return null.
				throw new IllegalArgumentException("Class c have to extends ServiceManager class");
			}
			((ServiceManager)o).initWithContext(context);
			return o;
		} catch (InstantiationException e) {
			Log.e(TAG, e.getMessage());
		} catch (IllegalAccessException e) {
			Log.e(TAG, e.getMessage());
		}		
		
		return null;
	}

}
