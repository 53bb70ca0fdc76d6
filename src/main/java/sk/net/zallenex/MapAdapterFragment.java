/*
 * Shows a MapAdapter's items as markers on a Google map and sends info-window drawing and clicks
 * back to the adapter and the subclass. populateMargers adds one marker per item and records a
 * marker-to-payload map, which getInfoWindow and onInfoWindowClick read. The map is cleared and
 * rebuilt when the activity is created, when an adapter is set, and whenever the data observer
 * fires. The observer is registered only while the fragment is resumed. Camera moves pass a
 * distance threshold before onMarkerRefresh tells the subclass which region to load.
 * zoomOnCurrentLocation polls once a second on the handler until a precise own location appears.
 */
package sk.net.zallenex;

import android.database.DataSetObserver;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.HashMap;
import java.util.Map;

public abstract class MapAdapterFragment<T extends MapAdapter> extends
		SupportMapFragment implements GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener,
		GoogleMap.OnCameraChangeListener {

	/**
	 * Fraction of the visible diagonal that a camera move must exceed before onMarkerRefresh
	 * fires; a 10 km diagonal gives a 3 km threshold.
	 */
	private static final double DISTANCE_COEFFICIENT = 0.3;

	private static final String TAG = null;

	/**
	 * Rebuilds all markers on any change or invalidation rather than updating them in place, so
	 * the old Marker keys are dropped from mMapMarker before new ones are added.
	 */
	class AdapterDataSetObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			getMap().clear();
			mMapMarker.clear();
			populateMargers();
		}

		@Override
		public void onInvalidated() {
			getMap().clear();
			mMapMarker.clear();
			populateMargers();
		}
	}

	private T mAdapter = null;
	private AdapterDataSetObserver mDataObserver;
	/**
	 * Keys are the Marker objects returned by addMarker; items with a null payload get no entry,
	 * so lookups for their markers return null.
	 */
	private Map<Marker, Object> mMapMarker = new HashMap<Marker, Object>();

	private Handler handler = new Handler();
	/**
	 * Pending location poll, kept through a pause so onResume can post it again; null once a
	 * location is found or the user taps the map.
	 */
	private Runnable mLocationPoller = null;

	/**
	 * Camera state at the last refresh, compared in onCameraChange; all three are null until the
	 * first camera change.
	 */
	private LatLng lastTarget = null;
	private LatLng lastTopLeft = null;
	private LatLng lastBottomRight = null;

	@Override
	public void onPause() {
		super.onPause();
		// Stops polling while paused but keeps mLocationPoller, so onResume restarts it.
		handler.removeCallbacks(mLocationPoller);
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
			mDataObserver = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mLocationPoller != null) {
			// Restarts a poll that was paused, or one that was started while the fragment was not
			// resumed.
			handler.postDelayed(mLocationPoller, 1000L);
		}
		if (mAdapter != null) {
			mDataObserver = new AdapterDataSetObserver();
			mAdapter.registerDataSetObserver(mDataObserver);
		}
	}

	public T getAdapter() {
		return mAdapter;
	}

	public void setAdapter(T adapter) {
		// Detaches from the previous adapter first so its data changes no longer rebuild this map.
		if (mAdapter != null && mDataObserver != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
			mDataObserver = null;
		}
		mAdapter = adapter;
		getMap().clear();
		getMap().setInfoWindowAdapter(this);
		// Registers only while resumed, so registration stays paired with onPause; otherwise
		// onResume registers it. A null adapter while resumed throws here.
		if (isResumed()) {
			mDataObserver = new AdapterDataSetObserver();
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		mMapMarker.clear();
		populateMargers();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Once the map exists, installs this fragment as info-window adapter and listener, then
		// draws markers for the current adapter, if any.
		getMap().clear();
		getMap().setInfoWindowAdapter(this);
		getMap().setOnInfoWindowClickListener(this);
		getMap().setOnCameraChangeListener(this);

		mMapMarker.clear();
		populateMargers();
	}

	/**
	 * Adds one marker per adapter position, in order. Callers clear the map and mMapMarker first,
	 * or the markers would be added twice.
	 */
	private void populateMargers() {
		if (mAdapter != null) {
			for (int i = 0; i < mAdapter.getCount(); i++) {
				MapAdapterMarkerOptions mo = mAdapter.getItem(i);
				Marker m = getMap().addMarker(mo.getMarkerOptions());
				if (mo.getPayload() != null) {
					mMapMarker.put(m, mo.getPayload());
				}
			}
		}
	}

	@Override
	public View getInfoContents(Marker marker) {
		// Not used while getInfoWindow returns a view; when the adapter is null both return null
		// and the map shows its default window.
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// The adapter's view replaces the whole window frame; it receives the marker's payload, or
		// null if it has none.
		return mAdapter != null ? mAdapter.getView(marker,
				mMapMarker.get(marker)) : null;
	}

	@Override
	public final void onInfoWindowClick(Marker marker) {
		onInfoWindowClick(marker, mMapMarker.get(marker));
	}

	public abstract void onInfoWindowClick(final Marker marker,
			final Object payload);
	
	/**
	 * Receives the visible corners (far-left as top-left, near-right as bottom-right), the camera
	 * target and the zoom.
	 */
	public abstract void onMarkerRefresh(LatLng topLeft, LatLng bottomRight, LatLng geoCenter, float zoom);

	/**
	 * Animates to defaultPosition at once. It then checks getMyLocation every second until the fix
	 * accuracy, in metres, falls below locationAccuracy, and animates there at the same zoom. A
	 * map tap cancels the poll, and a new call replaces any pending one.
	 */
	public void zoomOnCurrentLocation(final float locationAccuracy,
			final float cameraZoomLevel, final LatLng defaultPosition) {

		Log.d(TAG, "zoom to default location " + defaultPosition);

		CameraPosition cp = CameraPosition.fromLatLngZoom(defaultPosition,
				cameraZoomLevel);
		CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
		getMap().animateCamera(cu, 100, null);

		// poll for an accurate own location until found or the user clicks the map
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				if (getMap() != null) {
					Location location = getMap().getMyLocation();
					if (location != null
							&& location.getAccuracy() < locationAccuracy) {
						Log.d(TAG, "zoom to current location " + location);
						CameraPosition cp = CameraPosition.fromLatLngZoom(
								new LatLng(location.getLatitude(), location
										.getLongitude()), cameraZoomLevel);
						CameraUpdate cu = CameraUpdateFactory
								.newCameraPosition(cp);
						getMap().animateCamera(cu);
						// The poll is finished, so the tap-to-cancel listener is removed.
						getMap().setOnMapClickListener(null);
						mLocationPoller = null;
						return;
					}
				}
				// No map, no fix, or a fix too coarse: try again in a second.
				handler.postDelayed(this, 1000L);
			}
		};

		GoogleMap.OnMapClickListener clickListener = new GoogleMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng point) {
				Log.d(TAG, "on map click");
				handler.removeCallbacks(runnable);
				mLocationPoller = null;
				getMap().setOnMapClickListener(null);
			}
		};

		getMap().setOnMapClickListener(clickListener);
		// Cancels an earlier poll so only one runs at a time.
		handler.removeCallbacks(mLocationPoller);
		mLocationPoller = runnable;
		// Posted only when resumed; otherwise onResume posts it.
		if (isResumed()) {
			handler.postDelayed(runnable, 1000L);
		}
	}

	/**
	 * Moves the camera and reports the region to onMarkerRefresh directly, without
	 * onCameraChange's threshold. Clearing the click listener means a pending location poll can no
	 * longer be cancelled by a tap.
	 */
	public void zoomToPosition(float cameraZoomLevel, final Location location) {
		Log.d(TAG, "zoom to current location " + location);
		CameraPosition cp = CameraPosition.fromLatLngZoom(
				new LatLng(location.getLatitude(), location
						.getLongitude()), cameraZoomLevel);
		CameraUpdate cu = CameraUpdateFactory
				.newCameraPosition(cp);
		getMap().animateCamera(cu);
		getMap().setOnMapClickListener(null);
		VisibleRegion vr = getMap().getProjection().getVisibleRegion();
		onMarkerRefresh(vr.farLeft, vr.nearRight, cp.target, cp.zoom);
	}

    /**
     * Same as the Location overload, but takes latitude and longitude in degrees.
     */
    public void zoomToPosition(float cameraZoomLevel, double lat, double lon) {
        Log.d(TAG, "zoom to current location " + lat +" " + lon);
        CameraPosition cp = CameraPosition.fromLatLngZoom(
                new LatLng(lat, lon), cameraZoomLevel);
        CameraUpdate cu = CameraUpdateFactory
                .newCameraPosition(cp);
        getMap().animateCamera(cu);
        getMap().setOnMapClickListener(null);
        VisibleRegion vr = getMap().getProjection().getVisibleRegion();
        onMarkerRefresh(vr.farLeft, vr.nearRight, cp.target, cp.zoom);
    }
	
	@Override
	public void onCameraChange(CameraPosition position) {
		if (getMap() != null) {
			Log.d(TAG, "Camera change " +position);
			VisibleRegion vr = getMap().getProjection().getVisibleRegion();
			
			// The first call seeds the last values with the current ones, so every distance is 0
			// and no refresh fires.
			if (lastTarget == null) {
				lastTarget = position.target;
			}
			if (lastTopLeft == null) {
				lastTopLeft = vr.farLeft;
			}
			if (lastBottomRight == null) {
				lastBottomRight = vr.nearRight;
			}
			
			// The threshold grows with the visible area, so a zoomed-out map needs larger moves;
			// corners 20 km apart give 6 km.
			double threshold = MapHelper.getDistance(vr.farLeft, vr.nearRight)*DISTANCE_COEFFICIENT;			
			
			// trigger refresh if the left top point or the center moved more than the threshold
			if (MapHelper.getDistance(lastTopLeft, vr.farLeft) > threshold || MapHelper.getDistance(lastTarget, position.target) > threshold) {
				onMarkerRefresh(vr.farLeft, vr.nearRight, position.target, position.zoom);
				
				// Updated only on refresh, so small moves add up against the last refresh point
				// until the threshold is passed.
				lastTarget = position.target;
				lastTopLeft = vr.farLeft;
				lastBottomRight = vr.nearRight;
			}
		}
	}

}
