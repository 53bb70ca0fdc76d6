/*
 * Checks that every activity in the manifest opens under Robolectric and binds a view from its own
 * layout. Before opening anything, the test turns GPS on, installs the database and inserts one
 * journey, whose id the journey screens read from their extras. It then requires the listed
 * screens to match the manifest's activities exactly. Finally it opens each screen in turn, and
 * any failure names the screen by its simple name.
 */
package com.bellavio.fuelest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.bellavio.fuelest.database.model.Journey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

import sk.net.zenvatro.DatabaseRecordTableGateway;

/**
 * Every activity of the manifest opens with its layout and the views its screen binds.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Prefix of the extra keys the screens read; the full key is this plus a name such as
     * JourneyId.
     */
    private static final String EXTRA = "com.bellavio.fuelest.content.EXTRA.";

    @Test
    public void everyManifestActivityOpensWithItsViewsBound() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppTestKit.gps(true);
        AppTestKit.installDatabase();
        Journey journey = new Journey();
        journey.setName("Commute");
        journey.setDistance(12f);
        // Row id of this journey, passed as the JourneyId extra to the screens that show a single
        // journey.
        long id = DatabaseRecordTableGateway.insertValue(app, journey);

        // Each screen with the extras it needs and a view that only its own layout binds
        // (0: the layout has no ids, its content view is checked instead).
        Map<Class<? extends Activity>, Object[]> screens = new LinkedHashMap<>();
        screens.put(LandingActivity.class, new Object[]{new Intent(), 0});
        screens.put(BeginJourneyActivity.class, new Object[]{new Intent(), R.id.fragment_begin_journey_image_button_begin});
        screens.put(CarRegistrationActivity.class, new Object[]{new Intent(), R.id.fragment_car_registration_edit_text});
        screens.put(HomeActivity.class, new Object[]{new Intent(), R.id.fragment_journey_start_image_button});
        screens.put(JourneyActivity.class, new Object[]{new Intent(), R.id.journey_add_edit_text});
        screens.put(JourneyResultsActivity.class, new Object[]{
                new Intent().putExtra(EXTRA + "JourneyId", id), R.id.results_view_fuel_info});
        screens.put(RenameJourneyActivity.class, new Object[]{
                new Intent().putExtra(EXTRA + "JourneyId", id), R.id.journey_add_edit_text});
        screens.put(ResultsDetailActivity.class, new Object[]{new Intent().putExtra(EXTRA + "JourneyId", id)
                .putExtra(EXTRA + "ResultsType", ResultsDetailActivity.FUEL_RESULTS), R.id.tips_text_view_done});
        screens.put(PrizeActivity.class, new Object[]{new Intent(), R.id.prize_button_accept});
        screens.put(PrizeTermsActivity.class, new Object[]{new Intent(), R.id.price_terms_fragment});

        // Manifest names are fully qualified, like Class.getName, and both sets are sorted. The
        // comparison therefore ignores order, and an activity missing from either side fails the
        // test.
        TreeSet<String> declared = new TreeSet<>();
        for (ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            declared.add(info.name);
        }
        TreeSet<String> opened = new TreeSet<>();
        for (Class<? extends Activity> type : screens.keySet()) {
            opened.add(type.getName());
        }
        assertEquals("screens opened here", declared, opened);

        // Screens open in the order they were put into the LinkedHashMap.
        for (Map.Entry<Class<? extends Activity>, Object[]> screen : screens.entrySet()) {
            String name = screen.getKey().getSimpleName();
            // setClass aims the intent at the screen and keeps the extras put above.
            Intent intent = ((Intent) screen.getValue()[0]).setClass(app, screen.getKey());
            Activity activity;
            try {
                activity = AppTestKit.open(screen.getKey(), intent);
            } catch (RuntimeException e) {
                // Wrapping the error with the screen's name shows which activity failed to start.
                throw new AssertionError(name + " can't open", e);
            }
            int view = (Integer) screen.getValue()[1];
            // Here the only check is that the content frame holds at least one child.
            if (view == 0) {
                assertTrue(name + " has no layout",
                        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
            } else {
                // Null means the id is not in the opened screen's view tree.
                assertNotNull(name + " didn't bind its views", activity.findViewById(view));
            }
        }
    }
}
