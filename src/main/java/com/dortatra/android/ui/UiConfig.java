package com.dortatra.android.ui;

/**
 * Configuration class for UIs.
 */
@SuppressWarnings("unused")
public class UiConfig {
    /**
     * Indicates whether to enable logging for libraries.
     */
    public static boolean LIBRARY_LOG_ENABLED = true;
    /**
     * Not final, so debug logging can be switched at runtime; it starts disabled.
     */
    public static boolean LIBRARY_DEBUG_LOG_ENABLED = false;


    /**
     * Units for computing the velocity of touch movement (pixels per second).
     */
    public static final int VELOCITY_UNITS = 1000;

    public UiConfig() {
    }
}
