/*
 * Routes content-provider operations to per-table gateways held in a TablesFlyweight, choosing the
 * gateway by the request Uri. Database creation and upgrade walk every registered gateway whose
 * requiresCreate returns true. Delete, update, insert and query look up a single gateway and
 * return -1 or null when no gateway matches the Uri. Each query cursor gets the gateway's
 * notification Uri, so changes reported on that Uri reach it. Table Uris are built from the shared
 * static CONFIG authority, so gateways must build their Uris the same way for lookups to match.
 */
package sk.net.zenvatro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.List;

import sk.net.galdeno.DataProvider;

public class BaseDatabase extends DataProvider {

    /**
     * Shared by createTableUri and getConfig; its AUTHORITY prefixes every table Uri, so
     * registered keys and incoming Uris agree only while it stays the same.
     */
    public final static Configuration CONFIG = new Configuration();
    private TablesFlyweight flyweight;

    public static Uri createTableUri(String TableName) {
        return Uri.parse("content://" + CONFIG.AUTHORITY + "/" + TableName);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrade work is left to each gateway; the base dispatchUpgrade does nothing.
        List<TableGateway> tables = flyweight.getAllTablesAsList();
        for (TableGateway table : tables) {
            if (table.requiresCreate()) {
                table.dispatchUpgrade(db, oldVersion, newVersion);
            }
        }
    }

    @Override
    public void createDatabase(SQLiteDatabase db) {
        List<TableGateway> tables = flyweight.getAllTablesAsList();
        for (TableGateway table : tables) {
            if (table.requiresCreate()) {
                table.dispatchCreate(db);
            }
        }

    }

    @Override
    public Configuration getConfig(Context context) {
        return CONFIG;

    }


    public BaseDatabase(TablesFlyweight t) {
        this.flyweight = t;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs, SQLiteDatabase database)
            throws SQLException {

        // -1 means no gateway is registered for the Uri, which is distinct from 0 rows deleted.
        int count = -1;
        TableGateway tableGateway = flyweight.obtainTableByUri(uri);
        if (tableGateway != null) {
            count = tableGateway.dispatchDelete(database, selection, selectionArgs);
        }
        return count;
    }


    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs,
                         SQLiteDatabase database) {
        int count = -1;
        TableGateway tableGateway = flyweight.obtainTableByUri(uri);
        if (tableGateway != null) {
            count = tableGateway.dispatchUpdate(database, contentValues, selection, selectionArgs);
        }
        return count;
    }

    @Override
    public long insert(Uri uri, ContentValues contentValues, SQLiteDatabase database) {
        // Stays -1 when no gateway matches, the same value a failed SQLite insert returns.
        long id = -1;
        TableGateway t = flyweight.obtainTableByUri(uri);
        if (t != null) {
            id = t.dispatchInsert(database, contentValues);
        }
        return id;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder,
                           SQLiteDatabase database, SQLiteQueryBuilder queryBuilder, String limit, String groupby) {
        Cursor cursor = null;
        TableGateway tableGateway = flyweight.obtainTableByUri(uri);
        if (tableGateway != null) {
            // Only projection, selection, arguments and sort order reach the gateway; limit,
            // groupby and queryBuilder are not passed on.
            cursor = tableGateway.dispatchQuery(database, projection, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                // Registers the cursor on the table's notification Uri so that change
                // notifications for that table reach it.
                cursor.setNotificationUri(getContext().getContentResolver(), tableGateway.getNotificationUri());
            }
        }
        return cursor;
    }


}
