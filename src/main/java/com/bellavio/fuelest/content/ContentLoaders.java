/*
 * Defines integer constants: six ids numbered 1 to 6, and two adapter ids, 0x1001 (4097) and
 * 0x2002 (8194), which lie outside that first range.
 */
package com.bellavio.fuelest.content;

public final class ContentLoaders {

    public static final int VIEW = 1;
    public static final int RESULT_BANDS = 2;
    public static final int JOURNEY = 3;
    public static final int LATEST_JOURNEY = 4;
    public static final int JOURNEYS_WITH_NAME = 5;
    public static final int PRIZE = 6;

    public static final int ADAPTER_JOURNEYS = 0x1001;
    public static final int ADAPTER_EFFICIENCY_TIPS = 0x2002;

}
