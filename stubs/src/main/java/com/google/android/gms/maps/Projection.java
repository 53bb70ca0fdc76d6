// Plain stand-in for Google Play services maps (com.google.android.gms.maps; Central serves only
// later AARs without getMap()): own code, only the members sk.net.zallenex calls. No map is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

public class Projection {

	private final VisibleRegion visibleRegion;

	Projection(VisibleRegion visibleRegion) {
		this.visibleRegion = visibleRegion;
	}

	public VisibleRegion getVisibleRegion() {
		return visibleRegion;
	}
}
