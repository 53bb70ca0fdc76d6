/*
 * Base for service managers that get their Context through initWithContext after construction,
 * which ServiceManagerFactory does. TAG is static and is overwritten by each constructor.
 */
package sk.net.nortatec.services.management;

import android.content.Context;

public abstract class ServiceManager {

	public static String TAG;

	public ServiceManager() {
		TAG = "Services - " + getClass().getSimpleName();
	}

	private Context mContext;

	public void initWithContext(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}
}
