package sk.net.valvolia.management;

import android.content.Context;

/**
 * This is base class for all Service Managers which is used by creating Sync service classes.
 * 
 */
public abstract class ServiceManager {
	
	/**
	 * Static, so each new manager overwrites it with its own class name.
	 */
	public static String TAG;
	
	private Context mContext;
	
	public ServiceManager() {
		TAG = "Services - " + getClass().getSimpleName();
	}
	
	/**
	 * This method is used by ServiceManagerFactory to register already created Service Manager
	 * with context.
	 */
	public void initWithContext(Context context) {
		// The context stays null until this is called. ServiceManagerFactory calls it right after
		// creating the instance.
		this.mContext = context; 
	}
	
	/**
	 * Getter for context
	 * @return the context this manager was initialized with
	 */
	public Context getContext() {
		return mContext;
	}

}
