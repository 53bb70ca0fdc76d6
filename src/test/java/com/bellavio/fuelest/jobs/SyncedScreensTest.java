package com.bellavio.fuelest.jobs;

import static com.bellavio.fuelest.AppTestKit.idleUntil;
import static com.bellavio.fuelest.AppTestKit.installDatabase;
import static com.bellavio.fuelest.AppTestKit.startBackend;
import static com.bellavio.fuelest.AppTestKit.text;
import static com.bellavio.fuelest.jobs.BackendScreens.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bellavio.fuelest.HomeActivity;
import com.bellavio.fuelest.JourneyResultsActivity;
import com.bellavio.fuelest.PrizeActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.backend.BackendStandIn;
import com.bellavio.fuelest.database.ViewsGateway;
import com.bellavio.fuelest.database.model.Journey;
import com.bellavio.fuelest.fragment.EfficiencyTipsListFragment;
import com.bellavio.fuelest.fragment.WebViewFragment;
import com.bellavio.fuelest.services.SyncAdapter;
import com.bellavio.fuelest.services.SyncUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;


import sk.net.zenvatro.DatabaseRecordTableGateway;

/**
 * One run of the sync adapter against the back end's stand-in, and the screens that show
 * what it fetched: the tips list, the how-it-works page, the prize page and the results band.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncedScreensTest {

    private BackendStandIn mBackend;
    private Context mContext;

    @Before
    public void setUp() throws Exception {
        mBackend = startBackend();
        installDatabase();
        mContext = RuntimeEnvironment.getApplication();
        // The client for the sync authority is handed to the adapter as the system would hand it,
        // and it is released right after the sync so no provider reference outlives setUp.
        final ContentProviderClient client = mContext.getContentResolver().acquireContentProviderClient(SyncUtils.CONTENT_AUTHORITY);
        final SyncResult result = new SyncResult();
        // onPerformSync runs synchronously on the test thread, so the tables are filled before any
        // test body starts, and the adapter records its failures in result.
        new SyncAdapter(mContext, true).onPerformSync(SyncUtils.getAccount(), new Bundle(), SyncUtils.CONTENT_AUTHORITY, client, result);
        client.release();
        assertEquals(0, result.stats.numIoExceptions);
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    /**
     * Opens HomeActivity with the fragment id and params in its extras; setup() takes the activity
     * through create, start and resume, so the fragment is attached when this returns.
     */
    private Activity home(int fragmentId, Bundle params) {
        final Intent intent = new Intent(mContext, HomeActivity.class)
                .putExtra("com.bellavio.fuelest.content.EXTRA.FragmentId", fragmentId)
                .putExtra("com.bellavio.fuelest.content.EXTRA.FragmentParams", params);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void theTipsListShowsTheSyncedTips() throws Exception {
        final Activity activity = home(6, null);
        assertTrue(current(activity) instanceof EfficiencyTipsListFragment);
        final ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.fragment_efficiency_tips_expandable_list_view);
        // The list fills asynchronously, so the test waits for three groups, the number of tips
        // the sync stores, before it reads any row.
        idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 3);

        final TextView title = (TextView) list.getExpandableListAdapter().getGroupView(0, false, null, list)
                .findViewById(R.id.efficiency_tip_header_item_list_text_view);
        assertEquals("Check your tyres", title.getText().toString());
        // The child view is cast straight to TextView, so this holds only while the child row's
        // view is itself a TextView.
        final TextView text = (TextView) list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertTrue(text.getText().toString().startsWith("Under-inflated tyres"));
    }

    @Test
    public void theHowItWorksPageShowsTheSyncedHtml() throws Exception {
        final Activity activity = home(2, WebViewFragment.createParams(ViewsGateway.Type.HOW_IT_WORKS));
        final WebView web = ((WebViewFragment) current(activity)).getWebView();
        // The shadow records the last loadDataWithBaseURL call, and null means the fragment has
        // not loaded the page yet.
        idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        final ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(web).getLastLoadDataWithBaseURL();
        // Only the tail is compared, so anything the page places before the synced HTML does not
        // affect the test.
        assertTrue(loaded.data.endsWith("<p>Register your car, start a journey and drive. At the end you see your fuel use,"
                + " your CO2 and tips to drive more efficiently.</p>"));
    }

    @Test
    public void thePrizePageShowsTheSyncedCompetition() throws Exception {
        final Activity activity = Robolectric.buildActivity(PrizeActivity.class).setup().get();
        // There is no separate assertion here; the check is the condition handed to idleUntil,
        // which reads the title view's text.
        idleUntil(() -> "Win a year of free fuel".equals(text(activity, R.id.prize_page_title)));
    }

    @Test
    public void theResultsScreenShowsTheSyncedBandForTheJourney() throws Exception {
        final Journey journey = new Journey();
        journey.setName("To work");
        journey.setFuel(48f);
        journey.setCo2(120f);
        // The test expects this journey, with efficiency 0.6, to be shown with the synced band
        // titled Excellent driving and that band's note.
        journey.setFuelEfficiency(0.6f);
        // The returned row id is what JourneyResultsActivity receives in its JourneyId extra to
        // find the journey.
        final long id = DatabaseRecordTableGateway.insertValue(mContext, journey);
        final Intent intent = new Intent(mContext, JourneyResultsActivity.class).putExtra("com.bellavio.fuelest.content.EXTRA.JourneyId", id);
        final Activity activity = Robolectric.buildActivity(JourneyResultsActivity.class, intent).setup().get();

        idleUntil(() -> "Excellent driving".equals(text(activity, R.id.results_view_text_view_title)));
        assertEquals("Your driving was more efficient than expected. Keep it up!", text(activity, R.id.results_view_text_view_note));
    }
}
