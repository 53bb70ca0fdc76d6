/*
 * Geometry helpers working in metres and degrees. They project a point along a bearing on a
 * sphere, and calculateRangeBounds uses that projection to box a range around a centre. They also
 * test a point against map corners and measure ellipsoidal distance by iteration.
 * MapAdapterFragment uses that distance to decide when a camera move calls for a marker refresh.
 */
package sk.net.zallenex;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public class MapHelper {

	public static final float MIN_REFRESH_MAP_ZOOM = 11L;
	public static final float MIN_LOCATION_ACCURACY = 10 * 1000.0f;
	
	public static final LatLng LOCATION_BRATISLAVA = new LatLng(48.14816,
			17.10674);
	public static final LatLng LOCATION_EDINBURGH_CASTLE = new LatLng(55.948595, -3.199913);
	
	/**
	 * Returns the point reached by going range metres from point along bearing degrees clockwise
	 * from north, on a sphere of mean Earth radius. For example, range 1000 gives an angular
	 * distance of 1000 / 6371000 ≈ 0.000157 rad.
	 */
	public static LatLng calculateDerivedPosition(LatLng point, double range, double bearing)
	{
	    double EarthRadius = 6371000; // m

	    double latA = Math.toRadians(point.latitude);
	    double lonA = Math.toRadians(point.longitude);
	    double angularDistance = range / EarthRadius;
	    double trueCourse = Math.toRadians(bearing);

	    double lat = Math.asin( Math.sin(latA) * Math.cos(angularDistance) +
	                       Math.cos(latA) * Math.sin(angularDistance)
	                       * Math.cos(trueCourse) );

	    double dlon = Math.atan2(    Math.sin(trueCourse) * Math.sin(angularDistance)
	                                   * Math.cos(latA),    
	                                    Math.cos(angularDistance) - Math.sin(latA) * Math.sin(lat) );
	                                    
	    // Wraps sums above π back into range: 3.5 rad gives (3.5 + π) % 2π − π ≈ −2.78 rad.
	    double lon = ((lonA + dlon + Math.PI) % (Math.PI*2)) - Math.PI;

	    lat = Math.toDegrees(lat);
	    lon = Math.toDegrees(lon);
	    
	    return new LatLng(lat, lon);
	}
	
	public static LatLng calculateDerivedPosition(Location point, double range, double bearing)
	{
		return calculateDerivedPosition(new LatLng(point.getLatitude(), point.getLongitude()), range, bearing);
	}
	
	public static LatLngBounds calculateRangeBounds(Location point, double range) {
		return calculateRangeBounds(new LatLng(point.getLatitude(), point.getLongitude()), range);
	}
	
	public static LatLngBounds calculateRangeBounds(LatLng position, double range) {
		// Projects range metres north, east, south and west. The southwest corner takes the south
		// latitude and west longitude, and the northeast corner the north and east ones, so the
		// box reaches range in each direction from the centre.
		LatLng p1 = calculateDerivedPosition(position, range, 0);
		LatLng p2 = calculateDerivedPosition(position, range, 90);
		LatLng p3 = calculateDerivedPosition(position, range, 180);
		LatLng p4 = calculateDerivedPosition(position, range, 270);
				
		Log.d("<<>>>>>>>>>>>>>><", "p1: " + p1 +" p2: " + p2 + "p3: " + p3 + " p4: " + p4);	
		return new LatLngBounds(new LatLng(p3.latitude, p4.longitude), new LatLng(p1.latitude, p2.longitude));
	}
	
	public static boolean isPointVisibleOnMap(GoogleMap map, LatLng p) {
		VisibleRegion vr = map.getProjection().getVisibleRegion();
		return isPointVisibleOnMap(vr.farLeft, vr.nearRight, p);
	}
	
	/**
	 * Inclusive test with leftTopMap as the north-west corner and rightBottomMap as the south-east
	 * corner.
	 */
	public static boolean isPointVisibleOnMap(LatLng leftTopMap, LatLng rightBottomMap, LatLng p) {
		return (p.latitude <= leftTopMap.latitude && p.latitude >= rightBottomMap.latitude) &&
					(p.longitude >= leftTopMap.longitude && p.longitude <= rightBottomMap.longitude);
	}
	
	public static double getDistance(LatLng topLeft, LatLng bottomRight) {
		// Works for any two points and returns metres; the names match the corners
		// MapAdapterFragment passes.
		return getDistance(topLeft.latitude, topLeft.longitude, bottomRight.latitude, bottomRight.longitude);
		
	}
	
	// Vincenty's inverse formula
	public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
		// Returns the distance in metres on the ellipsoid, or 0 for coincident points.
		double a = 6378137, b = 6356752.314245, f = 1 / 298.257223563; // WGS-84 ellipsiod
		// L is the longitude difference, and U1 and U2 are the reduced latitudes on the flattened
		// ellipsoid.
		double L = Math.toRadians(lon2-lon1);
		double U1 = Math.atan((1-f) * Math.tan(Math.toRadians(lat1)));
		double U2 = Math.atan((1-f) * Math.tan(Math.toRadians(lat2)));
		double sinU1 = Math.sin(U1), cosU1 = Math.cos(U1);
		double sinU2 = Math.sin(U2), cosU2 = Math.cos(U2);

		// lambda starts at L and is refined until it changes by no more than 1e-12 rad, over at
		// most 100 passes.
		double lambda = L, lambdaP, iterLimit = 100;
		double sinLambda, cosLambda, sinSigma, cosSigma, sigma, sinAlpha, cosSqAlpha, cos2SigmaM, C;
		do {
		    sinLambda = Math.sin(lambda);
		    cosLambda = Math.cos(lambda);
		    sinSigma = Math.sqrt(
		                (cosU2*sinLambda) * (cosU2*sinLambda) + 
		                (cosU1*sinU2-sinU1*cosU2*cosLambda) * (cosU1*sinU2-sinU1*cosU2*cosLambda));
		    // Coincident points are 0 apart, and returning here also avoids dividing by sinSigma
		    // below.
		    if (sinSigma == 0) return 0;
		    cosSigma = sinU1*sinU2 + cosU1*cosU2*cosLambda;
		    sigma = Math.atan2(sinSigma, cosSigma);
		    sinAlpha = cosU1 * cosU2 * sinLambda / sinSigma;
		    cosSqAlpha = 1 - sinAlpha*sinAlpha;
		    cos2SigmaM = cosSqAlpha != 0 ? cosSigma - 2*sinU1*sinU2/cosSqAlpha : 0; // equatorial line
		    C = f/16*cosSqAlpha*(4+f*(4-3*cosSqAlpha));
		    lambdaP = lambda;
		    lambda = L + (1-C) * f * sinAlpha *
		           (sigma + C*sinSigma*(cos2SigmaM+C*cosSigma*(-1+2*cos2SigmaM*cos2SigmaM)));
		} while (Math.abs(lambda-lambdaP) > 1e-12 && --iterLimit>0);

		if (iterLimit==0) return 0;  // formula failed to converge

		// uSq, A and B are the series terms for the arc-length correction; b is in metres, so s is
		// in metres.
		double uSq = cosSqAlpha * (a*a - b*b) / (b*b);
		double A = 1 + uSq/16384*(4096+uSq*(-768+uSq*(320-175*uSq)));
		double B = uSq/1024 * (256+uSq*(-128+uSq*(74-47*uSq)));
		double deltaSigma = B*sinSigma*(cos2SigmaM+B/4*(cosSigma*(-1+2*cos2SigmaM*cos2SigmaM)-
		    B/6*cos2SigmaM*(-3+4*sinSigma*sinSigma)*(-3+4*cos2SigmaM*cos2SigmaM)));

		double s = b*A*(sigma-deltaSigma);

		return s; 
	}
}
