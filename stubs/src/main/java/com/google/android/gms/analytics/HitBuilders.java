// Plain stand-in for Google Analytics (com.google.android.gms.analytics; Central serves it only as
// AARs): own code, only the members the app calls. Nothing is sent anywhere.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

	public static class AppViewBuilder {

		public Map<String, String> build() {
			return new HashMap<String, String>();
		}
	}
}
