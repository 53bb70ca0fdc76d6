/*
 * Checks the prize page and registering for a prize against a local back end that setUp starts and
 * tearDown stops. A competition row is written through the content resolver before the activity
 * opens, and open() waits until the page title is filled. Sharing is simulated by registering a
 * share client for the package manager's ACTION_SEND text/plain lookup, then feeding a result back
 * with receiveResult; that result decides whether the registration fragment replaces the prize
 * fragment. register() fills in name and email, taps done, waits for the loading dialog to go and
 * a message dialog to appear, and returns that message.
 */
package com.bellavio.fuelest.jobs;

import static com.bellavio.fuelest.AppTestKit.idleUntil;
import static com.bellavio.fuelest.AppTestKit.installDatabase;
import static com.bellavio.fuelest.AppTestKit.startBackend;
import static com.bellavio.fuelest.AppTestKit.text;
import static com.bellavio.fuelest.jobs.BackendScreens.current;
import static com.bellavio.fuelest.jobs.BackendScreens.dialog;
import static com.bellavio.fuelest.jobs.BackendScreens.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;

import com.bellavio.fuelest.PrizeActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.backend.BackendStandIn;
import com.bellavio.fuelest.dialog.LoadingDialog;
import com.bellavio.fuelest.fragment.PrizeFragment;
import com.bellavio.fuelest.fragment.PrizeRegistrationFragment;
import com.bellavio.fuelest.services.ServiceInterface;
import com.bellavio.fuelest.services.ServiceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import sk.net.valvolia.management.ServiceManagerFactory;
import sk.net.zenvatro.BaseDatabase;

