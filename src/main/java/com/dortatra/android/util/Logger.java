package com.dortatra.android.util;

import android.util.Log;

/**
 * Debug logging over {@link Log}.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
