/*
 * Static accessors over shared preferences. Each one reads or writes a single SharedPreferenceKey
 * built from a name and a default value. The keys cover the device id, server token, data
 * versions, car details, the current journey id and the signed-in user. User data comes back from
 * getUserData only while the logged flag is true, and badge counts are written separately from the
 * rest of the profile.
 */
package com.bellavio.fuelest.util;

import android.content.Context;

import com.bellavio.fuelest.model.CarYear;
import com.bellavio.fuelest.model.EngineSize;
import com.bellavio.fuelest.model.SimpleCar;

import java.util.UUID;

import sk.net.beldelix.BaseSharedPreferenceHelper;

public class PreferenceHelper extends BaseSharedPreferenceHelper {

    /**
     * Unique device id, generated on first use.
     */
    private static final SharedPreferenceKey<String> KEY_UDID =
            new SharedPreferenceKey<String>("udid", new String());

    /**
     * Token received from the server so that we can identify each user.
     */
    private static final SharedPreferenceKey<String> KEY_TOKEN =
            new SharedPreferenceKey<String>("token", new String());

    /**
     * Version of last parsed bars data.
     */
    private static final SharedPreferenceKey<Long> KEY_BARS_VERSION =
            new SharedPreferenceKey<Long>("barsVersion", 0l);

    /**
     * Version of last parsed attractions data.
     */
    private static final SharedPreferenceKey<Long> KEY_ATRACTION_VERSION =
            new SharedPreferenceKey<Long>("attractionsVersion", 0l);

    /**
     * Version of last parsed views data.
     */
    private static final SharedPreferenceKey<Long> KEY_VIEWS_VERSION =
            new SharedPreferenceKey<Long>("viewsVersion", 0l);

    /**
     * Version of last parsed badges data.
     */
    private static final SharedPreferenceKey<Long> KEY_BADGES_VERSION =
            new SharedPreferenceKey<Long>("badgesVersion", 0l);

    /**
     * Application start the first time.
     */
    private static final SharedPreferenceKey<Boolean> KEY_FIRST_START =
            new SharedPreferenceKey<Boolean>("firstStart", true);

    /**
     * Version number of the application.
     */
    private static final SharedPreferenceKey<Integer> KEY_VERSION_NUMBER =
            new SharedPreferenceKey<Integer>("versionNumber", 0);

    /**
     * Whether car data has been stored.
     */
    private static final SharedPreferenceKey<Boolean> KEY_HAS_CAR =
            new SharedPreferenceKey<Boolean>("hasCarData", false);

    /**
     * Car year value;
     */
    private static final SharedPreferenceKey<Integer> KEY_CAR_YEAR =
            new SharedPreferenceKey<Integer>("carYear", 0);

    /**
     * Car year label;
     */
    private static final SharedPreferenceKey<String> KEY_CAR_YEAR_LABEL =
            new SharedPreferenceKey<String>("carYearLabel", "0");

    /**
     * Car emissions value;
     */
    private static final SharedPreferenceKey<Integer> KEY_CAR_EMISSIONS =
            new SharedPreferenceKey<Integer>("carEmissions", 0);

    /**
     * Car egine size value;
     */
    private static final SharedPreferenceKey<Integer> KEY_CAR_ENGINE_SIZE =
            new SharedPreferenceKey<Integer>("carEngineSize", 0);

    /**
     * Car engine size label;
     */
    private static final SharedPreferenceKey<String> KEY_CAR_ENGINE_SIZE_LABEL =
            new SharedPreferenceKey<String>("carEngineSizeLabel", "0");

    /**
     * Car fuel type;
     */
    private static final SharedPreferenceKey<String> KEY_CAR_FUEL_TYPE =
            new SharedPreferenceKey<String>("carFuelType", new String());

    /**
     * Starts at -1 as its default before any setJourneyId call.
     */
    private static final SharedPreferenceKey<Integer> KEY_JOURNEY_ID =
            new SharedPreferenceKey<Integer>("journeyId", -1);

