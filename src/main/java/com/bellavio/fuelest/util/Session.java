/*
 * Turns a stream of GPS fixes into per-fix and running estimates of speed, distance, CO2, fuel use
 * and relative savings for one driving session. Two static coefficient tables are parsed once from
 * embedded CSV text. Each estimate comes from a speed polynomial chosen by fuel type, emission
 * standard and engine capacity. start() fixes the lookup key and precomputes speed bands.
 * processLocation() then filters each fix against the previous accepted one (mPrev), folds it into
 * the running Totals, and returns an Entry. pause(), resume() and stop() gate that flow. stop()
 * and pause() return a totals snapshot.
 */
package com.bellavio.fuelest.util;

import android.annotation.TargetApi;
import android.location.Location;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * A session is active while mStartedTime is non-zero. Every public method except the constructor
 * and getStartedTime checks this first. Calls made before start() or after stop() return null, or
 * false for resume().
 */
public class Session {

	private static String TAG = Session.class.getSimpleName();
	/**
	 * When true, each discarded or idle fix is logged with the reason it was rejected.
	 */
	private static boolean DEBUG = true;

	/**
	 * Each key is the short fuel code used as the first part of a matrix lookup key. The Matrix
	 * constructor maps the CSV fuel names onto these codes.
	 */
	public enum FuelType {
		PETROL("p"),
		DIESEL("d"),
		LPG("lpg");

		final String key;

		FuelType(String fuel_type) {
			key = fuel_type;
		}

	}

	/**
	 * Each key must equal the CSV emission column text, ignoring case, for calculate() to find a
	 * row.
	 */
	public enum EmissionStandard {
		NONE("Pre-Euro 1"),
		EURO_1("Euro 1"),
		EURO_2("Euro 2"),
		EURO_3("Euro 3"),
		EURO_4("Euro 4"),
		EURO_5("Euro 5"),
		EURO_6("Euro 6");

		final String key;

		EmissionStandard(String emission_standard) {
			key = emission_standard;
		}

	}

	/**
	 * The km/h speed limits clamp the input of Matrix.calculate. The mph maximum rejects fixes in
	 * processLocation, and the mph minimum decides whether a fix gets CO2 and fuel values. The
	 * idle distance and idle speed thresholds together decide when a fix counts as idling.
	 */
	private static final float
		EST_METERS_IN_MILE = 1609.344F,
		EST_KM_IN_MILE = 1.609344F,
		EST_MIN_LOCATION_ACCURACY_IN_METERS = 250F,
		EST_MIN_SPEED_LIMIT_IN_KMH = 5F,
		EST_MAX_SPEED_LIMIT_IN_KMH = 140F,
		EST_MIN_SPEED_LIMIT_IN_MPH = 3.1068559F,
		EST_MAX_SPEED_LIMIT_IN_MPH = 86.99197F,
		EST_MIN_IDLE_DISTANCE_IN_METERS = 0.25F,
		EST_MIN_IDLE_SPEED_IN_MPH = 3F;
		

	/**
	 * Built once when the class loads and shared by every Session. A row that fails to parse
	 * throws from the static initializer, and the class is then unusable.
	 */
	private static final Matrix sMatrixCO2;
	private static final Matrix sMatrixFC;
	
	static {
		sMatrixCO2 = new Matrix(Matrix.DATA_EST_CO2);
		sMatrixFC = new Matrix(Matrix.DATA_EST_FC);
	}

	/**
	 * Holds one parsed coefficient table. Each Line is found by its composite key plus an
	 * engine-capacity upper bound.
	 */
	private static class Matrix {

		/**
		 * One CSV row reduced to its lookup key, its exclusive engine upper bound and its
		 * coefficients.
		 */
		class Line {
			String key; // FuelType + EmissionStandard
			int engine;
			/**
			 * Eight values: the polynomial coefficients a to g in c[0]..c[6], and the multiplier k
			 * in c[7].
			 */
			float[] c;
		}

		List<Line> mLines = new ArrayList<>();

