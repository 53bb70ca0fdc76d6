/*
 * Turns adapter items into map markers and builds each marker's info window view.
 */
package sk.net.zallenex;

import android.view.View;
import android.widget.Adapter;

import com.google.android.gms.maps.model.Marker;

public interface MapAdapter extends Adapter {
	public View getView(final Marker marker, final Object payload);
	public MapAdapterMarkerOptions getItem(int position);
}
