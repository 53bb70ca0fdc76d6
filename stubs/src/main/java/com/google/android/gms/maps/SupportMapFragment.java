// Plain stand-in for Google Play services maps (com.google.android.gms.maps; Central serves only
// later AARs without getMap()): own code, only the members sk.net.zallenex calls. No map is drawn.
package com.google.android.gms.maps;

import android.support.v4.app.Fragment;

/** A fragment that shows nothing; getMap() hands out its one GoogleMap. */
public class SupportMapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	public final GoogleMap getMap() {
		return map;
	}
}
