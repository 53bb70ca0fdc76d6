package com.bellavio.fuelest.database;

import android.content.Context;
import android.content.CursorLoader;

import com.bellavio.fuelest.database.model.ResultBand;

import sk.net.zenvatro.DatabaseRecordTableGateway;

public class ResultBandsGateway extends DatabaseRecordTableGateway {

    private static final String TAG = "ResultBandsGateway";
    /**
     * There is no _ID here; ResultBand.fromCursor reads only these four columns, so loaded bands
     * have a null id.
     */
    private static final String[] PROJECTION = { "title", "text", "rangeMin", "rangeMax" };

    /***************************      C O N S T R U C T O R        *******************************/
    public ResultBandsGateway() {
        super(ResultBand.class, false);
    }

    /****************************       L O A D E R S       **************************************/
    public static CursorLoader createCollectionLoader(Context context) {
        return createLoader(context, ResultBand.class.getSimpleName(), PROJECTION, null, null);
    }

}