		/**
		 * Column positions are fixed: 0 vehicle, 1 fuel, 2 engine range, 3 emission standard, 4 to
		 * 11 the coefficients a to g and k. The constructor keeps only rows whose vehicle column
		 * is "Car <2.5 t".
		 */
		static final String DATA_EST_CO2 = "Vehicle,Fuel,Engine,Emission,a,b,c,d,e,f,g,k\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Pre-Euro 1,2260.64896,103.14,0.292631778,0.003019904,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Euro 1,2260.64896,87.56344499,0.292631778,0.003019904,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Euro 2,2260.64896,80.14767038,0.292631778,0.003019904,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Euro 3,2260.64896,70.1833792,0.292631778,0.003019904,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Euro 4,2260.64896,59.44419222,0.292631778,0.003019904,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Euro 5,2260.64896,44.37914469,0.292631778,0.003019904,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Euro 6,2260.64896,31.58294469,0.292631778,0.003019904,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Pre-Euro 1,2532.35791,153.284345,-0.431669317,0.006677558,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Euro 1,2532.35791,137.7939961,-0.431669317,0.006677558,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Euro 2,2532.35791,129.8750944,-0.431669317,0.006677558,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Euro 3,2532.35791,118.3376521,-0.431669317,0.006677558,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Euro 4,2532.35791,103.3971572,-0.431669317,0.006677558,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Euro 5,2532.35791,84.59543139,-0.431669317,0.006677558,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Euro 6,2532.35791,68.84183139,-0.431669317,0.006677558,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Pre-Euro 1,3747.34351,208.8102025,-0.852697284,0.010317601,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Euro 1,3747.34351,195.7624744,-0.852697284,0.010317601,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Euro 2,3747.34351,186.0047535,-0.852697284,0.010317601,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Euro 3,3747.34351,167.7425219,-0.852697284,0.010317601,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Euro 4,3747.34351,155.9891339,-0.852697284,0.010317601,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Euro 5,3747.34351,128.7731112,-0.852697284,0.010317601,0,0,0,1\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Euro 6,3747.34351,105.7133112,-0.852697284,0.010317601,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Pre-Euro 1,1298.84287,140.6279065,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Euro 1,1298.84287,136.3553058,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Euro 2,1298.84287,128.4811555,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Euro 3,1298.84287,117.7025631,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Euro 4,1298.84287,118.4557818,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Euro 5,1298.84287,105.9591303,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Euro 6,1298.84287,94.97373034,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Pre-Euro 1,1298.84287,180.970115,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Euro 1,1298.84287,175.7579928,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Euro 2,1298.84287,165.6742486,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Euro 3,1298.84287,152.4891641,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Euro 4,1298.84287,146.6478778,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Euro 5,1298.84287,130.5495703,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Euro 6,1298.84287,117.0144703,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Pre-Euro 1,1298.84287,253.1962009,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Euro 1,1298.84287,246.7147292,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Euro 2,1298.84287,232.7005432,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Euro 3,1298.84287,214.8993505,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Euro 4,1298.84287,202.0275453,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Euro 5,1298.84287,180.1506901,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Euro 6,1298.84287,161.4675901,-1.559691892,0.012263812,0,0,0,1\r\n" +
				"Car <2.5 t,LPG,All,Euro 1,2898.113499,45.91323189,0.5161145,-0.000146917,2.63E-05,0,0,1\r\n" +
				"Car <2.5 t,LPG,All,Euro 2,2898.113499,45.80298495,0.5161145,-0.000146917,2.63E-05,0,0,1\r\n" +
				"Car <2.5 t,LPG,All,Euro 3,2898.113499,45.67457913,0.5161145,-0.000146917,2.63E-05,0,0,1\r\n" +
				"Car <2.5 t,LPG,All,Euro 4,2898.113499,45.41365548,0.5161145,-0.000146917,2.63E-05,0,0,1\r\n" +
				"Car <2.5 t,LPG,All,Euro 5,2898.113499,45.41365548,0.5161145,-0.000146917,2.63E-05,0,0,1\r\n" +
				"Car <2.5 t,LPG,All,Euro 6,2898.113499,45.41365548,0.5161145,-0.000146917,2.63E-05,0,0,1\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Pre-Euro 1,5859.862263,13.43856435,0.201786851,0.0216544,0,0,0,1\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Euro 1,5859.862263,0.206356078,0.201786851,0.0216544,0,0,0,1\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Euro 2,4831.322735,93.41405952,0.952041403,8.42E-05,4.54E-05,0,0,1\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Euro 3,4831.322735,93.32458856,0.952041403,8.42E-05,4.54E-05,0,0,1\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Euro 4,4831.322735,93.26568456,0.952041403,8.42E-05,4.54E-05,0,0,1\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Euro 5,4831.322735,92.51026153,0.952041403,8.42E-05,4.54E-05,0,0,1\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Euro 6,4831.322735,92.51026153,0.952041403,8.42E-05,4.54E-05,0,0,1\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Pre-Euro 1,4953.760245,88.45238244,0.634288185,0.013350585,-5.51E-05,6.64E-07,0,1\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Euro 1,4953.760245,84.88472461,0.634288185,0.013350585,-5.51E-05,6.64E-07,0,1\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Euro 2,5419.044774,92.69889124,0.620592683,0.009703264,-3.06E-05,3.46E-07,0,1\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Euro 3,5419.044774,92.34831979,0.620592683,0.009703264,-3.06E-05,3.46E-07,0,1\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Euro 4,5419.044774,92.20774059,0.620592683,0.009703264,-3.06E-05,3.46E-07,0,1\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Euro 5,5419.044774,91.99236416,0.620592683,0.009703264,-3.06E-05,3.46E-07,0,1\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Euro 6,5419.044774,91.99236416,0.620592683,0.009703264,-3.06E-05,3.46E-07,0,1\r\n" +
				"Car (taxi),Diesel,All,Pre-Euro 1,2846.885263,78.65459898,1.043042076,-0.001233648,6.09E-05,0,0,1\r\n" +
				"Car (taxi),Diesel,All,Euro 1,3155.928949,110.1613052,1.162881647,0.000189999,5.46E-05,0,0,1\r\n" +
				"Car (taxi),Diesel,All,Euro 2,3867.833251,76.21520567,1.283788338,-0.003416711,8.85E-05,0,0,1\r\n" +
				"Car (taxi),Diesel,All,Euro 3,3903.385038,65.04026482,0.442460222,0.01324011,-6.77E-05,7.07E-07,0,1\r\n" +
				"Car (taxi),Diesel,All,Euro 4,3903.385038,65.04026482,0.442460222,0.01324011,-6.77E-05,7.07E-07,0,1\r\n" +
				"Car (taxi),Diesel,All,Euro 5,3903.385038,65.04026482,0.442460222,0.01324011,-6.77E-05,7.07E-07,0,1\r\n" +
				"Car (taxi),Diesel,All,Euro 6,3903.385038,65.04026482,0.442460222,0.01324011,-6.77E-05,7.07E-07,0,1";

