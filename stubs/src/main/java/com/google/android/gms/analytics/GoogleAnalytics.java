// Plain stand-in for Google Analytics (com.google.android.gms.analytics; Central serves it only as
// AARs): own code, only the members the app calls. Nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/** configResId: the tracker's XML configuration, which the stand-in does not read. */
	public Tracker newTracker(int configResId) {
		return new Tracker();
	}
}
