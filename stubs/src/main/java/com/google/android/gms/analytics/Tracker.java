// Plain stand-in for Google Analytics (com.google.android.gms.analytics; Central serves it only as
// AARs): own code, only the members the app calls. Nothing is sent anywhere.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

	public void setScreenName(String screenName) {
	}

	public void send(Map<String, String> hit) {
	}
}
