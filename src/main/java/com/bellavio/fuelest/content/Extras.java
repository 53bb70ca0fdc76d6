/*
 * Defines string keys that all share the package path plus an EXTRA segment, each followed by a
 * distinct suffix.
 */
package com.bellavio.fuelest.content;

public final class Extras {

    /**
     * Code that stores a value under one of these keys and code that reads it back must use the
     * same constant, because a changed suffix makes the lookup miss.
     */
    public static final String EXTRA_VIEW_TYPE = "com.bellavio.fuelest.content.EXTRA.ViewType";
    public static final String EXTRA_RESULTS_TYPE = "com.bellavio.fuelest.content.EXTRA.ResultsType";
    public static final String EXTRA_CAR = "com.bellavio.fuelest.content.EXTRA.Car";
    public static final String EXTRA_JOURNEY_NAME = "com.bellavio.fuelest.content.EXTRA.JourneyName";
    public static final String EXTRA_JOURNEY_RAW_NAME = "com.bellavio.fuelest.content.EXTRA.JourneyRawName";
    public static final String EXTRA_JOURNEY_ID = "com.bellavio.fuelest.content.EXTRA.JourneyId";
    public static final String EXTRA_PRIZE_ID = "com.bellavio.fuelest.content.EXTRA.PrizeId";
    public static final String EXTRA_FRAGMENT_ID = "com.bellavio.fuelest.content.EXTRA.FragmentId";
    public static final String EXTRA_FRAGMENT_PARAMS = "com.bellavio.fuelest.content.EXTRA.FragmentParams";

}
