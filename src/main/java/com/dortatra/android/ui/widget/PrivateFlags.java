package com.dortatra.android.ui.widget;

/**
 * A utility class containing the private flags used for the UI Widgets.
 */
class PrivateFlags {

    /**
     * Default selection allowed flag.
     */
    static final int PFLAG_ALLOWS_DEFAULT_SELECTION = 0x01;

    /**
     * Pull (drag) enabled flag.
     */
    static final int PFLAG_PULL_ENABLED = 0x08;

    /**
     * Pressed effect enabled flag.
     */
    static final int PFLAG_PRESSED_EFFECT_ENABLED = 0x02;

    /**
     * Pressed effect symmetric flag.
     */
    static final int PFLAG_PRESSED_EFFECT_SYMMETRIC = 0x04;
}
