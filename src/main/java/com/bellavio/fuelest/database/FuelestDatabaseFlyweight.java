/*
 * Builds the registry of tables that the database knows about.
 */
package com.bellavio.fuelest.database;

import sk.net.zenvatro.TablesFlyweight;

public class FuelestDatabaseFlyweight extends TablesFlyweight {

    private static final String TAG = FuelestDatabaseFlyweight.class.getSimpleName();

    /****************************************************************************************/
    public FuelestDatabaseFlyweight() {
        // One gateway is registered per model class, and each no-argument gateway constructor
        // passes false for skipCreate, so none of the five opts out of table creation.
        registerTable(new CompetitionGateway());
        registerTable(new ViewsGateway());
        registerTable(new JourneysGateway());
        registerTable(new EfficiencyTipsGateway());
        registerTable(new ResultBandsGateway());
    }
}
