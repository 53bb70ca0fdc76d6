/*
 * Exercises the journey results screen, the fuel and CO2 detail screens and the rename screen, all
 * with rows written through ResultsJourneysFixture, and also builds ResultsView and the detail
 * views directly without any activity. The screens load their rows asynchronously and follow
 * changes to them, so each test waits with idleUntil before it reads text. Two tests pin the rules
 * the views keep: which result band is chosen for a fuel efficiency between -1 and 1, and how the
 * detail bar's width and sentence follow the efficiency's sign, with CO2 reading the other way
 * round.
 */
package com.bellavio.fuelest.jobs;

import static com.bellavio.fuelest.AppTestKit.idleUntil;
import static com.bellavio.fuelest.AppTestKit.installDatabase;
import static com.bellavio.fuelest.AppTestKit.text;
import static com.bellavio.fuelest.ResultsJourneysFixture.context;
import static com.bellavio.fuelest.ResultsJourneysFixture.deleteRows;
import static com.bellavio.fuelest.ResultsJourneysFixture.insertJourney;
import static com.bellavio.fuelest.ResultsJourneysFixture.insertRow;
import static com.bellavio.fuelest.ResultsJourneysFixture.journeyName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellavio.fuelest.HomeActivity;
import com.bellavio.fuelest.JourneyResultsActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.RenameJourneyActivity;
import com.bellavio.fuelest.ResultsDetailActivity;
import com.bellavio.fuelest.database.JourneysGateway;
import com.bellavio.fuelest.database.cursor.ResultBandsCursor;
import com.bellavio.fuelest.database.model.Journey;
import com.bellavio.fuelest.dialog.SimpleDialog;
import com.bellavio.fuelest.widget.CO2ResultsDetailView;
import com.bellavio.fuelest.widget.FuelResultsDetailView;
import com.bellavio.fuelest.widget.ResultsDetailView;
import com.bellavio.fuelest.widget.ResultsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

