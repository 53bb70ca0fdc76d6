/*
 * Robolectric tests of CarRegistrationActivity against a back end that each test starts. A
 * looked-up number must reach ConfirmCarFragment and an unknown one EnterCarFragment; an empty
 * field gets a dialog, and an unreachable server gets a toast. Other tests place a confirm
 * fragment directly through show(), then click accept or decline and check what PreferenceHelper
 * and Car hold afterwards. The last two tests pin the euro status age bands and the fuel name
 * mapping without a screen. Every year is built from YEAR, so the expectations do not depend on
 * which calendar year the tests run in.
 */
package com.bellavio.fuelest.jobs;

import static com.bellavio.fuelest.AppTestKit.idleUntil;
import static com.bellavio.fuelest.AppTestKit.startBackend;
import static com.bellavio.fuelest.AppTestKit.text;
import static com.bellavio.fuelest.jobs.BackendScreens.current;
import static com.bellavio.fuelest.jobs.BackendScreens.dialog;
import static com.bellavio.fuelest.jobs.BackendScreens.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.bellavio.fuelest.CarRegistrationActivity;
import com.bellavio.fuelest.JourneyActivity;
import com.bellavio.fuelest.R;
import com.bellavio.fuelest.backend.BackendStandIn;
import com.bellavio.fuelest.dialog.LoadingDialog;
import com.bellavio.fuelest.dialog.SimpleDialog;
import com.bellavio.fuelest.fragment.CarRegistrationFragment;
import com.bellavio.fuelest.fragment.CarRegistrationFragments;
import com.bellavio.fuelest.fragment.ConfirmCarFragment;
import com.bellavio.fuelest.fragment.ConfirmEditedCarFragment;
import com.bellavio.fuelest.fragment.EnterCarFragment;
import com.bellavio.fuelest.model.Car;
import com.bellavio.fuelest.model.CarYear;
import com.bellavio.fuelest.model.EngineSize;
import com.bellavio.fuelest.model.SimpleCar;
import com.bellavio.fuelest.util.PreferenceHelper;
import com.bellavio.fuelest.util.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * Registering a car: the lookup against the back end's stand-in, manual entry with the
 * spinners, confirming and declining; then the fuel and year rules the car rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {

    /**
     * Read once when the class loads, and every year below is an offset from it: YEAR - 5, for
     * example, is a car five years old.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    private BackendStandIn mBackend;
    private CarRegistrationActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own back end and activity. tearDown stops the back end even when the
        // test has already stopped it.
        mBackend = startBackend();
        mActivity = Robolectric.buildActivity(CarRegistrationActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    /**
     * Types the number and presses OK, then idles until the LoadingDialog is gone. The request has
     * then finished, and the next fragment or toast is in place when the caller asserts.
     */
    private void lookUp(String number) {
        ((EditText) mActivity.findViewById(R.id.fragment_car_registration_edit_text)).setText(number);
        mActivity.findViewById(R.id.fragment_car_registration_button_ok).performClick();
        idleUntil(() -> mActivity.getFragmentManager().findFragmentByTag(LoadingDialog.DIALOG_TAG) == null);
    }

    /**
     * Shows a confirm fragment for a ready-made car; current() idles the looper so the transaction
     * is committed before the caller looks for the buttons.
     */
    private void show(int fragmentId, SimpleCar car, boolean fromServer) {
        mActivity.showRegistrationFragment(fragmentId, ConfirmCarFragment.bundleParams(new Bundle(), car, fromServer));
        current(mActivity);
    }

    private int selected(int spinnerId) {
        return ((Spinner) mActivity.findViewById(spinnerId)).getSelectedItemPosition();
    }

    private static SimpleCar car(int year, EngineSize engine, String fuel) {
        final SimpleCar car = new SimpleCar();
        car.setYear(new CarYear(year, Integer.toString(year)));
        car.setEngineSize(engine);
        car.setFuelType(fuel);
        return car;
    }

    /**
     * Clicks accept and returns the activity started by it, or null when accepting started none,
     * as when the fuel is refused.
     */
    private Intent accept() {
        mActivity.findViewById(R.id.detail_button_accept).performClick();
        return shadowOf(mActivity).getNextStartedActivity();
    }

    @Test
    public void aKnownNumberIsConfirmedWithItsMakeModelAndFuel() throws Exception {
        lookUp("AB12 CDE");

        assertTrue(current(mActivity) instanceof ConfirmCarFragment);
        assertEquals("FORD", text(mActivity, R.id.vehicle_detail_make));
        assertEquals("FOCUS ZETEC", text(mActivity, R.id.vehicle_detail_model));
        assertEquals("PETROL", text(mActivity, R.id.vehicle_detail_fuel));
    }

    @Test
    public void anUnknownNumberGoesToManualEntryWithBackToTheLookup() throws Exception {
        lookUp("ZZ99ZZZ");

        assertTrue(current(mActivity) instanceof EnterCarFragment);
        mActivity.getFragmentManager().popBackStackImmediate();
        assertTrue(current(mActivity) instanceof CarRegistrationFragment);
    }

    @Test
    public void anEmptyNumberAsksAgainAndTheNegativeButtonLeaves() {
        mActivity.findViewById(R.id.fragment_car_registration_button_ok).performClick();

        final SimpleDialog dialog = dialog(mActivity);
        assertEquals(mActivity.getString(R.string.car_registration_dialog_message_incorrect_number), message(dialog));
        // BackendScreens.click idles after the click, so the negative button's finish request has
        // been made before isFinishing is checked.
        BackendScreens.click(dialog, R.id.dialog_simple_button_negative);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void anUnreachableServerShowsTheServerErrorAndStays() throws Exception {
        // Stopped before the lookup, so the request cannot reach the server; the server-error
        // toast appears and the lookup fragment stays.
        mBackend.stop();
        lookUp("AB12CDE");

        assertEquals(mActivity.getString(R.string.car_registration_server_error), ShadowToast.getTextOfLatestToast());
        assertTrue(current(mActivity) instanceof CarRegistrationFragment);
    }

    @Test
    public void theThreeSpinnersMakeTheCarToConfirm() {
        mActivity.showRegistrationFragment(CarRegistrationFragments.ENTER_CAR, CarRegistrationFragments.createParams(true));
        current(mActivity);
        ((Spinner) mActivity.findViewById(R.id.vegicle_spinner_year)).setSelection(5);
        ((Spinner) mActivity.findViewById(R.id.vegicle_spinner_engine)).setSelection(2);
        ((Spinner) mActivity.findViewById(R.id.vegicle_spinner_fuel_size)).setSelection(1);
        // Spinner positions 5, 2 and 1 give a car five years old with the "> 2000" engine and
        // DIESEL. An age of five falls in the euro 4 band checked in
        // theEuroStatusFollowsTheCarsAge.
        mActivity.findViewById(R.id.fragment_enter_car_button_save).performClick();

        assertTrue(current(mActivity) instanceof ConfirmEditedCarFragment);
        assertEquals(Integer.toString(YEAR - 5), text(mActivity, R.id.vehicle_detail_year));
        assertEquals("4", text(mActivity, R.id.vehicle_detail_euro));
        assertEquals("> 2000", text(mActivity, R.id.vehicle_detail_engine));
        assertEquals("DIESEL", text(mActivity, R.id.vehicle_detail_fuel));
    }

    @Test
    public void acceptingAnEnteredCarStoresItForTrackingAndOpensTheJourney() {
        // An age of ten is in the 9 to 13 band, hence EURO_3 on the stored Car; the engine's
        // number, 1399, becomes ccm rather than its label.
        show(CarRegistrationFragments.CONFIRM_EDITED_CAR, car(YEAR - 10, new EngineSize(1399, "< 1400"), "DIESEL"), false);

        assertEquals(JourneyActivity.class.getName(), accept().getComponent().getClassName());
        final Context context = mActivity;
        assertTrue(PreferenceHelper.hasCarData(context));
        assertEquals(Integer.toString(YEAR - 10), PreferenceHelper.getCarYear(context));
        final Car stored = new Car(context);
        assertEquals(Session.FuelType.DIESEL, stored.fuel);
        assertEquals(Session.EmissionStandard.EURO_3, stored.emission);
        assertEquals(1399, stored.ccm);
    }

    @Test
    public void acceptingALookedUpCarStoresItsEuroStatusNotItsCO2() {
        // Year 0 makes the car far older than the 14-year band edge. The stored "5" therefore
        // comes from setEuroStatus, not from the car's age or its CO2 of 119.
        final SimpleCar car = car(0, new EngineSize(1968, "1968"), "DIESEL");
        car.setEuroStatus(5);
        car.setCO2Emissions(119);
        show(CarRegistrationFragments.CONFIRM_CAR, car, true);

        assertEquals(JourneyActivity.class.getName(), accept().getComponent().getClassName());
        assertEquals("5", PreferenceHelper.getCarEmissions(mActivity));
        assertEquals(Session.EmissionStandard.EURO_5, new Car(mActivity).emission);
    }

    @Test
    public void aFuelThatTrackingDoesNotKnowBlocksTheConfirmation() {
        // getFuelType returns null for ELECTRIC, as checked below. Accepting therefore starts
        // nothing, shows the incorrect-fuel dialog and stores no car data.
        show(CarRegistrationFragments.CONFIRM_CAR, car(YEAR, new EngineSize(1000, "1000"), "ELECTRIC"), true);

        assertNull(accept());
        assertEquals(mActivity.getString(R.string.vehicle_incorrect_fuel), message(dialog(mActivity)));
        assertFalse(PreferenceHelper.hasCarData(mActivity));
    }

    @Test
    public void decliningACarReturnsToTheSpinnersWithItsValuesChosen() {
        show(CarRegistrationFragments.CONFIRM_CAR, car(YEAR - 3, new EngineSize(1596, "1596"), "DIESEL"), true);
        // Declining turns the car back into spinner choices: an age of 3 becomes year position 3,
        // the 1596 engine position 1 and DIESEL fuel position 1.
        mActivity.findViewById(R.id.detail_button_deceline).performClick();
        assertTrue(current(mActivity) instanceof EnterCarFragment);
        assertEquals(3, selected(R.id.vegicle_spinner_year));
        assertEquals(1, selected(R.id.vegicle_spinner_engine));
        assertEquals(1, selected(R.id.vegicle_spinner_fuel_size));

        // Saved and declined again, the entered car comes back with the same choices.
        mActivity.findViewById(R.id.fragment_enter_car_button_save).performClick();
        assertTrue(current(mActivity) instanceof ConfirmEditedCarFragment);
        mActivity.findViewById(R.id.detail_button_deceline).performClick();
        assertTrue(current(mActivity) instanceof EnterCarFragment);
        assertEquals(3, selected(R.id.vegicle_spinner_year));
        assertEquals(1, selected(R.id.vegicle_spinner_engine));
        assertEquals(1, selected(R.id.vegicle_spinner_fuel_size));

        // A car older than the listed years comes back on the last, "<=" year.
        show(CarRegistrationFragments.CONFIRM_CAR, car(YEAR - 30, new EngineSize(1596, "1596"), "DIESEL"), true);
        mActivity.findViewById(R.id.detail_button_deceline).performClick();
        assertTrue(current(mActivity) instanceof EnterCarFragment);
        assertEquals(19, selected(R.id.vegicle_spinner_year));
    }

    @Test
    public void theEuroStatusFollowsTheCarsAge() {
        // Pairs of ages at the edges of each band: 0 or less gives 6, 1 to 4 gives 5, 5 to 8 gives
        // 4, 9 to 13 gives 3 and 14 or more gives 2. An age of -1 is a year after YEAR.
        final int[] ages = {-1, 0, 1, 4, 5, 8, 9, 13, 14, 30};
        final int[] euro = {6, 6, 5, 5, 4, 4, 3, 3, 2, 2};
        for (int i = 0; i < ages.length; i++) {
            assertEquals("age " + ages[i], euro[i], car(YEAR - ages[i], null, null).getEuroStatus());
        }
    }

    @Test
    public void fuelNamesMapToTheFuelTypesTrackingKnows() {
        // The app's own petrol and diesel labels must map, as must the looked-up spellings below.
        // Matching is not simply case-blind: "Diesel" and "d" map, while "diesel" gives null.
        assertEquals(Session.FuelType.PETROL, Car.getFuelType(mActivity.getString(R.string.car_fuel_petrol)));
        assertEquals(Session.FuelType.DIESEL, Car.getFuelType(mActivity.getString(R.string.car_fuel_diesel)));
        for (String petrol : new String[]{"PETROL/GAS", "p"}) {
            assertEquals(petrol, Session.FuelType.PETROL, Car.getFuelType(petrol));
        }
        for (String lpg : new String[]{"LPG", "GAS", "GAS BI-FUEL", "lpg"}) {
            assertEquals(lpg, Session.FuelType.LPG, Car.getFuelType(lpg));
        }
        for (String diesel : new String[]{"GAS DIESEL", "HEAVY OIL", "ELECTRIC DIESEL", "Diesel", "d"}) {
            assertEquals(diesel, Session.FuelType.DIESEL, Car.getFuelType(diesel));
        }
        assertNull(Car.getFuelType("diesel"));
        assertNull(Car.getFuelType("ELECTRIC"));

        // A looked-up name is shown as the fixed label for its type.
        assertEquals("LPG", Car.correctFuelTypeName("GAS BI-FUEL"));
        assertEquals("DIESEL", Car.correctFuelTypeName("HEAVY OIL"));
        assertEquals("ELECTRIC", Car.correctFuelTypeName("ELECTRIC"));
    }
}
