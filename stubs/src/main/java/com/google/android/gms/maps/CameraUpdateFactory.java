// Plain stand-in for Google Play services maps (com.google.android.gms.maps; Central serves only
// later AARs without getMap()): own code, only the members sk.net.zallenex calls. No map is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {

	private CameraUpdateFactory() {
	}

	public static CameraUpdate newCameraPosition(CameraPosition position) {
		return new CameraUpdate(position);
	}
}
