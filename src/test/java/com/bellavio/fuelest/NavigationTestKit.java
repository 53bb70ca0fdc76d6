package com.bellavio.fuelest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.bellavio.fuelest.database.FuelestDatabase;
import com.bellavio.fuelest.services.SyncUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Small helpers shared by the screen and navigation tests: GPS state, the database, opening a
 * screen as the system would and waiting for loaders that run off the main thread.
 */
public final class NavigationTestKit {

    private NavigationTestKit() {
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

    /** Idles the main looper until the condition holds (loaders answer from a background thread). */
    public static void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }
}
