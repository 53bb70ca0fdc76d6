// Plain stand-in for Google Play services maps (com.google.android.gms.maps; Central serves only
// later AARs without getMap()): own code, only the members sk.net.zallenex calls. No map is drawn.
package com.google.android.gms.maps.model;

public final class VisibleRegion {

	public final LatLng farLeft;
	public final LatLng nearRight;

	public VisibleRegion(LatLng farLeft, LatLng nearRight) {
		this.farLeft = farLeft;
		this.nearRight = nearRight;
	}
}
