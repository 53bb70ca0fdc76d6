/*
 * Drives the app's screens under Robolectric to check where each entry point leads. It covers the
 * landing screen's forwarding, which depends on GPS, on running tracking and on a stored car, then
 * the intro's two buttons, each row of the home drawer, the how-it-works, about and prize-terms
 * pages, and rating with no store installed. setUp reports GPS on and installs the database before
 * every test, so a test that needs GPS off calls gps(false) itself before opening a screen. The
 * helpers read what a screen did through Robolectric shadows: the next started activity, the
 * fragment in R.id.container, or the HTML last loaded into a WebFragment's WebView.
 */
package com.bellavio.fuelest.jobs;

import static com.bellavio.fuelest.AppTestKit.follow;
import static com.bellavio.fuelest.AppTestKit.gps;
import static com.bellavio.fuelest.AppTestKit.idleUntil;
import static com.bellavio.fuelest.AppTestKit.installDatabase;
import static com.bellavio.fuelest.AppTestKit.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.ListView;

import com.bellavio.fuelest.BeginJourneyActivity;
import com.bellavio.fuelest.CarRegistrationActivity;
import com.bellavio.fuelest.HomeActivity;
import com.bellavio.fuelest.JourneyActivity;
import com.bellavio.fuelest.LandingActivity;
import com.bellavio.fuelest.PrizeActivity;
import com.bellavio.fuelest.PrizeTermsActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.database.ViewsGateway;
import com.bellavio.fuelest.database.model.View;
import com.bellavio.fuelest.dialog.SimpleDialog;
import com.bellavio.fuelest.fragment.EfficiencyTipsListFragment;
import com.bellavio.fuelest.fragment.HomeFragment;
import com.bellavio.fuelest.fragment.JourneysListFragment;
import com.bellavio.fuelest.fragment.WebViewFragment;
import com.bellavio.fuelest.model.CarYear;
import com.bellavio.fuelest.model.EngineSize;
import com.bellavio.fuelest.model.SimpleCar;
import com.bellavio.fuelest.services.model.ViewsResponse;
import com.bellavio.fuelest.util.LocationService;
import com.bellavio.fuelest.util.PreferenceHelper;
import com.dortatra.android.fragment.WebFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import sk.net.zenvatro.BaseDatabase;
import sk.net.zenvatro.DatabaseRecordTableGateway;

