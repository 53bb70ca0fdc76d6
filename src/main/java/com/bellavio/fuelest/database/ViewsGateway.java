package com.bellavio.fuelest.database;

import android.content.Context;
import android.content.CursorLoader;
import android.provider.BaseColumns;

import com.bellavio.fuelest.database.model.View;

import sk.net.zenvatro.DatabaseRecordTableGateway;

public class ViewsGateway extends DatabaseRecordTableGateway {

    /**
     * The ordinal is the row _ID: ABOUT is 0 and HOW_IT_WORKS is 1. Reordering or inserting
     * constants changes which row each type loads.
     */
    public enum Type {
        ABOUT,
        HOW_IT_WORKS
    }

    private static final String[] PROJECTION = { BaseColumns._ID, "title", "html" };

    /***************************      C O N S T R U C T O R        *******************************/
    public ViewsGateway() {
        super(View.class, false);
    }

    /****************************       L O A D E R S       **************************************/
    public static CursorLoader createLoader(Type type, Context context) {
        return createLoader(context, View.class.getSimpleName(), PROJECTION, BaseColumns._ID + '=' + Integer.toString(type.ordinal()), null, null);
    }

}