		/**
		 * Uses the same column layout as the CO2 table, so the same constructor and the same keys
		 * work for both tables.
		 */
		static final String DATA_EST_FC = "Vehicle,Fuel,Engine,Emission,a,b,c,d,e,f,g,k\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Pre-Euro 1,2260.64896,103.1363682,0.292631778,0.003019904,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Euro 1,2260.64896,87.56344499,0.292631778,0.003019904,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Euro 2,2260.64896,80.14767038,0.292631778,0.003019904,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Euro 3,2260.64896,70.1833792,0.292631778,0.003019904,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Euro 4,2260.64896,59.44419222,0.292631778,0.003019904,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Euro 5,2260.64896,44.37914469,0.292631778,0.003019904,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,<1400 cc,Euro 6,2260.64896,31.58294469,0.292631778,0.003019904,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Pre-Euro 1,2532.35791,153.284345,-0.431669317,0.006677558,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Euro 1,2532.35791,137.7939961,-0.431669317,0.006677558,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Euro 2,2532.35791,129.8750944,-0.431669317,0.006677558,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Euro 3,2532.35791,118.3376521,-0.431669317,0.006677558,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Euro 4,2532.35791,103.3971572,-0.431669317,0.006677558,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Euro 5,2532.35791,84.59543139,-0.431669317,0.006677558,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,1400-2000 cc,Euro 6,2532.35791,68.84183139,-0.431669317,0.006677558,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Pre-Euro 1,3747.34351,208.8102025,-0.852697284,0.010317601,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Euro 1,3747.34351,195.7624744,-0.852697284,0.010317601,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Euro 2,3747.34351,186.0047535,-0.852697284,0.010317601,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Euro 3,3747.34351,167.7425219,-0.852697284,0.010317601,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Euro 4,3747.34351,155.9891339,-0.852697284,0.010317601,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Euro 5,3747.34351,128.7731112,-0.852697284,0.010317601,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Petrol,>2000 cc,Euro 6,3747.34351,105.7133112,-0.852697284,0.010317601,0,0,0,0.041969697\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Pre-Euro 1,1298.84287,140.6279065,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Euro 1,1298.84287,136.3553058,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Euro 2,1298.84287,128.4811555,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Euro 3,1298.84287,117.7025631,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Euro 4,1298.84287,118.4557818,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Euro 5,1298.84287,105.9591303,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,<1400 cc,Euro 6,1298.84287,94.97373034,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Pre-Euro 1,1298.84287,180.970115,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Euro 1,1298.84287,175.7579928,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Euro 2,1298.84287,165.6742486,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Euro 3,1298.84287,152.4891641,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Euro 4,1298.84287,146.6478778,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Euro 5,1298.84287,130.5495703,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,1400-2000 cc,Euro 6,1298.84287,117.0144703,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Pre-Euro 1,1298.84287,253.1962009,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Euro 1,1298.84287,246.7147292,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Euro 2,1298.84287,232.7005432,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Euro 3,1298.84287,214.8993505,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Euro 4,1298.84287,202.0275453,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Euro 5,1298.84287,180.1506901,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,Diesel,>2000 cc,Euro 6,1298.84287,161.4675901,-1.559691892,0.012263812,0,0,0,0.037032086\r\n" +
				"Car <2.5 t,LPG,All,Euro 1,2898.113499,45.91323189,0.5161145,-0.000146917,2.63E-05,0,0,0.061501\r\n" +
				"Car <2.5 t,LPG,All,Euro 2,2898.113499,45.80298495,0.5161145,-0.000146917,2.63E-05,0,0,0.061501\r\n" +
				"Car <2.5 t,LPG,All,Euro 3,2898.113499,45.67457913,0.5161145,-0.000146917,2.63E-05,0,0,0.061501\r\n" +
				"Car <2.5 t,LPG,All,Euro 4,2898.113499,45.41365548,0.5161145,-0.000146917,2.63E-05,0,0,0.061501\r\n" +
				"Car <2.5 t,LPG,All,Euro 5,2898.113499,45.41365548,0.5161145,-0.000146917,2.63E-05,0,0,0.061501\r\n" +
				"Car <2.5 t,LPG,All,Euro 6,2898.113499,45.41365548,0.5161145,-0.000146917,2.63E-05,0,0,0.061501\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Pre-Euro 1,5859.862263,13.43856435,0.201786851,0.0216544,0,0,0,0.041969697\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Euro 1,5859.862263,0.206356078,0.201786851,0.0216544,0,0,0,0.041969697\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Euro 2,4831.322735,93.41405952,0.952041403,8.42E-05,4.54E-05,0,0,0.041969697\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Euro 3,4831.322735,93.32458856,0.952041403,8.42E-05,4.54E-05,0,0,0.041969697\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Euro 4,4831.322735,93.26568456,0.952041403,8.42E-05,4.54E-05,0,0,0.041969697\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Euro 5,4831.322735,92.51026153,0.952041403,8.42E-05,4.54E-05,0,0,0.041969697\r\n" +
				"Car 2.5-3.5 t,Petrol,All,Euro 6,4831.322735,92.51026153,0.952041403,8.42E-05,4.54E-05,0,0,0.041969697\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Pre-Euro 1,4953.760245,88.45238244,0.634288185,0.013350585,-5.51E-05,6.64E-07,0,0.037032086\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Euro 1,4953.760245,84.88472461,0.634288185,0.013350585,-5.51E-05,6.64E-07,0,0.037032086\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Euro 2,5419.044774,92.69889124,0.620592683,0.009703264,-3.06E-05,3.46E-07,0,0.037032086\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Euro 3,5419.044774,92.34831979,0.620592683,0.009703264,-3.06E-05,3.46E-07,0,0.037032086\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Euro 4,5419.044774,92.20774059,0.620592683,0.009703264,-3.06E-05,3.46E-07,0,0.037032086\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Euro 5,5419.044774,91.99236416,0.620592683,0.009703264,-3.06E-05,3.46E-07,0,0.037032086\r\n" +
				"Car 2.5-3.5 t,Diesel,All,Euro 6,5419.044774,91.99236416,0.620592683,0.009703264,-3.06E-05,3.46E-07,0,0.037032086\r\n" +
				"Car (taxi),Diesel,All,Pre-Euro 1,2846.885263,78.65459898,1.043042076,-0.001233648,6.09E-05,0,0,0.037032086\r\n" +
				"Car (taxi),Diesel,All,Euro 1,3155.928949,110.1613052,1.162881647,0.000189999,5.46E-05,0,0,0.037032086\r\n" +
				"Car (taxi),Diesel,All,Euro 2,3867.833251,76.21520567,1.283788338,-0.003416711,8.85E-05,0,0,0.037032086\r\n" +
				"Car (taxi),Diesel,All,Euro 3,3903.385038,65.04026482,0.442460222,0.01324011,-6.77E-05,7.07E-07,0,0.037032086\r\n" +
				"Car (taxi),Diesel,All,Euro 4,3903.385038,65.04026482,0.442460222,0.01324011,-6.77E-05,7.07E-07,0,0.037\r\n" +
				"Car (taxi),Diesel,All,Euro 5,3903.385038,65.04026482,0.442460222,0.01324011,-6.77E-05,7.07E-07,0,0.037\r\n" +
				"Car (taxi),Diesel,All,Euro 6,3903.385038,65.04026482,0.442460222,0.01324011,-6.77E-05,7.07E-07,0,0.037";

