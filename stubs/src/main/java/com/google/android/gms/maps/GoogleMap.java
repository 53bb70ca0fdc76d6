// Plain stand-in for Google Play services maps (com.google.android.gms.maps; Central serves only
// later AARs without getMap()): own code, only the members sk.net.zallenex calls. No map is drawn.
package com.google.android.gms.maps;

import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

/** Keeps only the camera; with no renderer the visible region is the camera target. */
public class GoogleMap {

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface CancelableCallback {
	}

	private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);

	public void clear() {
	}

	public Marker addMarker(MarkerOptions options) {
		return new Marker();
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
	}

	public void animateCamera(CameraUpdate update) {
		animateCamera(update, 0, null);
	}

	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		camera = update.position;
	}

	/** No location source: null, as when the map has no fix. */
	public Location getMyLocation() {
		return null;
	}

	public Projection getProjection() {
		return new Projection(new VisibleRegion(camera.target, camera.target));
	}
}