/**
 * Results, their fuel and CO2 detail, and renaming, with the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsJobsTest {

    /**
     * Extra keys the screens read; ResultsType 1 is the fuel detail and 2 the CO2 detail, as the
     * results test checks.
     */
    private static final String ID = "com.bellavio.fuelest.content.EXTRA.JourneyId";
    private static final String NAME = "com.bellavio.fuelest.content.EXTRA.JourneyName";
    private static final String TYPE = "com.bellavio.fuelest.content.EXTRA.ResultsType";

    @Before
    public void setUp() {
        installDatabase();
    }

    /**
     * A Long value goes in as a long extra so that getLongExtra can read it; any other value is
     * cast to String.
     */
    private static <T extends Activity> T open(Class<T> type, String key, Object value) {
        Intent intent = new Intent(context(), type);
        if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else {
            intent.putExtra(key, (String) value);
        }
        // setup runs create, start and resume, so the screen has started loading before the test
        // waits.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The figures the assertions check come from these arguments: 12.4 miles, 31 mph, 152 g/km and
     * 48.3 mpg, over 25 minutes.
     */
    private static long commute() {
        return insertJourney("Commute", noonOf(2024, Calendar.MARCH, 15), 25 * 60_000L, 12.4f, 31f,
                152f, 48.3f, 0.2f, 0.5f);
    }

    /**
     * clear() zeroes every field, seconds and milliseconds included, so the time is the same on
     * each run; the month is zero-based and the local zone is used, so the date prints as that
     * day.
     */
    private static long noonOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, 12, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The note shown under the title is the title plus " note", for example "Excellent note".
     */
    private static void band(String title, float min, float max) {
        insertRow("ResultBand", "title", title, "text", title + " note", "rangeMin", min, "rangeMax", max);
    }

    @Test
    public void resultsScreenShowsTheJourneyAndLeadsOn() throws Exception {
        long id = commute();
        // Poor covers -1 to 0 and Excellent 0.01 to 1; the commute lands in Excellent.
        band("Poor", -1f, 0f);
        band("Excellent", 0.01f, 1f);
        // canRegister set to 1 is what makes the prize layout visible below.
        insertRow("Competition", "_id", 7L, "title", "Win a year of fuel", "canRegister", 1L, "photo", "/images/prize.png");

        final JourneyResultsActivity activity = open(JourneyResultsActivity.class, ID, id);
        // The action bar title is set from the journey name once the row has loaded.
        idleUntil(() -> "Commute".equals(String.valueOf(activity.getActionBar().getTitle())));
        idleUntil(() -> activity.findViewById(R.id.fragment_journey_results_layout_prize).getVisibility() == View.VISIBLE);
        assertEquals("48.3 mpg", text(activity, R.id.results_view_text_view_fuel));
        assertEquals("152 g/km CO2", text(activity, R.id.results_view_text_view_co2));
        idleUntil(() -> "Excellent".equals(text(activity, R.id.results_view_text_view_title)));
        assertEquals("Excellent note", text(activity, R.id.results_view_text_view_note));
        assertEquals("Win a year of fuel", text(activity, R.id.fragment_journey_results_text_view_prize_title));

        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.fragment_journey_results_button_tips).performClick();
        Intent tips = shadow.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), tips.getComponent().getClassName());
        // The tips button sends home FragmentId 6, the tips list row in the drawer.
        assertEquals(6, tips.getIntExtra("com.bellavio.fuelest.content.EXTRA.FragmentId", -1));

        activity.findViewById(R.id.results_view_fuel_info).performClick();
        Intent fuel = shadow.getNextStartedActivity();
        assertEquals(ResultsDetailActivity.class.getName(), fuel.getComponent().getClassName());
        // The fuel info button passes type 1 with the journey id, and the CO2 button passes type
        // 2.
        assertEquals(1, fuel.getIntExtra(TYPE, -1));
        assertEquals(id, fuel.getLongExtra(ID, -1));
        activity.findViewById(R.id.results_view_co2_info).performClick();
        assertEquals(2, shadow.getNextStartedActivity().getIntExtra(TYPE, -1));

        assertTrue(shadow.clickMenuItem(R.id.menu_item_edit_journey_name));
        Intent rename = shadow.getNextStartedActivity();
        assertEquals(RenameJourneyActivity.class.getName(), rename.getComponent().getClassName());
        assertEquals(id, rename.getLongExtra(ID, -1));
    }

    @Test
    public void resultsFollowChangesToTheirRows() throws Exception {
        long id = commute();
        insertRow("Competition", "_id", 7L, "title", "Win a year of fuel", "canRegister", 1L, "photo", "/images/prize.png");
        final JourneyResultsActivity activity = open(JourneyResultsActivity.class, ID, id);
        final View prize = activity.findViewById(R.id.fragment_journey_results_layout_prize);
        idleUntil(() -> prize.getVisibility() == View.VISIBLE);

        // Deleting the competition hides the prize layout as GONE while the screen stays open, so
        // the screen follows the table.
        deleteRows("Competition");
        idleUntil(() -> prize.getVisibility() == View.GONE);

        // a change to the row reaches the open screen through the provider's notification
        Journey renamed = new Journey(id);
        // The Journey carries only its id and the new name.
        renamed.setName("School run");
        JourneysGateway.updateItem(context(), renamed);
        idleUntil(() -> "School run".equals(String.valueOf(activity.getActionBar().getTitle())));
    }

    @Test
    public void bandIsTheFirstWhoseInclusiveRangeHoldsTheFuelPosition() {
        // No activity is needed; the bands are given straight through a cursor with the columns
        // ResultBandsCursor reads.
        ResultsView view = new ResultsView(context());
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "title", "text", "rangeMin", "rangeMax"});
        rows.addRow(new Object[]{1, "Low", "low", -1f, -0.5f});
        rows.addRow(new Object[]{2, "Middle", "middle", -0.5f, 0.5f});
        // Shares Middle's range, so only the first matching row can win.
        rows.addRow(new Object[]{3, "Also middle", "", -0.5f, 0.5f});
        rows.addRow(new Object[]{4, "Top", "top", 0.9f, 1f});
        view.setResultBands(new ResultBandsCursor(rows));
        TextView title = (TextView) view.findViewById(R.id.results_view_text_view_title);

        // no efficiency yet: the position is -1, the low end of the first band
        assertEquals("Low", title.getText().toString());
        // -0.5 is both Low's max and Middle's min; ranges are inclusive and the first match wins,
        // so Low stays.
        view.setFuelEfficiency(-0.5f);
        assertEquals("Low", title.getText().toString());
        // 0.5 is the max of both middle rows, and Middle comes first.
        view.setFuelEfficiency(0.5f);
        assertEquals("Middle", title.getText().toString());
        // the gauge is capped at 0.975, so full efficiency sits at 0.95
        view.setFuelEfficiency(1f);
        assertEquals("Top", title.getText().toString());
        // out of range values are ignored, and no band matching keeps the last texts
        view.setFuelEfficiency(3f);
        assertEquals("Top", title.getText().toString());
        // 0.7 falls in the gap between 0.5 and 0.9, so no band matches and Top's texts stay.
        view.setFuelEfficiency(0.7f);
        assertEquals("Top", title.getText().toString());
        // the CO2 efficiency never picks the band
        view.setCO2Efficiency(-1f);
        assertEquals("Top", title.getText().toString());
    }

    @Test
    public void detailScreensShowTheJourneyForFuelAndCO2() throws Exception {
        long id = commute();
        // The same intent is reused for the CO2 screen by replacing only its type.
        Intent intent = new Intent(context(), ResultsDetailActivity.class).putExtra(TYPE, 1).putExtra(ID, id);
        final ResultsDetailActivity fuel = Robolectric.buildActivity(ResultsDetailActivity.class, intent).setup().get();
        idleUntil(() -> "Commute".equals(text(fuel, R.id.fragment_results_detail_text_view_title)));
        // The date is printed day.month.year from the noon time set in commute.
        assertEquals("Date: 15.03.2024", text(fuel, R.id.results_detail_view_text_view_date));
        assertEquals("Duration: 25 min", text(fuel, R.id.results_detail_view_text_view_duration));
        assertEquals("Distance: 12.4 miles", text(fuel, R.id.results_detail_view_text_view_miles));
        // Speed is printed with one decimal, so 31 shows as 31.0.
        assertEquals("Average speed: 31.0 mph", text(fuel, R.id.results_detail_view_text_view_average_speed));
        assertEquals("48.3 mpg", text(fuel, R.id.results_detail_view_text_view_user_result));
        assertEquals("More miles per gallon than the average driver",
                text(fuel, R.id.results_detail_view_text_view_result));

        intent.putExtra(TYPE, 2);
        final ResultsDetailActivity co2 = Robolectric.buildActivity(ResultsDetailActivity.class, intent).setup().get();
        idleUntil(() -> "152 g/km".equals(text(co2, R.id.results_detail_view_text_view_user_result)));
        assertEquals("Less CO2 than the average driver", text(co2, R.id.results_detail_view_text_view_result));
        assertEquals("Distance: 12.4 miles", text(co2, R.id.results_detail_view_text_view_miles));

        // The done button closes the detail screen.
        co2.findViewById(R.id.tips_text_view_done).performClick();
        assertTrue(co2.isFinishing());
    }

    /**
     * Measures at an exact 1000 px width with unspecified height, so the widths compared here are
     * all fractions of the same total.
     */
    private static int userBarWidth(ResultsDetailView view, float efficiency) {
        view.setUserEfficiency(efficiency);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.findViewById(R.id.results_detail_view_layout_user_result).getMeasuredWidth();
    }

    @Test
    public void detailTextAndBarFollowTheSignAndCO2TurnsItRound() {
        ResultsDetailView fuel = new FuelResultsDetailView(context());
        ResultsDetailView co2 = new CO2ResultsDetailView(context());
        TextView fuelText = (TextView) fuel.findViewById(R.id.results_detail_view_text_view_result);
        TextView co2Text = (TextView) co2.findViewById(R.id.results_detail_view_text_view_result);
        // At 0 the user's bar has the same width as the average driver's bar.
        int average = userBarWidth(fuel, 0f);
        assertEquals(average, fuel.findViewById(R.id.results_detail_view_text_view_average_driver_result).getMeasuredWidth());

        assertTrue(userBarWidth(fuel, 0.5f) > average);
        assertEquals("More miles per gallon than the average driver", fuelText.getText().toString());
        // The same 0.5 makes the CO2 bar shorter than average, since less CO2 is the better
        // result.
        assertTrue(userBarWidth(co2, 0.5f) < average);
        assertEquals("Less CO2 than the average driver", co2Text.getText().toString());

        assertTrue(userBarWidth(fuel, -0.5f) < average);
        assertEquals("Fewer miles per gallon than the average driver", fuelText.getText().toString());
        assertTrue(userBarWidth(co2, -0.5f) > average);
        assertEquals("More CO2 than the average driver", co2Text.getText().toString());

        // Zero gives the "Same" sentence.
        userBarWidth(co2, 0f);
        assertEquals("Same CO2 as the average driver", co2Text.getText().toString());
        // the bar runs from 80dp at -1 to twice the average at 1; values out of range are ignored
        assertEquals(Math.round(80 * context().getResources().getDisplayMetrics().density), userBarWidth(fuel, -1f));
        assertEquals(2 * average, userBarWidth(fuel, 1f));
        // -4 is outside the range and dropped, so the width set by the previous value 1 stays.
        assertEquals(2 * average, userBarWidth(fuel, -4f));
    }

    @Test
    public void renamingAJourneyWritesItsRowOrAnswersWithTheName() throws Exception {
        long id = commute();
        // Opened by id, the screen loads the name, writes the row on OK and finishes.
        final RenameJourneyActivity byId = open(RenameJourneyActivity.class, ID, id);
        final EditText edit = (EditText) byId.findViewById(R.id.journey_add_edit_text);
        idleUntil(() -> "Commute".equals(edit.getText().toString()));
        edit.setText("School run");
        byId.findViewById(R.id.journey_add_button_ok).performClick();
        assertEquals("School run", journeyName(id));
        assertTrue(byId.isFinishing());

        // Opened by name there is no row to write; the screen returns the name as a result
        // instead.
        RenameJourneyActivity same = open(RenameJourneyActivity.class, NAME, "Commute");
        assertEquals("Commute", text(same, R.id.journey_add_edit_text));
        same.findViewById(R.id.journey_add_button_ok).performClick();
        assertEquals(RenameJourneyActivity.RESULT_UNCHANGED, shadowOf(same).getResultCode());
        assertEquals("Commute", shadowOf(same).getResultIntent().getStringExtra(NAME));
        assertTrue(same.isFinishing());

        // Only the case differs, yet the result is RESULT_RENAMED, so the comparison is
        // case-sensitive.
        RenameJourneyActivity changed = open(RenameJourneyActivity.class, NAME, "Commute");
        ((EditText) changed.findViewById(R.id.journey_add_edit_text)).setText("commute");
        changed.findViewById(R.id.journey_add_button_ok).performClick();
        assertEquals(RenameJourneyActivity.RESULT_RENAMED, shadowOf(changed).getResultCode());
        assertEquals("commute", shadowOf(changed).getResultIntent().getStringExtra(NAME));
    }

    @Test
    public void anEmptyNameAsksAgainAndLeavesTheRow() throws Exception {
        long id = commute();
        final RenameJourneyActivity activity = open(RenameJourneyActivity.class, ID, id);
        final EditText edit = (EditText) activity.findViewById(R.id.journey_add_edit_text);
        idleUntil(() -> "Commute".equals(edit.getText().toString()));
        edit.setText("");
        activity.findViewById(R.id.journey_add_button_ok).performClick();
        // Runs the pending transaction so the dialog fragment is present before it is searched
        // for.
        activity.getFragmentManager().executePendingTransactions();

        SimpleDialog dialog = null;
        // The loop keeps the last SimpleDialog it finds.
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof SimpleDialog) {
                dialog = (SimpleDialog) fragment;
            }
        }
        assertEquals("Please enter a name.",
                ((TextView) dialog.getView().findViewById(R.id.dialog_simple_text_view_message)).getText().toString());
        // An empty name writes nothing and the screen stays open.
        assertEquals("Commute", journeyName(id));
        assertFalse(activity.isFinishing());
    }
}
