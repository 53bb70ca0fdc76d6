/*
 * Robolectric tests that drive JourneyActivity and HomeActivity through naming, starting, renaming
 * and tracking a journey. The database is installed in each setUp, and a LocationService built by
 * the test is handed out to bindService. Tracking runs on GPS fixes fed to the shadow
 * LocationManager, 10 s apart in fix time. After Stop, the saved Journey row is checked against
 * distance, speed, CO2 and fuel recomputed here from the same steps. The screen is picked by the
 * FragmentId and FragmentParams extras from journeyIntent, and the last test runs a Session with
 * no screen at all.
 */
package com.bellavio.fuelest.jobs;

import static com.bellavio.fuelest.AppTestKit.idleUntil;
import static com.bellavio.fuelest.AppTestKit.installDatabase;
import static com.bellavio.fuelest.AppTestKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.bellavio.fuelest.HomeActivity;
import com.bellavio.fuelest.JourneyActivity;
import com.bellavio.fuelest.JourneyResultsActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.RenameJourneyActivity;
import com.bellavio.fuelest.database.cursor.JourneysCursor;
import com.bellavio.fuelest.database.model.Journey;
import com.bellavio.fuelest.dialog.SimpleDialog;
import com.bellavio.fuelest.fragment.JourneyTrackingFragment;
import com.bellavio.fuelest.fragment.NewJourneyFragment;
import com.bellavio.fuelest.fragment.StartJourneyFragment;
import com.bellavio.fuelest.model.CarYear;
import com.bellavio.fuelest.model.EngineSize;
import com.bellavio.fuelest.model.SimpleCar;
import com.bellavio.fuelest.util.LocationService;
import com.bellavio.fuelest.util.PreferenceHelper;
import com.bellavio.fuelest.util.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Collections;

import sk.net.zenvatro.BaseDatabase;
import sk.net.zenvatro.DatabaseRecordTableGateway;