		/**
		 * Reads the text line by line. The first non-empty line is taken as the header and
		 * discarded, and each later row is converted into a Line. Only IOException is caught. A
		 * short row or a non-numeric coefficient throws out of the constructor.
		 */
		Matrix(String data) {

			mLines.clear();

			BufferedReader br = null;
			String line;
			String[] csv_row;
			String[] csv_headers = null;

			try {

				br = new BufferedReader(new StringReader(data));

				while ((line = br.readLine()) != null) {

					line = line.trim();

					// Blank lines are skipped, so they never become the header and never become
					// rows.
					if (line.length() == 0) {
						continue;
					}

					// The header values are never used for column lookup. Their only job is to
					// mark that the first line has been consumed.
					if (csv_headers == null) {
						csv_headers = line.split(",");
						continue;
					}

					csv_row = line.split(",");

					// Rows for any other vehicle class are dropped here before fuel or
					// coefficients are read.
					if (csv_row[0].equalsIgnoreCase("Car <2.5 t")) { // accept <2.5 only

						String fuel = csv_row[1];
						if (fuel.equalsIgnoreCase("petrol")) {
							fuel = FuelType.PETROL.key;
						} else if (fuel.equalsIgnoreCase("diesel")) {
							fuel = FuelType.DIESEL.key;
						} else if (fuel.equalsIgnoreCase("lpg")) {
							fuel = FuelType.LPG.key;
						} else {
							// A fuel name outside the three known types drops the row.
							continue; // skip all unknown types
						}

						float[] c = new float[8];
						// Requires at least 12 columns. Column 4 goes to c[0] and column 11 goes
						// to c[7].
						for (int j = 4; j < 12; j++) {
							c[j - 4] = Float.parseFloat(csv_row[j]);
						}
						Line ml = new Line();
						// For example, fuel "Petrol" with standard "Euro 4" gives the key "p,Euro
						// 4". This matches what createKey(PETROL, EURO_4) builds.
						ml.key = createKey(fuel, csv_row[3]);
						// The parsed bound is compared as ccm < engine in calculate(), so it acts
						// as an exclusive upper limit.
						ml.engine = parseEngine(csv_row[2]);
						ml.c = c;
						mLines.add(ml);

					}

				}

			} catch (IOException e) {
				// Turns a read failure into an unchecked exception, so it surfaces as an
				// initializer failure of Session.
				throw new IllegalStateException("Unable to create EST Matrix calculator");
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException ex) {
						// ignore
					}
				}
			}

		}

		/**
		 * Converts an engine-range label into the exclusive upper bound that calculate() tests ccm
		 * against. If parsing throws, the stack trace is printed and 0 is returned, and no
		 * non-negative ccm is below 0.
		 */
		static int parseEngine(String engine) {

			int result = 0;

			try {

				if (engine == null || engine.length() == 0) {
					// With -1 as the bound, ccm < engine fails for every non-negative capacity.
					result = -1; // just something which will not be matched. Ignore actual value
				} else if (engine.equalsIgnoreCase("all")) {
					result = -1; // just something which will never be matched. Ignore actual value
				} else if (engine.charAt(0) == '<') {
					// Strips non-digits from the label, so "<1400 cc" becomes 1400 and only
					// capacities below 1400 match.
					result = Integer.parseInt(engine.replaceAll("[^0-9]", ""));
				} else if (engine.charAt(0) == '>') {
					// An open-ended ">2000 cc" row gets a bound large enough to accept any
					// realistic capacity.
					result = 999999;
				} else {
					// For "1400-2000 cc", the upper part "2000 cc" becomes 2000, plus 1 gives
					// 2001, so a 2000 cc engine still matches. A label without '-' throws here and
					// falls through to the catch.
					String[] parts = engine.split("-");
					result = Integer.parseInt(parts[1].replaceAll("[^0-9]", "")) + 1;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;

		}

		/**
		 * Evaluates the matching line's polynomial:
		 *
		 * k * (a + b*x + c*x^2 + d*x^3 + e*x^4 + f*x^5 + g*x^6) / x
		 *
		 * where x is the speed clamped to the allowed range.
		 *
		 * @param key Fuel + Emission composite key
		 * @param ccm car's cubic capacity
		 * @param speed measured as km/h
		 * @return The result, or -1 if no line matches
		 */
		float calculate(String key, float ccm, float speed) {

			// Clamps the speed into [5, 140] km/h. For example, 2 km/h is evaluated as 5 and 160
			// km/h as 140. This keeps the division by x below away from zero.
			speed = speed < EST_MIN_SPEED_LIMIT_IN_KMH ? EST_MIN_SPEED_LIMIT_IN_KMH :
					(speed > EST_MAX_SPEED_LIMIT_IN_KMH ? EST_MAX_SPEED_LIMIT_IN_KMH : speed);

			// The first matching row in list order wins. The CSV lists ascending ranges per key
			// (1400, 2001, 999999), so ccm 1600 skips the 1400 row and takes the 2001 row. ccm
			// 1400 exactly also lands on the 2001 row.
			for (Line line : mLines) {
				if (line.key.equalsIgnoreCase(key) && ccm < line.engine) {
					float x = speed;
					float[] c = line.c;
					// Rows with zero e, f and g reduce this to a cubic in x. The product is scaled
					// by k and divided by the clamped speed.
					return c[7] * (c[0] + c[1] * x + c[2] * x * x + c[3] * x * x * x + c[4] * x * x * x * x + c[5] * x * x * x * x * x + c[6] * x * x * x * x * x * x) / x;
				}
			}

			// Callers must treat -1 as "no value". processLocation only accumulates fixes whose
			// CO2 and fuel figures are both above zero.
			return -1F;

		}

		/**
		 * @param fuelType FuelType key
		 * @param emissionStandard EmissionStandard key
		 * @return Fuel + Emission composite key
		 */
		static String createKey(String fuelType, String emissionStandard) {
			// Joins the parts with a comma, for example "d" and "Euro 6" give "d,Euro 6". The
			// emission text itself contains no comma, so keys stay unambiguous.
			return fuelType + "," + emissionStandard;
		}

		/**
		 * @param fuel FuelType
		 * @param emission EmissionStandard
		 * @return Key string
		 */
		static String createKey(FuelType fuel, EmissionStandard emission) {
			// Null arguments fall back to petrol and pre-Euro 1, so start(null, null, ccm) builds
			// "p,Pre-Euro 1" instead of throwing.
			if (fuel == null) {
				fuel = FuelType.PETROL;
			}
			if (emission == null) {
				emission = EmissionStandard.NONE;
			}
			return createKey(fuel.key, emission.key);
		}

	}

	/**
	 * Reference values for one session. Urban, rural and motorway hold each band's threshold speed
	 * and curve values, and all holds the extremes across the whole sampled speed range.
	 */
	private static class Bands {

		final BandValues
			all = new BandValues(),
			urban = new BandValues(),
			rural = new BandValues(),
			motorway = new BandValues();

	}

	/**
	 * speed is the band's threshold in km/h, set in start(). The all band leaves it at 0.
	 */
	private static class BandValues {

		float speed;
		final BandLimits
			co2 = new BandLimits(),
			fc = new BandLimits();
		
	}

	/**
	 * min starts high and max starts at 0, so the first sampled value replaces both. value is the
	 * curve evaluated at the band's threshold speed.
	 */
	private static class BandLimits {

		float min = 999999;
		float max = 0;
		float value = 0;

	}

	/**
	 * One processed GPS fix. dist is in miles, speed in mph, co2 and fc are the matrix outputs,
	 * and time is the fix's own timestamp. The double fields nanos, idle and elapsed are all in
	 * milliseconds.
	 */
	private static class Unit {

		float
			accuracy,
			dist,
			speed,
			co2,
			fc;

		long time; // as arrives from GPS

		double
			nanos, // internal
			latitude,
			longitude,
			idle,
			elapsed; // internal

		/**
		 * Writes CO2 and fuel savings into savings[0] and savings[1], each clamped to [-1, 1]. A
		 * positive result means the fix used less than the speed-dependent reference value.
		 */
		void getSavings(Bands bands, float[] savings) {

			float co2_compare;
			float fc_compare;
			float kmh = speed * EST_KM_IN_MILE; // band speeds are in km/h

			if (kmh < bands.urban.speed) {

				co2_compare = bands.urban.co2.value;
				fc_compare = bands.urban.fc.value;

			} else if (kmh < bands.rural.speed) {

				// Interpolates linearly between the urban and rural values. For example, 64.37
				// km/h gives percent1 of about 0.5, so the reference lies halfway between the two
				// band values.
				float percent1 = (kmh - bands.urban.speed) / (bands.rural.speed - bands.urban.speed);

				co2_compare = bands.rural.co2.value + (bands.urban.co2.value - bands.rural.co2.value) * (1 - percent1);
				fc_compare = bands.rural.fc.value + (bands.urban.fc.value - bands.rural.fc.value) * (1 - percent1);

			} else {

				co2_compare = bands.rural.co2.value;
				fc_compare = bands.rural.fc.value;

			}

			// Normalises the difference by the full range of CO2 values sampled in start(). If all
			// samples were equal, this denominator is zero and the float division yields infinity
			// or NaN.
			float f = (co2_compare - co2) / (bands.all.co2.max - bands.all.co2.min);

			// When the fix's CO2 is below the rural reference, a narrower range from the overall
			// minimum up to the rural value is used instead. This makes the same difference count
			// for more.
			if (co2 < bands.rural.co2.value) {
				f = (co2_compare - co2) / (bands.rural.co2.value - bands.all.co2.min);
			}

			// The clamp keeps savings inside [-1, 1] whichever denominator was used.
			if (f < -1) {
				f = -1;
			}
			if (f > 1) {
				f = 1;
			}

			savings[0] = f;

			// Fuel consumption follows exactly the same reference, normalisation and clamping
			// rules as CO2 above.
			f = (fc_compare - fc) / (bands.all.fc.max - bands.all.fc.min);

			if (fc < bands.rural.fc.value) {
				f = (fc_compare - fc) / (bands.rural.fc.value - bands.all.fc.min);
			}

			if (f < -1) {
				f = -1;
			}
			if (f > 1) {
				f = 1;
			}

			savings[1] = f;

		}

		/**
		 * Returns 0 when no positive fuel figure exists, which avoids dividing by zero for
		 * stationary or unmatched fixes.
		 */
		float getMpG() {
			return fc > 0F ? (282.48093F / fc) : 0F;
		}

		/**
		 * A null target gives 0. Otherwise the distance comes from Location.distanceBetween, in
		 * metres.
		 */
		float distanceTo(Unit loc) {
			if (loc == null) {
				return 0F;
			}
			float[] dist = new float[1];
			Location.distanceBetween(latitude, longitude, loc.latitude, loc.longitude, dist);
			return dist[0];
		}

		/**
		 * Both branches return milliseconds despite the name. Below API 17 it uses the fix's
		 * wall-clock time, or the current time for null. From API 17 it uses elapsed-realtime
		 * nanoseconds, or System.nanoTime, divided by 1E6.
		 */
		@TargetApi(17)
		static double nanosFromLocation(Location loc) {
			return Build.VERSION.SDK_INT < 17
				? (loc == null ? (double) System.currentTimeMillis() : (double) loc.getTime()) // software fallback
				: ((loc == null ? System.nanoTime() : (double) loc.getElapsedRealtimeNanos()) / 1E6); // native
		}

	}

	/**
	 * Reuses the Unit fields as accumulators. dist is summed miles, speed is the mean mph over
	 * totalUnits accepted moving fixes, and co2, fc and the savings are means over totalValues
	 * fixes that had positive values.
	 */
	private static class Totals extends Unit {

		double
			totalUnits,
			totalValues;
		
		float
			savingsCo2,
			savingsFc;

		private Totals() {
			super();
		}

	}

	/**
	 * Immutable snapshot handed out for a single fix or for the session totals. The savings fields
	 * carry the [-1, 1] scores.
	 */
	public static final class Entry implements Parcelable {

		public final long timestamp;
		public final float
			accuracy,
			distance,
			speed,
			co2,
			mpg,
			savings_co2,
			savings_mpg;

		public static final Parcelable.Creator<Entry> CREATOR = new Parcelable.Creator<Entry>() {
			@Override
			public Entry createFromParcel(Parcel in) {
				return new Entry(in);
			}

			@Override
			public Entry[] newArray(int size) {
				return new Entry[size];
			}
		};

		/**
		 * Reads a seven-float array and then a long, the same count and order that writeToParcel
		 * writes.
		 */
		public Entry(Parcel in) {
			float[] d = new float[7];
			in.readFloatArray(d);
			timestamp = in.readLong();
			accuracy = d[0];
			distance = d[1];
			speed = d[2];
			co2 = d[3];
			mpg = d[4];
			savings_co2 = d[5];
			savings_mpg = d[6];
		}

		/**
		 * Package-private, so only Session creates entries from raw values.
		 */
		Entry(long timestamp, float accuracy, float distance, float speed, float co2, float mpg, float co2_savings, float mpg_savings) {
			this.timestamp = timestamp;
			this.accuracy = accuracy;
			this.distance = distance;
			this.speed = speed;
			this.co2 = co2;
			this.mpg = mpg;
			this.savings_co2 = co2_savings;
			this.savings_mpg = mpg_savings;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// The float order here must stay in step with the index mapping in Entry(Parcel).
			// Reordering one side without the other swaps fields silently.
			out.writeFloatArray(new float[] {accuracy, distance, speed, co2, mpg, savings_co2, savings_mpg});
			out.writeLong(timestamp);
		}

	}

	/**
	 * Band reference values computed by start() for the current key and capacity. Cleared by
	 * stop().
	 */
	private Bands mBands;
	/**
	 * Running totals for the active session. Null means no session, and getTotals() then returns
	 * null.
	 */
	private Totals mTotals;
	/**
	 * The last accepted fix. Distance and time for the next fix are measured from it. Null means
	 * the next valid fix only becomes the new reference.
	 */
	private Unit mPrev;

	private boolean mIsPaused;
	/**
	 * Wall-clock start in milliseconds. 0 means no active session.
	 */
	private long mStartedTime;
	private float mMatrixCcm;
	/**
	 * Composite key passed unchanged to both matrices on every lookup.
	 */
	private String mMatrixKey;

	public Session() {
		super();
	}

	/**
	 * Ignored while a session is already active, so new fuel, emission or capacity arguments take
	 * effect only after stop(). It resets per-session state and precomputes band thresholds and
	 * value ranges from both matrices.
	 */
	public void start(FuelType fuel_type, EmissionStandard emission_standard, float engine_ccm) {

		if (mStartedTime != 0) {
			return;
		}

		mStartedTime = System.currentTimeMillis();
		mMatrixKey = Matrix.createKey(fuel_type, emission_standard);
		mMatrixCcm = engine_ccm;
		mPrev = null;
		mIsPaused = false;
		mTotals = new Totals();
		mTotals.nanos = System.nanoTime();

		// band speeds of 25, 55 and 70 mph expressed in km/h
		mBands = new Bands();
		mBands.urban.speed = 40.2336F;
		// Each band value can be -1 when no matrix row matches the key and capacity.
		mBands.urban.co2.value = sMatrixCO2.calculate(mMatrixKey, mMatrixCcm, 40.2336F);
		mBands.urban.fc.value = sMatrixFC.calculate(mMatrixKey, mMatrixCcm, 40.2336F);
		mBands.rural.speed = 88.51392F;
		mBands.rural.co2.value = sMatrixCO2.calculate(mMatrixKey, mMatrixCcm, 88.51392F);
		mBands.rural.fc.value = sMatrixFC.calculate(mMatrixKey, mMatrixCcm, 88.51392F);
		mBands.motorway.speed = 112.65408F;
		mBands.motorway.co2.value = sMatrixCO2.calculate(mMatrixKey, mMatrixCcm, 112.65408F);
		mBands.motorway.fc.value = sMatrixFC.calculate(mMatrixKey, mMatrixCcm, 112.65408F);

		// Samples integer speeds from 40 to 112 km/h. With the thresholds below, 40 goes to urban
		// only, 41 to 88 go to rural, and 89 to 112 go to motorway, while every sample also feeds
		// all.
		for (int s = 25 + 15; s <= 70 + 42; s++) {

			float co2 = sMatrixCO2.calculate(mMatrixKey, mMatrixCcm, s);
			float fc = sMatrixFC.calculate(mMatrixKey, mMatrixCcm, s);

			if (s <= 40.2336F) {
				mBands.urban.co2.min = Math.min(mBands.urban.co2.min, co2);
				mBands.urban.co2.max = Math.max(mBands.urban.co2.max, co2);
				mBands.urban.fc.min = Math.min(mBands.urban.fc.min, fc);
				mBands.urban.fc.max = Math.max(mBands.urban.fc.max, fc);
			} else if (s <= 88.51392F) {
				mBands.rural.co2.min = Math.min(mBands.rural.co2.min, co2);
				mBands.rural.co2.max = Math.max(mBands.rural.co2.max, co2);
				mBands.rural.fc.min = Math.min(mBands.rural.fc.min, fc);
				mBands.rural.fc.max = Math.max(mBands.rural.fc.max, fc);
			} else {
				mBands.motorway.co2.min = Math.min(mBands.motorway.co2.min, co2);
				mBands.motorway.co2.max = Math.max(mBands.motorway.co2.max, co2);
				mBands.motorway.fc.min = Math.min(mBands.motorway.fc.min, fc);
				mBands.motorway.fc.max = Math.max(mBands.motorway.fc.max, fc);
			}

			// The all ranges are the denominators in Unit.getSavings, so they must cover every
			// sampled speed.
			mBands.all.co2.min = Math.min(mBands.all.co2.min, co2);
			mBands.all.co2.max = Math.max(mBands.all.co2.max, co2);
			mBands.all.fc.min = Math.min(mBands.all.fc.min, fc);
			mBands.all.fc.max = Math.max(mBands.all.fc.max, fc);

		}

	}

	/**
	 * Takes the totals snapshot before clearing, so the caller still receives the final figures. A
	 * second call returns null.
	 */
	public Entry stop() {

		if (mStartedTime == 0) {
			return null;
		}

		Entry e = getTotals();
		mStartedTime = 0;
		mMatrixKey = null;
		mMatrixCcm = 0;
		mPrev = null;
		mBands = null;
		mTotals = null;
		mIsPaused = false;
		return e;

	}

	/**
	 * Sets the flag so processLocation drops fixes, and returns the totals so far.
	 */
	public Entry pause() {

		if (mStartedTime == 0) {
			return null;
		}

		mIsPaused = true;
		return getTotals();

	}

	/**
	 * Returns true for any active session, paused or not.
	 */
	public boolean resume() {

		if (mStartedTime == 0) {
			return false;
		}

		if (mIsPaused) {
			mIsPaused = false;
			// Forgetting the previous fix means the first fix after resuming only becomes a
			// reference. Distance travelled while paused is therefore never counted.
			mPrev = null;
		}

		return true;

	}

	public boolean isActive() {
		return mStartedTime != 0;
	}

	/**
	 * A paused flag left over from a stopped session is not reported, because isActive() must also
	 * hold.
	 */
	public boolean isPaused() {
		return isActive() && mIsPaused;
	}

	/**
	 * The timestamp is that of the last fix folded into the totals, and mpg is derived from the
	 * mean fuel figure.
	 */
	public Entry getTotals() {

		return mTotals == null ? null :
			new Entry(mTotals.time, mTotals.accuracy, mTotals.dist, mTotals.speed, mTotals.co2, mTotals.getMpG(), mTotals.savingsCo2, mTotals.savingsFc);

	}
	
	public long getStartedTime() {
		return mStartedTime;	
	}

	/**
	 * Returns null for every rejected or idle fix and an Entry otherwise. Rejections cover
	 * inactive or paused sessions, null input, accuracy outside (0, 250] m, out-of-order time, no
	 * elapsed time, implausible acceleration and excess speed. Rejected fixes leave mPrev
	 * unchanged, so the next fix is still measured from the last accepted one.
	 */
	public Entry processLocation(Location location) {

		if (mStartedTime == 0) {
			return null;
		}

		if (mIsPaused) {
			if (DEBUG) {
				Log.d(TAG, "Discarded: session paused");
			}
			return null;
		}

		if (location == null) {
			if (DEBUG) {
				Log.d(TAG, "Discarded: location null");
			}
			return null;
		}

		/* Accept accuracy within (0, 250] meters */
		if ((location.getAccuracy() > EST_MIN_LOCATION_ACCURACY_IN_METERS) || (location.getAccuracy() <= 0F)) {
			if (DEBUG) {
				Log.d(TAG, String.format("Discarded: accuracy (%.2f m) is not within valid interval <0 to %.2f] m",
						location.getAccuracy(), EST_MIN_LOCATION_ACCURACY_IN_METERS));
			}
			return null;
		}

		// Stays at zero unless getSavings runs, so an Entry without CO2 or fuel values reports no
		// savings.
		float[] savings = new float[] {0F, 0F};
		Unit u = new Unit();

		u.accuracy = location.getAccuracy();
		u.time = location.getTime();
		// Milliseconds from nanosFromLocation. The elapsed and idle arithmetic below depends on
		// that unit.
		u.nanos = Unit.nanosFromLocation(location);
		u.latitude = location.getLatitude();
		u.longitude = location.getLongitude();
		u.dist = 0F;
		u.speed = 0F;
		u.co2 = 0F;
		u.fc = 0F;
		u.idle = 0;
		u.elapsed = 0;

		if (mPrev == null) {

			// The first fix only sets the reference. Its Entry carries zero distance, speed and
			// values and does not touch the totals.
			mPrev = u;

		} else {

			// Equal timestamps pass here and are judged by the elapsed-time check below.
			if (mPrev.time > u.time) { // old time, discard

				if (DEBUG) {
					Log.d(TAG, "Discarded: location time is less than previous");
				}
				return null;

			}

			u.elapsed = u.nanos - mPrev.nanos;

			float dist = mPrev.distanceTo(u);
			// Subtracts any idle span recorded on the previous fix. After idling, speed is then
			// based only on time since the latest idle reading.
			float time = (float) (u.elapsed - mPrev.idle);
			if (time <= 0F) { // no time passed, discard
				if (DEBUG) {
					Log.d(TAG, "Discarded: no time elapsed since previous location");
				}
				return null;
			}
			// Converts milliseconds to seconds before dividing. For example, 10 m in 1000 ms gives
			// 10 × 2.2369363, about 22.37 mph.
			float speed = dist / (time / 1000F) * 2.2369363F;

			u.dist = dist / EST_METERS_IN_MILE; // miles
			u.speed = speed; // miles per hour

			float accel = speed - mPrev.speed; // change in mph
			// The time needed to change speed by 60 mph at this rate. For example, +10 mph over 1
			// s gives 6 s and the fix is rejected. +5 mph over 1 s gives 12 s and it is kept. -15
			// mph over 1 s gives -4 s and it is rejected.
			float zero_to_60 = accel == 0 ? 999F : (((time / 1000F) * (60F / accel)));

			if ((zero_to_60 > 0F && zero_to_60 < 8F) || (zero_to_60 < 0F && zero_to_60 > -5F)) {
				if (DEBUG) {
					Log.d(TAG, String.format("Discarded: accel 0-60 in %.3f sec is too fast", zero_to_60));
				}
				return null;
			}

			if (speed > EST_MAX_SPEED_LIMIT_IN_MPH) {
				if (DEBUG) {
					Log.d(TAG, String.format("Discarded: speed (%.3f mph) is over the max limit (%.3f mph)", speed, EST_MAX_SPEED_LIMIT_IN_MPH));
				}
				return null;
			}

			// Slow fixes get no CO2 or fuel values, but unless they are idling they still add
			// distance and count toward average speed.
			if (u.speed < EST_MIN_SPEED_LIMIT_IN_MPH) {
				u.co2 = 0F;
				u.fc = 0F;
			} else {
				u.co2 = sMatrixCO2.calculate(mMatrixKey, mMatrixCcm, u.speed * EST_KM_IN_MILE);
				u.fc = sMatrixFC.calculate(mMatrixKey, mMatrixCcm, u.speed * EST_KM_IN_MILE);
			}

			// A near-zero move after a slow previous fix counts as idling. The idle span is stored
			// on the previous fix, which stays the reference, and no Entry is returned.
			if (dist<=EST_MIN_IDLE_DISTANCE_IN_METERS && mPrev.speed < EST_MIN_IDLE_SPEED_IN_MPH) {
				mPrev.idle = u.nanos - mPrev.nanos;
				if (DEBUG) {
					Log.d(TAG, String.format("Idling: dist (%.2f m) and last speed (%.3f mph) too low", dist, mPrev.speed));
				}
				return null;
			}

			// Only fixes that pass every filter and are not idling update the totals.
			mTotals.time = u.time;

			mTotals.totalUnits++;

			mTotals.dist = mTotals.dist + u.dist;
			mTotals.idle = mTotals.idle + mPrev.idle;
			// Wall-clock session time in milliseconds, measured from the nanoTime captured in
			// start().
			mTotals.elapsed = (System.nanoTime() - mTotals.nanos) / 1E6;
			// Incremental mean. For example, a mean of 30 over 2 fixes plus a new 60 gives
			// (30×2+60)/3 = 40.
			mTotals.speed = (float) ((mTotals.speed * (mTotals.totalUnits - 1) + u.speed) / mTotals.totalUnits);

			// The fix becomes the reference even when it has no CO2 or fuel values, so distance
			// keeps accruing at low speed.
			mPrev = u;

			// Only fixes with both values positive enter the value averages. This excludes slow
			// fixes and unmatched lookups that returned -1, and totalValues counts them separately
			// from totalUnits.
			if (u.co2 > 0F && u.fc > 0F) {

				u.getSavings(mBands, savings);

				mTotals.totalValues++;

				mTotals.co2 = (float) ((mTotals.co2 * (mTotals.totalValues - 1) + u.co2) / mTotals.totalValues);
				mTotals.fc = (float) ((mTotals.fc * (mTotals.totalValues - 1) + u.fc) / mTotals.totalValues);
				mTotals.savingsCo2 = (float) ((mTotals.savingsCo2 * (mTotals.totalValues - 1) + savings[0]) / mTotals.totalValues);
				mTotals.savingsFc = (float) ((mTotals.savingsFc * (mTotals.totalValues - 1) + savings[1]) / mTotals.totalValues);

			} else {
				// A negative lookup result is reported as zero in the returned Entry.
				u.co2 = 0F;
				u.fc = 0F;
			}

		}

		// Builds the per-fix result. mpg is derived from this fix's fuel figure, not from the
		// totals.
		return new Entry(u.time, u.accuracy, u.dist, u.speed, u.co2, u.getMpG(), savings[0], savings[1]);

	}

}