    /**
     * Gate for getUserData: storeUserData sets it true and logOut sets it false.
     */
    private static final SharedPreferenceKey<Boolean> KEY_LOGGED =
            new SharedPreferenceKey<Boolean>("logged", false);

    private static final SharedPreferenceKey<String> KEY_FIRST_NAME =
            new SharedPreferenceKey<String>("first_name", "");

    public static final SharedPreferenceKey<String> KEY_EMAIL =
            new SharedPreferenceKey<String>("email", "");

    private static final SharedPreferenceKey<String> KEY_COUNTRY =
            new SharedPreferenceKey<String>("country", "");

    /**
     * Holds the marketing value but is stored under the name user_last_updated. Changing that name
     * would leave values saved under the old one unread.
     */
    private static final SharedPreferenceKey<Integer> KEY_MARKETING =
            new SharedPreferenceKey<Integer>("user_last_updated", 0);

    private static final SharedPreferenceKey<String> KEY_MOBILE =
            new SharedPreferenceKey<String>("mobile", "");

    /**
     * Default -1 stands as the customer id until storeUserData writes one.
     */
    private static final SharedPreferenceKey<Long> KEY_CUSTOMER_ID =
            new SharedPreferenceKey<Long>("customer_id", -1l);

    /**
     * rebus, bars and ghost are written only by storeUserBadges and read back in getUserData.
     */
    private static final SharedPreferenceKey<Integer> KEY_REBUS =
            new SharedPreferenceKey<Integer>("rebus", 0);

    public static final SharedPreferenceKey<Integer> KEY_BARS =
            new SharedPreferenceKey<Integer>("bars", 0);

    private static final SharedPreferenceKey<Integer> KEY_GHOST =
            new SharedPreferenceKey<Integer>("ghost", 0);

    // ////////////////////////////////////////////
    // Methods for accessing preference values. //
    // ////////////////////////////////////////////

    public static boolean hasCarData(Context applicationContext) {
        // Default false, so this stays false until setCarData runs.
        return getPreference(applicationContext, KEY_HAS_CAR);
    }

    /**
     * Marks car data as present, then writes the year value and label, emissions, engine size
     * value and label, and fuel type. car and its year and engine size must be non-null.
     */
    public static void setCarData(Context applicationContext, SimpleCar car) {
        setPreference(applicationContext, KEY_HAS_CAR, true);

        //SimpleCar
        CarYear year = car.getYear();
        setPreference(applicationContext, KEY_CAR_YEAR, year.value);
        setPreference(applicationContext, KEY_CAR_YEAR_LABEL, year.label);
        setPreference(applicationContext, KEY_CAR_EMISSIONS, car.getEuroStatus());
        EngineSize engineSixe = car.getEngineSize();
        setPreference(applicationContext, KEY_CAR_ENGINE_SIZE, engineSixe.value);
        setPreference(applicationContext, KEY_CAR_ENGINE_SIZE_LABEL, engineSixe.label);
        setPreference(applicationContext, KEY_CAR_FUEL_TYPE, car.getFuelType());
    }

    /**
     * Generates a random UUID only the first time, then returns the stored value. The id therefore
     * stays the same across calls and app restarts.
     */
    public static String getUDID(Context applicationContext) {
        if(!containsPreference(applicationContext, PreferenceHelper.KEY_UDID)){
            setPreference(applicationContext, PreferenceHelper.KEY_UDID, UUID.randomUUID().toString());
        }
        return getPreference(applicationContext, PreferenceHelper.KEY_UDID);
    }

    // Token section.
    public static String getToken(Context applicationContext) {
        // Yields the key's default when no token has been saved or after deleteToken.
        return getPreference(applicationContext, PreferenceHelper.KEY_TOKEN);
    }

    public static void setToken(Context applicationContext, String token) {
        setPreference(applicationContext, PreferenceHelper.KEY_TOKEN, token);
    }

    public static void deleteToken(Context applicationContext) {
        // Removes the key rather than storing an empty value, so later reads fall back to the
        // key's default.
        removePreference(applicationContext, PreferenceHelper.KEY_TOKEN);
    }

