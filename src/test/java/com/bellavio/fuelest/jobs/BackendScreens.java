package com.bellavio.fuelest.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.widget.TextView;

import com.bellavio.fuelest.R;
import com.bellavio.fuelest.backend.BackendStandIn;
import com.bellavio.fuelest.dialog.SimpleDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * What the car, prize and sync screen tests share: the back end's stand-in, waiting for answers
 * that arrive on the main looper from other threads, and reading the screen's fragments.
 */
final class BackendScreens {

    private BackendScreens() {
    }

    static BackendStandIn startBackend() throws Exception {
        final BackendStandIn backend = new BackendStandIn(BackendStandIn.DEFAULT_PORT, new File(BackendStandIn.DEFAULT_DATA));
        backend.start();
        return backend;
    }

    /** Runs the main looper until the condition holds (service answers and loaders come from other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        final long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static Fragment current(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The SimpleDialog shown last, or null when none is shown. */
    static SimpleDialog dialog(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        SimpleDialog dialog = null;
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
