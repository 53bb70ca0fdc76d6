/*
 * Shared Robolectric helpers for the car, prize and sync screen tests: they find the fragment in
 * the container and the last SimpleDialog, read a dialog's message, and click its buttons. Each
 * read idles the main looper first, and each click idles after it. Pending fragment transactions
 * and the effects of a click have therefore run before a test asserts.
 */
package com.bellavio.fuelest.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.widget.TextView;

import com.bellavio.fuelest.R;
import com.bellavio.fuelest.dialog.SimpleDialog;

/**
 * What the car, prize and sync screen tests share: reading the screen's fragments and dialogs.
 */
final class BackendScreens {

    private BackendScreens() {
    }

    static Fragment current(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /** The SimpleDialog shown last, or null when none is shown. */
    static SimpleDialog dialog(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        SimpleDialog dialog = null;
        // Each match overwrites the previous one, so when several SimpleDialogs are present the
        // last in getFragments order is returned.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof SimpleDialog) {
                dialog = (SimpleDialog) fragment;
            }
        }
        return dialog;
    }

    static String message(SimpleDialog dialog) {
        return ((TextView) dialog.getView().findViewById(R.id.dialog_simple_text_view_message)).getText().toString();
    }

    static void click(SimpleDialog dialog, int buttonId) {
        dialog.getView().findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
