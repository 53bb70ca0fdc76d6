// Plain stand-in for the AppsFlyer SDK's static API (com.appsflyer.AppsFlyerLib; Central has only
// later AARs with another API): own code, only the members the app calls. No install attribution
// or event is sent.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {

	public static void setAppsFlyerKey(String key) {
	}

	public static void sendTracking(Context context) {
	}

	public static void sendTrackingWithEvent(Context context, String eventName, String eventValue) {
	}
}
