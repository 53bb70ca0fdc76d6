package com.bellavio.fuelest.database;

import android.content.Context;
import android.content.CursorLoader;
import android.provider.BaseColumns;

import com.bellavio.fuelest.database.model.Competition;

import sk.net.zenvatro.DatabaseRecordTableGateway;

public class CompetitionGateway extends DatabaseRecordTableGateway {

    /**
     * Only these five columns are loaded, and Competition.fromCursor reads exactly these, so
     * timeEnd, canRegister and registered keep their defaults on loaded rows.
     */
    private static final String[] PROJECTION = { BaseColumns._ID, "title", "detail", "terms", "photo" };

    /***************************      C O N S T R U C T O R        *******************************/
    public CompetitionGateway(boolean skipCreate) {
        super(Competition.class, skipCreate);
    }

    public CompetitionGateway() {
        this(false);
    }

    /****************************       L O A D E R S       **************************************/
    public static CursorLoader createLoader(Context context) {
        return createLoader(context, Competition.class.getSimpleName(), PROJECTION, null, null);
    }

}
