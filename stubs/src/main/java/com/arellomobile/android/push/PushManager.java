// Plain stand-in for the Pushwoosh SDK (com.arellomobile.android.push; Central serves it only as
// AARs): own code, only the members the app calls. No push service is contacted.
package com.arellomobile.android.push;

import android.content.Context;

public class PushManager {

	private static PushManager instance;

	public static synchronized PushManager getInstance(Context context) {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	public void onStartup(Context context) {
	}

	public void registerForPushNotifications() {
	}
}
