package com.bellavio.fuelest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.bellavio.fuelest.backend.BackendStandIn;
import com.bellavio.fuelest.database.FuelestDatabase;
import com.bellavio.fuelest.services.SyncUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Small helpers shared by the app's tests: GPS state, the database, the back end's stand-in,
 * opening a screen as the system would, reading its text and waiting for answers that reach the
 * main looper from other threads.
 */
public final class AppTestKit {

    private AppTestKit() {
    }

    public static void gps(boolean enabled) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
    }

    /** Installs the manifest's provider, as the system does when the app starts. */
    public static void installDatabase() {
        Robolectric.setupContentProvider(FuelestDatabase.class, SyncUtils.CONTENT_AUTHORITY);
    }

    /** Starts the back end's stand-in on the port that the Services_Url_* strings name. */
    public static BackendStandIn startBackend() throws Exception {
        final BackendStandIn backend = new BackendStandIn(BackendStandIn.DEFAULT_PORT, new File(BackendStandIn.DEFAULT_DATA));
        backend.start();
        return backend;
    }

    /** Creates, starts and resumes the screen the intent names, then runs what it posted. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the screen that the caller started last, as the system would. */
    public static Activity follow(Activity caller) throws ClassNotFoundException {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        if (intent == null) {
            fail(caller.getClass().getSimpleName() + " started no screen");
        }
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void idleUntil(BooleanSupplier condition) {
        idleUntil("the condition", condition);
    }

    /**
     * Idles the main looper until the condition holds (loaders and service answers come from
     * other threads).
     */
    public static void idleUntil(String what, BooleanSupplier condition) {
        final long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() >= end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