/**
 * Naming, starting and tracking a journey, through the real activities and fragments.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyJobsTest {

    /**
     * Prefix of every intent extra and fragment argument key these tests read or write.
     */
    private static final String EXTRA = "com.bellavio.fuelest.content.EXTRA.";
    /**
     * The drive starts at LATITUDE, LONGITUDE and moves north by STEP degrees of latitude per fix,
     * about 133 m. At one fix every 10 s that is about 13 m/s, or 30 mph.
     */
    private static final double LATITUDE = 51.5, LONGITUDE = -0.1, STEP = 0.0012;

    private Application mApp;
    private LocationManager mLocationManager;
    private ServiceController<LocationService> mService;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        installDatabase();
        mLocationManager = (LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE);
        // GPS is on and fine location is granted before any activity is built, so location
        // requests made when tracking starts are allowed.
        shadowOf(mLocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(mApp).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // The system would create the service on bind; its binder is what the fragment gets.
        mService = Robolectric.buildService(LocationService.class).create();
        // Every bindService for LocationService then gets this one service's binder, so
        // mService.get() is the instance the screens talk to.
        shadowOf(mApp).setComponentNameAndServiceForBindService(
                new ComponentName(mApp, LocationService.class), mService.get().onBind(null));
    }

    @Test
    public void namingSuggestsTheLatestRawNameNumberedAndOkStartsWithIt() {
        // Two rows share the raw name Commute. The suggested name becomes Commute 3, while the raw
        // name handed to the start screen stays Commute.
        insertJourney("Commute", "Commute");
        insertJourney("Commute 2", "Commute");
        Activity activity = Robolectric.buildActivity(JourneyActivity.class).setup().get();
        final EditText name = (EditText) activity.findViewById(R.id.journey_add_edit_text);
        // The suggestion may appear only after further idling, so the test waits for it before
        // pressing OK.
        idleUntil(() -> "Commute 3".equals(name.getText().toString()));

        activity.findViewById(R.id.journey_add_button_ok).performClick();
        idle();

        Fragment start = current(activity);
        assertTrue(start instanceof StartJourneyFragment);
        assertEquals("Commute 3", text(activity, R.id.fragment_journey_start_text_view));
        assertEquals("Commute", start.getArguments().getString(EXTRA + "JourneyRawName"));
    }

    @Test
    public void anEmptyNameIsRefusedWithADialog() {
        Activity activity = Robolectric.buildActivity(JourneyActivity.class).setup().get();
        idle();

        activity.findViewById(R.id.journey_add_button_ok).performClick();
        idle();

        // Same search as BackendScreens.dialog: the last SimpleDialog among the activity's
        // fragments.
        SimpleDialog dialog = null;
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof SimpleDialog) {
                dialog = (SimpleDialog) f;
            }
        }
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.error_dialog_message_invalid_name),
                ((TextView) dialog.getView().findViewById(R.id.dialog_simple_text_view_message)).getText().toString());
        assertTrue(current(activity) instanceof NewJourneyFragment);
    }

    @Test
    public void theStartScreenInsertsTheJourneyAndTracksIt() {
        // Fragment id 2 with these params opens the start screen for Trip 2 under raw name Trip.
        // Its start button inserts the row and moves to tracking within the same activity.
        Activity activity = Robolectric.buildActivity(JourneyActivity.class,
                journeyIntent(2, StartJourneyFragment.createParams("Trip 2", "Trip"))).setup().get();
        activity.findViewById(R.id.fragment_journey_start_image_button).performClick();
        idle();

        Journey journey = latestJourney();
        assertEquals("Trip 2", journey.getName());
        assertEquals("Trip", journey.getRawName());
        Fragment tracking = current(activity);
        assertTrue(tracking instanceof JourneyTrackingFragment);
        // The tracking fragment must get the id of the row just inserted, which latestJourney
        // finds as the highest _id.
        assertEquals((long) journey.getId(), tracking.getArguments().getLong(EXTRA + "JourneyId"));
    }

    @Test
    public void homeStartInsertsTheSuggestedJourneyAndOpensTracking() {
        insertJourney("School run", "School run");
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With one School run row stored, the home start screen suggests School run 2.
        idleUntil(() -> "School run 2".equals(text(home, R.id.fragment_journey_start_text_view)));

        home.findViewById(R.id.fragment_journey_start_image_button).performClick();

        Journey journey = latestJourney();
        assertEquals("School run 2", journey.getName());
        assertEquals("School run", journey.getRawName());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(JourneyActivity.class.getName(), next.getComponent().getClassName());
        // Home inserts the row itself and hands tracking to a new JourneyActivity: fragment id 3,
        // with the new JourneyId inside FragmentParams.
        assertEquals(3, next.getIntExtra(EXTRA + "FragmentId", 0));
        assertEquals((long) journey.getId(), next.getBundleExtra(EXTRA + "FragmentParams").getLong(EXTRA + "JourneyId"));
    }

    @Test
    public void homeNameTapRenamesThroughTheRenameScreen() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();

        home.findViewById(R.id.fragment_journey_start_text_view).performClick();
        Intent rename = shadowOf(home).getNextStartedActivity();
        assertEquals(RenameJourneyActivity.class.getName(), rename.getComponent().getClassName());
        // With no journeys stored, the rename screen is given the app's default journey name.
        assertEquals(home.getString(R.string.app_journey_default_name), rename.getStringExtra(EXTRA + "JourneyName"));

        // The result arrives as if RenameJourneyActivity had returned the new name for request
        // code 4097. The start screen shows it, and the next start stores it as the raw name.
        shadowOf(home).receiveResult(rename, 4097, new Intent().putExtra(EXTRA + "JourneyName", "To the coast"));
        idle();
        assertEquals("To the coast", text(home, R.id.fragment_journey_start_text_view));

        home.findViewById(R.id.fragment_journey_start_image_button).performClick();
        Journey journey = latestJourney();
        assertEquals("To the coast", journey.getRawName());
    }

    @Test
    public void trackingPausesResumesAndStopSavesTheJourney() {
        // A PETROL car two years old; the age bands checked in CarJobsTest put it at euro 5.
        storeEuro5PetrolCar();
        insertJourney("Ride", "Ride");
        long id = latestJourney().getId();
        Activity activity = openTracking(journeyIntent(3, JourneyTrackingFragment.createParams(id)));
        LocationService service = mService.get();
        // While tracking, the journey id is kept in preferences; after Stop it reads -1.
        assertEquals(id, PreferenceHelper.getJourneyId(mApp));
        idleUntil(() -> "Ride".equals(text(activity, R.id.tracker_text_view_journey)));
        assertEquals(activity.getString(R.string.tracking), text(activity, R.id.tracker_text_view));

        // Fixes 0 to 4 make four steps of STEP before the pause.
        drive(0, 4);
        activity.findViewById(R.id.tracker_button_pause).performClick();
        assertEquals(activity.getString(R.string.tracking_paused), text(activity, R.id.tracker_text_view));
        assertEquals(activity.getString(R.string.resume), text(activity, R.id.tracker_button_pause));
        assertEquals(JourneyTrackingFragment.TRACKING_PAUSED, service.getState());
        // A single fix, number 7, is sent while paused.
        drive(7, 7);
        activity.findViewById(R.id.tracker_button_pause).performClick();
        assertEquals(activity.getString(R.string.tracking), text(activity, R.id.tracker_text_view));
        assertEquals(activity.getString(R.string.pause), text(activity, R.id.tracker_button_pause));
        assertEquals(JourneyTrackingFragment.TRACKING_STARTED, service.getState());
        // Fixes 10 to 12 add two steps. Six steps in total means the jump from fix 4 or 7 to fix
        // 10 is not part of the distance.
        drive(10, 12);

        activity.findViewById(R.id.tracker_button_stop).performClick();

        // 4 steps before the pause and 2 after it; the way driven while paused is not counted.
        float[] step = new float[1];
        Location.distanceBetween(LATITUDE, LONGITUDE, LATITUDE + STEP, LONGITUDE, step);
        // One step's metres over 10 s, times 2.2369363, is the expected average speed in mph; kmh
        // converts it at 1.609344 km per mile.
        float mph = step[0] / 10f * 2.2369363f;
        double kmh = mph * 1.609344;
        // Expected CO2 is a cubic in kmh divided by kmh, taken at the drive's constant speed. The
        // expected fuel figure below divides a constant by this CO2 times a factor.
        double co2 = (2532.35791 + 84.59543139 * kmh - 0.431669317 * kmh * kmh
                + 0.006677558 * kmh * kmh * kmh) / kmh;
        Journey journey = latestJourney();
        // Distance in miles: six steps of step[0] metres over 1609.344 m per mile.
        assertEquals(6 * step[0] / 1609.344f, journey.getDistance(), 1e-4);
        assertEquals(mph, journey.getAverageSpeed(), 0.01);
        assertEquals(co2, journey.getCo2(), 0.01);
        assertEquals(282.48093 / (co2 * 0.041969697), journey.getFuel(), 0.01);
        assertTrue(journey.getCo2Efficiency() > 0 && journey.getCo2Efficiency() < 1);
        assertTrue(journey.getFuelEfficiency() > 0 && journey.getFuelEfficiency() < 1);
        // The journey's start time is the one the service records as its start.
        assertEquals(service.getStartedTime(), journey.getTimeStart());
        assertEquals(-1, PreferenceHelper.getJourneyId(mApp));
        // Stop starts JourneyResultsActivity for this journey, then HomeActivity, in that order,
        // and stops LocationService.
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(JourneyResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(id, results.getLongExtra(EXTRA + "JourneyId", 0));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LocationService.class.getName(), shadowOf(mApp).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aRunningJourneyReopensOnItsTrackingScreen() {
        insertJourney("Evening drive", "Evening drive");
        // The test sets all three signs of a running journey: the stored id, a started service,
        // and an ActivityManager that lists LocationService as running.
        PreferenceHelper.setJourneyId(mApp, latestJourney().getId().intValue());
        mService.withIntent(new Intent(mApp, LocationService.class)).startCommand(0, 1);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(mApp, LocationService.class);
        shadowOf((ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));

        Activity activity = Robolectric.buildActivity(JourneyActivity.class, journeyIntent(1, null)).setup().get();

        assertTrue(current(activity) instanceof JourneyTrackingFragment);
        idleUntil(() -> "Evening drive".equals(text(activity, R.id.tracker_text_view_journey)));
        assertEquals(activity.getString(R.string.tracking), text(activity, R.id.tracker_text_view));
    }

    /**
     * Opens the journey screen as far as its fragment binding the service, then runs the start
     * command the fragment asked for before the connection reaches it, as the system does.
     */
    private Activity openTracking(Intent intent) {
        ActivityController<JourneyActivity> controller = Robolectric.buildActivity(JourneyActivity.class, intent)
                .create().start().postCreate(null).resume();
        // Takes the intent the fragment passed to startService; the assertion fails if none was
        // started by resume.
        Intent start = shadowOf(mApp).getNextStartedService();
        assertEquals(LocationService.class.getName(), start.getComponent().getClassName());
        mService.withIntent(start).startCommand(0, 1);
        controller.visible();
        idle();
        return controller.get();
    }

    @Test
    public void atTheRuralBandSpeedACarOnItsMatrixLineSavesNothing() {
        // 55 mph is the rural band's 88.5 km/h, where the reference is the car's own matrix value.
        float[] step = new float[1];
        Location.distanceBetween(LATITUDE, LONGITUDE, LATITUDE + STEP, LONGITUDE, step);
        // Scales STEP so that one step in 10 s is 55 mph: 55 / 2.2369363 m/s times 10 s is about
        // 245.9 m, divided by the metres of one STEP.
        double step55 = STEP * (55 / 2.2369363 * 10) / step[0];
        Session session = new Session();
        // A euro 5 petrol car of 1600 cc, with no screen or service involved.
        session.start(Session.FuelType.PETROL, Session.EmissionStandard.EURO_5, 1600);
        // Five fixes make four steps, all at 55 mph, so the average speed is exactly that.
        for (int i = 0; i <= 4; i++) {
            session.processLocation(fix(LATITUDE + i * step55, i));
        }
        Session.Entry totals = session.getTotals();
        assertEquals(55, totals.speed, 0.01);
        assertEquals(0, totals.savings_co2, 0.005);
        assertEquals(0, totals.savings_mpg, 0.005);
    }

    /** A GPS fix at the given latitude, the i-th of a drive with one every 10 s. */
    private static Location fix(double latitude, int i) {
        // Both clocks advance together, by 10 000 ms and 10^10 ns per index, so they agree on the
        // 10 s spacing; the accuracy is 8 m.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(LONGITUDE);
        fix.setAccuracy(8f);
        fix.setTime(1_700_000_000_000L + i * 10_000L);
        fix.setElapsedRealtimeNanos(1_000_000_000_000L + i * 10_000_000_000L);
        return fix;
    }

    /** GPS fixes northwards, one every 10 s, numbered from the start of the drive. */
    private void drive(int from, int to) {
        // Both ends are included, so drive(7, 7) sends one fix; idling after each fix lets the app
        // handle it before the next one.
        for (int i = from; i <= to; i++) {
            shadowOf(mLocationManager).simulateLocation(fix(LATITUDE + i * STEP, i));
            idle();
        }
    }

    private void storeEuro5PetrolCar() {
        SimpleCar car = new SimpleCar();
        car.setYear(new CarYear(Calendar.getInstance().get(Calendar.YEAR) - 2, "two years old"));
        car.setCO2Emissions(139);
        car.setEngineSize(new EngineSize(1600, "1400 - 2000"));
        car.setFuelType("PETROL");
        PreferenceHelper.setCarData(mApp, car);
    }

    /**
     * FragmentId picks the screen (2 is start and 3 is tracking, as the tests show), and
     * FragmentParams is that screen's argument bundle, which may be null.
     */
    private Intent journeyIntent(int fragmentId, Bundle params) {
        return new Intent(mApp, JourneyActivity.class)
                .putExtra(EXTRA + "FragmentId", fragmentId)
                .putExtra(EXTRA + "FragmentParams", params);
    }

    private void insertJourney(String name, String rawName) {
        Journey journey = new Journey();
        journey.setName(name);
        journey.setRawName(rawName);
        DatabaseRecordTableGateway.insertValue(mApp, journey);
    }

    private Journey latestJourney() {
        // Newest first by _id, so the first row is the journey inserted last; the assertion fails
        // on an empty table.
        JourneysCursor c = new JourneysCursor(mApp.getContentResolver().query(
                BaseDatabase.createTableUri("Journey"), null, null, null, "_id DESC"));
        assertTrue(c.moveToFirst());
        Journey journey = c.getJourney();
        c.close();
        return journey;
    }

    /**
     * Unlike BackendScreens.current, this does not idle, so callers idle first when a transaction
     * may still be pending.
     */
    private static Fragment current(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
