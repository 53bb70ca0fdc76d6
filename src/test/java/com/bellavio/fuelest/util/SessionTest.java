package com.bellavio.fuelest.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.bellavio.fuelest.model.Car;
import com.bellavio.fuelest.model.CarYear;
import com.bellavio.fuelest.model.EngineSize;
import com.bellavio.fuelest.model.SimpleCar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules tracking rests on: which GPS fixes a Session keeps, the totals it makes of them, and
 * the car it models.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /** Metres per second for one mile per hour. */
    private static final double MPH = 0.44704;
    /** Metres in one degree of latitude, near enough for the speeds below. */
    private static final double DEGREE = 111_250;

    private Session mSession;
    private long mTime = 1_000_000, mNextTime;
    private double mMetres, mNextMetres;

    @Before
    public void setUp() {
        mSession = new Session();
        mSession.start(Session.FuelType.PETROL, Session.EmissionStandard.EURO_5, 1600);
        assertNotNull(feed(fix(0, 0, 10)));
    }

    @Test
    public void fixesOutsideTheRulesAreDropped() {
        // Accuracy must lie in (0, 250] metres.
        assertNull(feed(fix(10, 30, 0)));
        assertNull(feed(fix(10, 30, 250.5f)));
        // 0-60 mph in under 8 s is too fast an acceleration (here 4 s).
        assertNull(feed(fix(2, 30, 10)));
        // Over 87 mph, even when reached gently (0-60 in 13 s).
        assertNull(feed(fix(20, 90, 10)));
        assertEquals(0f, mSession.getTotals().distance, 0f);

        assertEquals(30f, feed(fix(10, 30, 250)).speed, 0.1f);
        // A fix older than the last kept one.
        Location old = fix(10, 30, 10);
        old.setTime(old.getTime() - 20_000);
        assertNull(feed(old));
        // Braking from 30 to 5 mph in 1 s: 60-0 in 2.4 s.
        assertNull(feed(fix(1, 5, 10)));
        assertEquals(mMetres / 1609.344, mSession.getTotals().distance, 1e-5);
    }

    @Test
    public void anIdleFixIsSkippedAndItsTimeLeftOutOfTheNextSpeed() {
        assertNull(feed(fix(30, 0, 10)));
        // 134 m in 40 s, of which 30 s were spent standing: 30 mph, not 7.5.
        assertEquals(30f, feed(fix(40, 30.0 / 4, 10)).speed, 0.1f);
    }

    @Test
    public void totalsAreMilesMeanSpeedAndFuelFromTheMovingFixes() {
        Session.Entry cruising = null;
        for (int i = 1; i <= 3; i++) {
            cruising = feed(fix(10, 30, 10));
        }
        // Slower than 3.1 mph: it counts for the distance and speed, not for CO2 or fuel.
        assertEquals(0f, feed(fix(10, 2, 10)).co2, 0f);

        Session.Entry totals = mSession.stop();
        assertEquals(mMetres / 1609.344, totals.distance, 1e-4);
        assertEquals((3 * 30 + 2) / 4f, totals.speed, 0.1f);
        assertEquals(cruising.co2, totals.co2, 0.01f);
        assertEquals(282.48093f / (cruising.co2 * 0.041969697f), totals.mpg, 0.01f);
    }

    @Test
    public void savingsAreAgainstTheReferenceForTheSpeed() {
        // About 30 mph is cleaner than the blend of town and country driving at that speed.
        Session.Entry cruising = feed(fix(10, 30, 10));
        assertTrue(cruising.savings_co2 > 0 && cruising.savings_mpg > 0);
        // Crawling at 12 mph is worse than town driving at 25 mph; the score stops at -1.
        Session.Entry crawling = feed(fix(10, 12, 10));
        assertEquals(-1f, crawling.savings_co2, 0.01f);
        assertEquals(-1f, crawling.savings_mpg, 0.01f);
        assertEquals((cruising.savings_co2 - 1) / 2, mSession.getTotals().savings_co2, 0.01f);
    }

    @Test
    public void theStoredCarIsTheOneTracked() {
        Context context = RuntimeEnvironment.getApplication();
        SimpleCar car = new SimpleCar();
        car.setYear(new CarYear(2012, "2012"));
        car.setEuroStatus(4);
        car.setCO2Emissions(139);
        car.setEngineSize(new EngineSize(1600, "1400 - 2000"));
        car.setFuelType("DIESEL");
        PreferenceHelper.setCarData(context, car);

        Car tracked = new Car(context);
        assertEquals(Session.EmissionStandard.EURO_4, tracked.emission);
        assertEquals(Session.FuelType.DIESEL, tracked.fuel);
        assertEquals(1600, tracked.ccm);
    }

    /** A fix due north of the last kept one, the given seconds later, reached at the given speed. */
    private Location fix(double seconds, double mph, float accuracy) {
        mNextTime = mTime + (long) (seconds * 1000);
        mNextMetres = mMetres + seconds * mph * MPH;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51 + mNextMetres / DEGREE);
        fix.setLongitude(0);
        fix.setAccuracy(accuracy);
        fix.setTime(mNextTime);
        fix.setElapsedRealtimeNanos(mNextTime * 1_000_000L);
        return fix;
    }

    /** Processes the fix; the next one is placed after it only when the session kept it. */
    private Session.Entry feed(Location fix) {
        Session.Entry entry = mSession.processLocation(fix);
        if (entry != null) {
            mTime = mNextTime;
            mMetres = mNextMetres;
        }
        return entry;
    }
}
