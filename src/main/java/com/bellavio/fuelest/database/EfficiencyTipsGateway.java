package com.bellavio.fuelest.database;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.CursorLoader;
import android.provider.BaseColumns;

import com.bellavio.fuelest.database.model.EfficiencyTip;

import sk.net.zenvatro.BaseDatabase;
import sk.net.zenvatro.DatabaseRecordTableGateway;

public class EfficiencyTipsGateway extends DatabaseRecordTableGateway {

    private static final String TAG = "EfficiencyTipsGateway";
    /**
     * These are the columns EfficiencyTip.fromCursor reads.
     */
    private static final String[] PROJECTION = { BaseColumns._ID, "title", "text" };

    /***************************      C O N S T R U C T O R        *******************************/
    public EfficiencyTipsGateway() {
        super(EfficiencyTip.class, false);
    }

    /****************************       L O A D E R S       **************************************/
    public static CursorLoader createLoader(Context context) {
        return createLoader(context, EfficiencyTip.class.getSimpleName(), PROJECTION, null, null, null);
    }

    /****************************       O P E R A T I O N S       **************************************/
    public static ContentProviderOperation deleteAllOperation() {
        // A null selection matches every row, so applying this operation empties the tip table.
        return ContentProviderOperation.newDelete(BaseDatabase.createTableUri(EfficiencyTip.class.getSimpleName())).withSelection(null, null).build();
    }
}
