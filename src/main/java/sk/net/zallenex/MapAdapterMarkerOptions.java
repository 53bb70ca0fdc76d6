/*
 * Pairs one marker's options with an optional payload, which MapAdapterFragment links to the
 * created marker for info windows and clicks.
 */
package sk.net.zallenex;

import com.google.android.gms.maps.model.MarkerOptions;

public final class MapAdapterMarkerOptions {

	private MarkerOptions markerOptions;
	private Object payload;

	public void setMarkerOptions(MarkerOptions markerOptions) {
		this.markerOptions = markerOptions;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
	}

	public MarkerOptions getMarkerOptions() {
		return markerOptions;
	}

	public Object getPayload() {
		return payload;
	}
}