    // Views section.
    public static void setViewsVersion(Context applicationContext, long version) {
        setPreference(applicationContext, PreferenceHelper.KEY_VIEWS_VERSION, version);
    }

    public static Long getViewsVersion(Context applicationContext) {
        return getPreference(applicationContext, PreferenceHelper.KEY_VIEWS_VERSION);
    }

    // CAR section

    public static String getCarEngine(Context applicationContext){
        // This getter and the year and emissions getters return stored ints as text. With no car
        // saved, the default 0 gives "0".
        return Integer.toString(getPreference(applicationContext, PreferenceHelper.KEY_CAR_ENGINE_SIZE));
    }

    public static String getCarFuel(Context applicationContext){
        return getPreference(applicationContext, PreferenceHelper.KEY_CAR_FUEL_TYPE);
    }

    public static String getCarYear(Context applicationContext){
        return Integer.toString(getPreference(applicationContext, PreferenceHelper.KEY_CAR_YEAR));
    }

    public static String getCarEmissions(Context applicationContext){
        return Integer.toString(getPreference(applicationContext, PreferenceHelper.KEY_CAR_EMISSIONS));
    }

    //Journey tracking

    public static int getJourneyId(Context applicationContext) {
        return getPreference(applicationContext, PreferenceHelper.KEY_JOURNEY_ID);
    }

    public static void setJourneyId(Context applicationContext, int id) {
        setPreference(applicationContext, PreferenceHelper.KEY_JOURNEY_ID, id);
    }
    //User

    public static void storeUserData(Context context, User data) {
        // Sets the logged flag, then the profile fields. Bars, ghosts and rebus are not written
        // here and keep their earlier values.
        setPreference(context, PreferenceHelper.KEY_LOGGED, true);
        setPreference(context, PreferenceHelper.KEY_CUSTOMER_ID, data.getCustomer_id());
        setPreference(context, PreferenceHelper.KEY_FIRST_NAME, data.getName());
        setPreference(context, PreferenceHelper.KEY_COUNTRY, data.getCountry());
        setPreference(context, PreferenceHelper.KEY_MARKETING, data.getMarketing());
        setPreference(context, PreferenceHelper.KEY_MOBILE, data.getMobile());
        setPreference(context, PreferenceHelper.KEY_EMAIL,data.getEmail());
    }

    public static User getUserData(Context context) {
        User data = null;
        boolean logged = getPreference(context, PreferenceHelper.KEY_LOGGED);
        // Returns null when not logged in, even though older profile values may remain stored.
        if (!logged) return null;
        data = new User();
        data.setCustomer_id(getPreference(context, PreferenceHelper.KEY_CUSTOMER_ID));
        data.setName(getPreference(context, PreferenceHelper.KEY_FIRST_NAME));
        data.setEmail(getPreference(context, PreferenceHelper.KEY_EMAIL));
        data.setCountry(getPreference(context, PreferenceHelper.KEY_COUNTRY));
        data.setMarketing(getPreference(context, PreferenceHelper.KEY_MARKETING));
        data.setMobile(getPreference(context, PreferenceHelper.KEY_MOBILE));
        data.setBars(getPreference(context, PreferenceHelper.KEY_BARS));
        data.setGhosts(getPreference(context, PreferenceHelper.KEY_GHOST));
        data.setRebus(getPreference(context, PreferenceHelper.KEY_REBUS));
        return data;
    }

    public static void logOut(Context context){
        // Clears only the logged flag. Stored profile fields and badges stay until storeUserData
        // or storeUserBadges overwrites them.
        setPreference(context, PreferenceHelper.KEY_LOGGED, false);
    }

    /**
     * Writes the three badge counts that getUserData reads back. The parameter order is rebus,
     * bars, ghost.
     */
    public static void storeUserBadges(Context context, int rebus, int bars, int ghost){
        setPreference(context, PreferenceHelper.KEY_REBUS, rebus);
        setPreference(context, PreferenceHelper.KEY_GHOST, ghost);
        setPreference(context, PreferenceHelper.KEY_BARS, bars);
    }

}