/**
 * The prize page with its sharing, and registering for the prize against the back end's
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizeJobsTest {

    /**
     * The server the service calls reach; one test stops it early to make the server unreachable.
     */
    private BackendStandIn mBackend;
    /**
     * Set by open(); tests call open() before any helper that reads it.
     */
    private PrizeActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mBackend = startBackend();
        installDatabase();
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    /**
     * Id 7 matches the competition id passed to the direct registration call in
     * theSameEmailAgainShowsTheServersText.
     */
    private static void addCompetition() {
        final ContentValues values = new ContentValues();
        values.put("_id", 7);
        values.put("title", "A weekend by the sea");
        values.put("detail", "<p>Two nights <b>for two</b></p>");
        values.put("photo", "/images/seaside.png");
        RuntimeEnvironment.getApplication().getContentResolver().insert(BaseDatabase.createTableUri("Competition"), values);
    }

    private void open() {
        mActivity = Robolectric.buildActivity(PrizeActivity.class).setup().get();
        // A non-empty title means the page has loaded, whether from the row or from the default
        // text.
        idleUntil(() -> !text(mActivity, R.id.prize_page_title).isEmpty());
    }

    /**
     * Without a resolvable client the app only shows a toast; registering one for that package
     * lets the share start for a result, which the caller sends back.
     */
    private ShadowActivity.IntentForResult share(int buttonId, String clientPackage) {
        final ResolveInfo client = new ResolveInfo();
        client.activityInfo = new ActivityInfo();
        client.activityInfo.packageName = clientPackage;
        client.activityInfo.name = clientPackage + ".Share";
        shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), client);
        mActivity.findViewById(buttonId).performClick();
        return shadowOf(mActivity).getNextStartedActivityForResult();
    }

    /** The registration opens once the prize has been shared (Facebook, whatever its result). */
    private void openRegistration() {
        addCompetition();
        open();
        final ShadowActivity.IntentForResult shared = share(R.id.prize_page_share_facebook, "com.facebook.katana");
        // For this client even a cancelled result opens the registration, unlike the tweet, which
        // needs RESULT_OK.
        shadowOf(mActivity).receiveResult(shared.intent, Activity.RESULT_CANCELED, null);
        assertTrue(current(mActivity) instanceof PrizeRegistrationFragment);
    }

    private String register(String name, String email) {
        ((EditText) mActivity.findViewById(R.id.confirm_edit_text_name)).setText(name);
        ((EditText) mActivity.findViewById(R.id.confirm_edit_text_email)).setText(email);
        mActivity.findViewById(R.id.confirm_text_view_done).performClick();
        // The request runs off the main thread, so the wait needs both the loading dialog gone and
        // a result dialog present before the message is read.
        idleUntil(() -> mActivity.getFragmentManager().findFragmentByTag(LoadingDialog.DIALOG_TAG) == null && dialog(mActivity) != null);
        return message(dialog(mActivity));
    }

    @Test
    public void aCompetitionIsShownWithItsTitleAndDetails() throws Exception {
        addCompetition();
        open();

        assertEquals("A weekend by the sea", text(mActivity, R.id.prize_page_title));
        // The HTML tags are dropped when the detail is shown; trim removes whitespace left around
        // the rendered text.
        assertEquals("Two nights for two", text(mActivity, R.id.prize_page_win).trim());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.prize_page_share_facebook).getVisibility());
    }

    @Test
    public void withoutACompetitionTheDefaultsShowAndSharingIsHidden() throws Exception {
        open();

        assertEquals(mActivity.getString(R.string.prize_title_default), text(mActivity, R.id.prize_page_title));
        assertEquals(mActivity.getString(R.string.prize_info_default), text(mActivity, R.id.prize_page_win));
        // Without a competition the share and accept controls are INVISIBLE, which keeps their
        // layout space.
        assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.prize_page_share_twitter).getVisibility());
        assertEquals(View.INVISIBLE, mActivity.findViewById(R.id.prize_button_accept).getVisibility());
    }

    @Test
    public void sharingWithoutAClientInstalledSaysSo() throws Exception {
        addCompetition();
        open();

        // No client is registered, so each button shows its own toast and nothing is started.
        mActivity.findViewById(R.id.prize_page_share_facebook).performClick();
        assertEquals(mActivity.getString(R.string.prize_toast_share_no_facebook), ShadowToast.getTextOfLatestToast());
        mActivity.findViewById(R.id.prize_page_share_twitter).performClick();
        assertEquals(mActivity.getString(R.string.prize_toast_share_no_twitter), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void aTweetLeadsToTheRegistrationOnlyWhenItWasSent() throws Exception {
        addCompetition();
        open();
        final ShadowActivity.IntentForResult tweet = share(R.id.prize_page_share_twitter, "com.twitter.android.lite");
        // The share intent names the found client's package, and its text is the app's fixed tweet
        // string.
        assertEquals("com.twitter.android.lite", tweet.intent.getPackage());
        assertEquals(mActivity.getString(R.string.prize_share_twitter), tweet.intent.getStringExtra(Intent.EXTRA_TEXT));

        // A cancelled tweet keeps the prize page; only RESULT_OK moves on to the registration.
        shadowOf(mActivity).receiveResult(tweet.intent, Activity.RESULT_CANCELED, null);
        assertTrue(current(mActivity) instanceof PrizeFragment);
        shadowOf(mActivity).receiveResult(tweet.intent, Activity.RESULT_OK, null);
        assertTrue(current(mActivity) instanceof PrizeRegistrationFragment);
    }

    @Test
    public void aRegistrationEndsInAllDoneAndBackOnThePrizePage() throws Exception {
        openRegistration();

        assertEquals(mActivity.getString(R.string.all_done_text), register("Jo", "jo@example.com"));
        // Confirming the done dialog takes the user back to the prize page.
        BackendScreens.click(dialog(mActivity), R.id.dialog_simple_button_positive);
        assertTrue(current(mActivity) instanceof PrizeFragment);
    }

    @Test
    public void theSameEmailAgainShowsTheServersText() throws Exception {
        // Registers this address directly through the service interface first, so the registration
        // through the screen is the second one for competition 7.
        final ServiceInterface services = ServiceManagerFactory.createServiceManager(RuntimeEnvironment.getApplication(), ServiceManager.class);
        services.registration("Jo", "jo@example.com", 7);
        openRegistration();

        // The server's own error text is shown as it is sent, not swapped for a local message.
        assertEquals("This e-mail address is already registered for the competition.", register("Jo", "jo@example.com"));
    }

    @Test
    public void aMissingNameOrABadEmailIsRefused() throws Exception {
        openRegistration();

        assertEquals(mActivity.getString(R.string.error_dialog_message_invalid_name), register("", "jo@example.com"));
        // The first dialog is dismissed so that dialog() finds the one the second attempt raises.
        BackendScreens.click(dialog(mActivity), R.id.dialog_simple_button_positive);
        // An address with no dot in its domain is refused by the app before any request.
        assertEquals(mActivity.getString(R.string.error_dialog_message_invalid_email), register("Jo", "jo@example"));
    }

    @Test
    public void anUnreachableServerGivesTheGeneralError() throws Exception {
        openRegistration();
        // Stopped after the registration page is open, so only the submit call fails.
        mBackend.stop();

        assertEquals(mActivity.getString(R.string.error_dialog_message_server), register("Jo", "jo@example.com"));
    }
}
