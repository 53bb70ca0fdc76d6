// Plain stand-in for Google Play services maps (com.google.android.gms.maps; Central serves only
// later AARs without getMap()): own code, only the members sk.net.zallenex calls. No map is drawn.
package com.google.android.gms.maps.model;

public final class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
