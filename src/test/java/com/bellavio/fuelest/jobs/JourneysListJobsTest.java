/*
 * Robolectric tests of HomeActivity's journeys list and efficiency tips list, on rows inserted
 * through ResultsJourneysFixture into a database installed before each test. homeController opens
 * HomeActivity on a FragmentId extra: 4 for the journeys list and 6 for the tips list, as the
 * assertions show. A list creates child rows only once measured and laid out. Each test therefore
 * waits for the adapter count, then lays the list out, before reading or clicking rows. Deletion
 * goes through a SimpleDialog found by the journey id as its tag.
 */
package com.bellavio.fuelest.jobs;

import static com.bellavio.fuelest.AppTestKit.idleUntil;
import static com.bellavio.fuelest.AppTestKit.installDatabase;
import static com.bellavio.fuelest.ResultsJourneysFixture.context;
import static com.bellavio.fuelest.ResultsJourneysFixture.insertJourney;
import static com.bellavio.fuelest.ResultsJourneysFixture.insertRow;
import static com.bellavio.fuelest.ResultsJourneysFixture.journeyName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellavio.fuelest.HomeActivity;
import com.bellavio.fuelest.JourneyActivity;
import com.bellavio.fuelest.JourneyResultsActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.dialog.SimpleDialog;
import com.bellavio.fuelest.fragment.EfficiencyTipsListFragment;
import com.bellavio.fuelest.fragment.JourneysListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/**
 * The journeys list (open, delete, new journey) and the tips list, with the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneysListJobsTest {

    @Before
    public void setUp() {
        installDatabase();
    }

    private static ActivityController<HomeActivity> homeController(int fragmentId) {
        Intent intent = new Intent(context(), HomeActivity.class)
                .putExtra("com.bellavio.fuelest.content.EXTRA.FragmentId", fragmentId);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    private static HomeActivity home(int fragmentId) {
        return homeController(fragmentId).get();
    }

    /**
     * A fixed 480 by 800 pass; without measure and layout the list has no child views to read or
     * click.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * clear() zeroes the seconds and milliseconds, so at(14, 5) is exactly 14:05 local time on one
     * fixed day, which the row shows as its date.
     */
    private static long at(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 15, hour, minute);
        return calendar.getTimeInMillis();
    }

    private static ListView journeysList(final HomeActivity activity, final int rows) throws Exception {
        final ListView list = (ListView) activity.findViewById(android.R.id.list);
        // The adapter is filled only after setup, so this idles until it holds the expected number
        // of rows; after a delete, the wait is for 0.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        layOut(list);
        return list;
    }

    private static SimpleDialog deleteDialog(HomeActivity activity, ListView list, long id) {
        // Always the first row's delete button, so callers must have the wanted journey at
        // position 0.
        list.getChildAt(0).findViewById(R.id.item_list_journey_image_button_delete).performClick();
        // Commits the dialog's fragment transaction so findFragmentByTag can see it; the tag is
        // the journey id as text.
        activity.getFragmentManager().executePendingTransactions();
        return (SimpleDialog) activity.getFragmentManager().findFragmentByTag(Long.toString(id));
    }

    @Test
    public void journeysListShowsOpensAndDeletesJourneys() throws Exception {
        long id = insertJourney("Commute", at(14, 5), 25 * 60_000L, 12.4f, 31f, 152f, 48.3f, 0.2f, 0.5f);
        HomeActivity activity = home(4);
        assertEquals(JourneysListFragment.class,
                activity.getFragmentManager().findFragmentById(R.id.container).getClass());
        ListView list = journeysList(activity, 1);
        View row = list.getChildAt(0);
        assertEquals("Commute", text(row, R.id.item_list_journey_text_view_name));
        assertEquals("15.03.2024", text(row, R.id.item_list_journey_text_view_date));
        // A 14:05 start plus a duration of 25 * 60 000 ms ends at 14:30, with the minutes in
        // brackets; the distance of 12.4 is shown in miles.
        assertEquals("14:05 - 14:30 (25 min)", text(row, R.id.item_list_journey_text_view_duration));
        assertEquals("12.4 miles", text(row, R.id.item_list_journey_text_view_distance));

        list.performItemClick(row, 0, list.getItemIdAtPosition(0));
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(JourneyResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(id, results.getLongExtra("com.bellavio.fuelest.content.EXTRA.JourneyId", -1));

        activity.findViewById(R.id.fragment_journeys_button_new_journey).performClick();
        assertEquals(JourneyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SimpleDialog dialog = deleteDialog(activity, list, id);
        assertEquals("Delete the journey \"Commute\"?", text(dialog.getView(), R.id.dialog_simple_text_view_message));
        dialog.getView().findViewById(R.id.dialog_simple_button_positive).performClick();
        // Positive deletes the row straight away: the name lookup returns null, and the list
        // drains to 0 rows.
        assertNull(journeyName(id));
        journeysList(activity, 0);
    }

    @Test
    public void aJourneyWithoutStartShowsDashesAndCancellingTheDialogKeepsIt() throws Exception {
        long id = insertJourney("Unstarted", 0L, 0L, 0f, 0f, 0f, 0f, 0f, 0f);
        HomeActivity activity = home(4);
        ListView list = journeysList(activity, 1);
        // A start time of 0 shows dashes in place of both times, while the 0 min duration is still
        // given.
        assertEquals("- - - (0 min)", text(list.getChildAt(0), R.id.item_list_journey_text_view_duration));

        deleteDialog(activity, list, id).getView().findViewById(R.id.dialog_simple_button_negative).performClick();
        assertEquals("Unstarted", journeyName(id));
    }

    @Test
    public void aDeleteConfirmedAfterTheScreenTurnsStillDeletes() throws Exception {
        long id = insertJourney("Commute", at(14, 5), 25 * 60_000L, 12.4f, 31f, 152f, 48.3f, 0.2f, 0.5f);
        ActivityController<HomeActivity> controller = homeController(4);
        deleteDialog(controller.get(), journeysList(controller.get(), 1), id);

        // Recreates the activity while the dialog is open. The restored dialog, found again by the
        // same tag, still shows the message and deletes on positive.
        controller.recreate();
        SimpleDialog dialog = (SimpleDialog) controller.get().getFragmentManager().findFragmentByTag(Long.toString(id));
        assertEquals("Delete the journey \"Commute\"?", text(dialog.getView(), R.id.dialog_simple_text_view_message));
        dialog.getView().findViewById(R.id.dialog_simple_button_positive).performClick();
        assertNull(journeyName(id));
    }

    @Test
    public void tipsListShowsAGroupPerTipThatExpandsToItsText() throws Exception {
        insertRow("EfficiencyTip", "title", "Ease off early", "text", "Lift off the <b>accelerator</b> early.");
        insertRow("EfficiencyTip", "title", "Check tyres", "text", "Keep them inflated.");
        HomeActivity activity = home(6);
        assertEquals(EfficiencyTipsListFragment.class,
                activity.getFragmentManager().findFragmentById(R.id.container).getClass());
        final ExpandableListView list = (ExpandableListView)
                activity.findViewById(R.id.fragment_efficiency_tips_expandable_list_view);
        idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        layOut(list);
        // Collapsed, each tip is one header row, so two tips give two children.
        assertEquals(2, list.getChildCount());
        assertEquals("Ease off early", text(list.getChildAt(0), R.id.efficiency_tip_header_item_list_text_view));
        assertEquals("Check tyres", text(list.getChildAt(1), R.id.efficiency_tip_header_item_list_text_view));

        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        layOut(list);
        // Expanding the first group inserts its text row right after its header, at child 1, which
        // makes three children.
        assertEquals(3, list.getChildCount());
        // The tip's text is shown with its markup applied, so the b tags do not appear in the
        // string.
        assertEquals("Lift off the accelerator early.", ((TextView) list.getChildAt(1)).getText().toString());

        activity.findViewById(R.id.fragment_efficiency_tips_button_start_journey).performClick();
        assertEquals(JourneyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
