/*
 * Two static helpers, one for text and one for a string resource id; both use Toast.LENGTH_SHORT
 * and show the toast at once.
 */
package com.dortatra.android.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts; a null context shows nothing.
 */
public final class Toaster {

    private Toaster() {
    }

    public static void showToast(Context context, CharSequence text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toast resolves the id against the context's resources.
     */
    public static void showToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