/**
 * The landing's forwarding, the intro, the drawer and the pages it and the prize screen lead
 * to.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationJobsTest {

    /**
     * Prefix of the intent extra keys the screens read; tests append "ViewType", "FragmentId" or
     * "FragmentParams" to build the full key.
     */
    private static final String EXTRA = "com.bellavio.fuelest.content.EXTRA.";
    /**
     * Tag under which the landing adds its GPS prompt, as the decimal string of the int, because
     * findFragmentByTag takes a String.
     */
    private static final String GPS_DIALOG = Integer.toString(0x10000001);

    /**
     * Application context, used to store the car, insert rows and build intents.
     */
    private Context mApp;

    @Before
    public void setUp() {
        // GPS on is the default so the landing forwards at once; tests that need the prompt switch
        // GPS off after this and before opening the landing.
        mApp = RuntimeEnvironment.getApplication();
        gps(true);
        installDatabase();
    }

    /**
     * Gives the class of the next activity the caller started, or null when it started none; each
     * call takes one intent off the shadow's queue, so a second call sees the next start.
     */
    private static Class<?> startedClass(Activity caller) throws ClassNotFoundException {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // Works only for explicit intents, because an action-only intent has no component; the
        // settings and store intents are therefore read with getNextStartedActivity directly.
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    private static Fragment shown(Activity activity) {
        // Home shows its drawer pages in R.id.container, so this is the page the drawer or an
        // intent last chose.
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Gives "" instead of null while nothing has loaded yet, so the idleUntil predicates can call
     * contains on the result without a null check.
     */
    private static String page(Fragment fragment) {
        WebView view = ((WebFragment) fragment).getWebView();
        return shadowOf(view).getLastLoadDataWithBaseURL() == null ? ""
                : shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    private static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Runs the tasks the click posted to the main looper, so started activities and fragment
        // swaps can be seen before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A stored car makes the landing, with GPS on, forward to home instead of the intro, as the
     * forwarding test checks.
     */
    private static void storeCar(Context context) {
        SimpleCar car = new SimpleCar();
        car.setYear(new CarYear(2015, "2015"));
        car.setEngineSize(new EngineSize(1399, "< 1400"));
        car.setFuelType("PETROL");
        PreferenceHelper.setCarData(context, car);
    }

    /**
     * ViewsResponse.View is an inner class, so it is built on an outer instance; the row is keyed
     * by the type's ordinal, and each web page shows only the row whose key matches its own type.
     */
    private void putView(ViewsGateway.Type type, String html) {
        ViewsResponse.View response = new ViewsResponse().new View();
        response.title = type.name();
        response.html = html;
        DatabaseRecordTableGateway.insertValue(mApp, View.fromResponse(type.ordinal(), response));
    }

    // While GPS is off the prompt shows and nothing starts; its settings button opens the
    // location settings, and back from there with GPS on the landing goes on.
    @Test
    public void landingPromptsWhileGpsIsOffAndGoesOnOnceItIsOn() throws Exception {
        // GPS goes off before the activity is built, so the landing's first check already sees it
        // off.
        gps(false);
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class).setup();
        LandingActivity landing = controller.get();
        // Lets the posted dialog show before the prompt is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        SimpleDialog prompt = (SimpleDialog) landing.getFragmentManager().findFragmentByTag(GPS_DIALOG);
        assertTrue(prompt.getDialog().isShowing());
        assertNull(startedClass(landing));
        assertFalse(landing.isFinishing());

        prompt.getView().findViewById(R.id.dialog_simple_button_positive).performClick();
        // The settings intent carries only an action, so it is compared by its action rather than
        // through startedClass.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(landing).getNextStartedActivity().getAction());
        gps(true);
        // Pausing and resuming stands for coming back from settings; the landing checks GPS again
        // on resume and then forwards.
        controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(BeginJourneyActivity.class, startedClass(landing));
    }

    // GPS turned on while the landing stays in front is seen at once.
    @Test
    public void landingGoesOnWhenGpsIsTurnedOnInFrontOfIt() throws Exception {
        gps(false);
        LandingActivity landing = open(LandingActivity.class, new Intent());
        // No lifecycle step happens here; only the GPS switch and an idle, so the landing must
        // react to the change itself.
        gps(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(BeginJourneyActivity.class, startedClass(landing));
    }

    // With GPS on, running tracking wins over a stored car, which wins over the intro.
    @Test
    public void landingForwardsByRunningTrackingThenStoredCar() throws Exception {
        // GPS is on with no car and no tracking, so the landing goes to the intro and finishes
        // itself.
        LandingActivity first = open(LandingActivity.class, new Intent());
        assertEquals(BeginJourneyActivity.class, startedClass(first));
        assertTrue(first.isFinishing());

        storeCar(mApp);
        assertEquals(HomeActivity.class, startedClass(open(LandingActivity.class, new Intent())));

        // Makes ActivityManager list LocationService as running; the car stored above is still
        // there, so this start proves tracking takes precedence over the car.
        ActivityManager.RunningServiceInfo tracking = new ActivityManager.RunningServiceInfo();
        tracking.service = new ComponentName(mApp, LocationService.class);
        shadowOf((ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(tracking));
        assertEquals(JourneyActivity.class, startedClass(open(LandingActivity.class, new Intent())));
    }

    // The GPS prompt's other button opens "how it works" at home, with no car stored, and closes
    // the screen.
    @Test
    public void gpsPromptHowItWorksButtonOpensHomeAndClosesTheScreen() throws Exception {
        gps(false);
        LandingActivity landing = open(LandingActivity.class, new Intent());
        SimpleDialog prompt = (SimpleDialog) landing.getFragmentManager().findFragmentByTag(GPS_DIALOG);
        prompt.getView().findViewById(R.id.dialog_simple_button_negative).performClick();
        assertTrue(landing.isFinishing());
        // The screen the landing started, which shows the web page chosen by the extra checked
        // next.
        Activity home = follow(landing);
        assertEquals(WebViewFragment.class, shown(home).getClass());
        // The page type travels as the HOW_IT_WORKS ordinal in the fragment's arguments under the
        // ViewType key.
        assertEquals(ViewsGateway.Type.HOW_IT_WORKS.ordinal(), shown(home).getArguments().getInt(EXTRA + "ViewType"));
    }

    // "Begin" goes on to car registration and closes the intro; "help" opens how it works.
    @Test
    public void introBeginsCarRegistrationOrOpensHowItWorks() throws Exception {
        BeginJourneyActivity intro = open(BeginJourneyActivity.class, new Intent());
        // Help opens home but leaves the intro open; only Begin finishes it, further down.
        click(intro, R.id.fragment_begin_journey_image_button_help);
        assertFalse(intro.isFinishing());
        Activity home = follow(intro);
        assertEquals(WebViewFragment.class, shown(home).getClass());
        assertEquals(ViewsGateway.Type.HOW_IT_WORKS.ordinal(), shown(home).getArguments().getInt(EXTRA + "ViewType"));

        click(intro, R.id.fragment_begin_journey_image_button_begin);
        assertEquals(CarRegistrationActivity.class, startedClass(intro));
        assertTrue(intro.isFinishing());
    }

    // Rows 0/2/4/6 show their fragment at home, 1/3/5 open their screen over home, 7 the store.
    @Test
    public void eachDrawerRowShowsItsFragmentOrOpensItsScreen() throws Exception {
        HomeActivity home = open(HomeActivity.class, new Intent());
        ListView drawer = home.findViewById(R.id.home_drawer_list);
        // The index in this array is the drawer position; Activity subclasses are checked through
        // the started intent and fragments through R.id.container.
        Object[] rows = {HomeFragment.class, PrizeActivity.class, WebViewFragment.class, JourneyActivity.class,
                JourneysListFragment.class, CarRegistrationActivity.class, EfficiencyTipsListFragment.class};
        // Walking backwards means row 0's HomeFragment is checked after rows 6, 4 and 2 have
        // replaced the shown fragment, so its check proves a real switch.
        for (int row = rows.length - 1; row >= 0; row--) {
            shadowOf(drawer).performItemClick(row);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Class<?> want = (Class<?>) rows[row];
            Class<?> got = Activity.class.isAssignableFrom(want) ? startedClass(home) : shown(home).getClass();
            assertEquals("row " + row, want, got);
        }
        assertFalse(home.isFinishing());

        // Row 7 builds a view intent for the app's own market page; without checkActivities
        // Robolectric records the start even though nothing handles it.
        shadowOf(drawer).performItemClick(7);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.bellavio.fuelest"), store.getData());
    }

    // Home's rules: a later intent with a fragment id (results -> tips) switches the fragment and
    // the drawer's highlight; one without, or a row that opens another screen, keeps both.
    @Test
    public void homeSwitchesFragmentAndHighlightOnlyForFragmentIds() {
        // A controller is kept so later intents can be delivered to the same running home with
        // newIntent.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ListView drawer = home.findViewById(R.id.home_drawer_list);
        // FragmentId 6 selects the tips list; the bare intent after it and the click on row 5,
        // which opens another screen, must both leave that choice alone.
        controller.newIntent(new Intent(mApp, HomeActivity.class).putExtra(EXTRA + "FragmentId", 6));
        controller.newIntent(new Intent(mApp, HomeActivity.class));
        shadowOf(drawer).performItemClick(5);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(EfficiencyTipsListFragment.class, shown(home).getClass());
        // getView is called with a null convertView, so each row is built fresh and its selected
        // state comes from the adapter, not from a recycled view; only row 6 may be selected.
        for (int row = 0; row < drawer.getAdapter().getCount(); row++) {
            assertEquals("row " + row, row == 6, drawer.getAdapter().getView(row, null, drawer).isSelected());
        }
    }

    // How it works and about each show the html of their own View row.
    @Test
    public void howItWorksAndAboutShowTheirOwnViewRows() throws Exception {
        // Both rows exist at once, so each page has to pick its own row by type.
        putView(ViewsGateway.Type.ABOUT, "<p>About the app</p>");
        putView(ViewsGateway.Type.HOW_IT_WORKS, "<p>Drive smoothly</p>");

        HomeActivity home = open(HomeActivity.class, new Intent());
        shadowOf((ListView) home.findViewById(R.id.home_drawer_list)).performItemClick(2);
        // The page loads its row asynchronously, so the test polls instead of asserting straight
        // away.
        idleUntil("how it works", () -> page(shown(home)).contains("<p>Drive smoothly</p>"));
        assertFalse(page(shown(home)).contains("About"));

        // FragmentId 8 with params from createParams(ABOUT) opens the about page through an intent
        // instead of through the drawer.
        Intent about = new Intent(mApp, HomeActivity.class).putExtra(EXTRA + "FragmentId", 8)
                .putExtra(EXTRA + "FragmentParams", WebViewFragment.createParams(ViewsGateway.Type.ABOUT));
        HomeActivity aboutHome = open(HomeActivity.class, about);
        idleUntil("about", () -> page(shown(aboutHome)).contains("<p>About the app</p>"));
    }

    // The prize page's terms button opens the terms page with the competition's terms.
    @Test
    public void termsPageShowsTheCompetitionsTerms() throws Exception {
        // The competition row goes in through the content resolver at the table URI, which the
        // prize and terms screens read from.
        ContentValues competition = new ContentValues();
        competition.put("_id", 7L);
        competition.put("title", "Free fuel");
        competition.put("detail", "<p>A year of free fuel</p>");
        competition.put("terms", "<p>One entry per driver</p>");
        competition.put("photo", "/images/prize.png");
        mApp.getContentResolver().insert(BaseDatabase.createTableUri("Competition"), competition);

        PrizeActivity prize = open(PrizeActivity.class, new Intent());
        // The accept button is hidden until a competition has loaded, as PrizeJobsTest shows, so
        // its being shown marks a finished load.
        idleUntil("the prize page", () -> prize.findViewById(R.id.prize_button_accept).isShown());
        click(prize, R.id.prize_button_accept);
        Activity terms = follow(prize);
        assertEquals(PrizeTermsActivity.class, terms.getClass());
        // The terms screen holds its page in its own fragment slot, not in R.id.container.
        Fragment fragment = terms.getFragmentManager().findFragmentById(R.id.price_terms_fragment);
        idleUntil("the terms", () -> page(fragment).contains("<p>One entry per driver</p>"));
    }

    // With no store to take the market link, rating the app shows a toast.
    @Test
    public void ratingTheAppWithoutAStoreShowsAToast() {
        // With activity checking on, starting an intent that nothing resolves throws, as on a
        // device with no store; the test expects the app to answer with a toast and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HomeActivity home = open(HomeActivity.class, new Intent());
        shadowOf((ListView) home.findViewById(R.id.home_drawer_list)).performItemClick(7);
        assertEquals("No GooglePlay installed!", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }
}
