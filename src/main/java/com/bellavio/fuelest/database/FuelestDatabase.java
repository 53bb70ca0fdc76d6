/*
 * Configures the shared BaseDatabase settings and supplies the table registry that
 * FuelestDatabaseFlyweight builds.
 */
package com.bellavio.fuelest.database;

import java.util.Locale;

import sk.net.zenvatro.BaseDatabase;

public class FuelestDatabase extends BaseDatabase {

    static {
        // The static block runs once when the class is initialized, so CONFIG is already filled in
        // before the constructor calls super.
        CONFIG.AUTHORITY = "com.bellavio.fuelest.database.FuelestDatabase";
        CONFIG.DATABASE_NAME = "fuelest.db";
        CONFIG.DATABASE_VERSION = 1;
        CONFIG.LOCALE = Locale.ENGLISH;	// Constant for locale used by database when comparing (UPPER/lowercase)
    }

    private static final String TAG = FuelestDatabase.class.getSimpleName();
    public FuelestDatabase() {
        super(new FuelestDatabaseFlyweight());
    }

}
