/*
 * Serves as the base for per-table access used by BaseDatabase. Each instance holds a table name
 * and a content Uri built from it, and its dispatch methods run plain SQLite calls against that
 * table. Subclasses supply a schema by overriding onCreate, and dispatchCreate executes it unless
 * skipCreate was set. Inserts replace conflicting rows, and an update that matches nothing falls
 * back to inserting the values. Static helpers build CursorLoaders for a table's Uri.
 */
package sk.net.zenvatro;

import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import sk.net.galdeno.SqliteCreateBuilder;

public abstract class TableGateway {

    private static final String TAG = TableGateway.class.getSimpleName();
    /**
     * Table name.
     */
    private String mTableName;
    /**
     * Set once in the constructor; setTableName does not rebuild it, so the Uri keeps the original
     * name.
     */
    private Uri mUri;
    protected boolean mSkipCreate = false;

    protected void setTableName(String mTableName) {
        this.mTableName = mTableName;
    }

    public String getTableName() {
        return mTableName;
    }

    protected TableGateway(String tableName) {
        this(tableName, false);
    }

    protected TableGateway(String tableName, boolean skipCreate) {
        mTableName = tableName;
        mUri = BaseDatabase.createTableUri(tableName);
        mSkipCreate = skipCreate;
    }


    protected static CursorLoader createLoader(Context c, String tableName, String projection[], String selection, String args[]) {
        return new CursorLoader(c, BaseDatabase.createTableUri(tableName), projection, selection, args, null);
    }

    /**
     * BaseDatabase checks this before create and upgrade; a subclass returning false is skipped
     * for both.
     */
    protected boolean requiresCreate() {
        return true;
    }

    protected static CursorLoader createLoader(Context c, String tableName, String projection[], String selection, String args[], String ordering) {
        return new CursorLoader(c, BaseDatabase.createTableUri(tableName), projection, selection, args, ordering);
    }

    protected void dispatchCreate(SQLiteDatabase db) {
        // Skipping affects only table creation; queries and writes still target mTableName.
        if (!mSkipCreate) {
            SqliteCreateBuilder builder = new SqliteCreateBuilder(mTableName);
            builder = onCreate(builder);
            // The base onCreate returns null, so a plain TableGateway runs no CREATE statement.
            if (builder != null) {
                Log.d(TAG, "dispatchCreate: " + builder.build());
                db.execSQL(builder.build());
            }
        }
    }

    protected static android.support.v4.content.CursorLoader createSupportLoader(Context c, String tableName, String projection[], String selection, String args[]) {
        return new android.support.v4.content.CursorLoader(c, BaseDatabase.createTableUri(tableName), projection, selection, args, null);
    }

    protected SqliteCreateBuilder onCreate(SqliteCreateBuilder builder) {
        return null;
    }

    protected Cursor dispatchQuery(SQLiteDatabase db, String[] projection, String selection,
                                   String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(mTableName);
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    protected long dispatchInsert(SQLiteDatabase db, ContentValues contentValues) {
        // CONFLICT_REPLACE deletes any row that clashes on a unique key and inserts the new one;
        // the result is the new row id, or -1 on failure.
        return db.insertWithOnConflict(mTableName, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    protected int dispatchDelete(SQLiteDatabase db, String selection, String[] selectionArgs) {
        return db.delete(mTableName, selection, selectionArgs);
    }

    protected int dispatchUpdate(SQLiteDatabase db, ContentValues contentValues, String selection, String[] selectionArgs) {
        int count = db.update(mTableName, contentValues, selection, selectionArgs);
        // Falls back to an insert when no row matched. Example: the update hits 0 rows and the
        // insert succeeds, so the result is 1; if the insert returns -1, the result is 0.
        if (count == 0) {
            count = db.insert(mTableName, null, contentValues) == -1 ? 0 : 1;
        }
        return count;
    }

    /**
     * Does nothing by default; subclasses override it to migrate their table.
     */
    protected void dispatchUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Used by TablesFlyweight as the registration key.
     */
    Uri getUri() {
        return mUri;
    }

    public Uri getNotificationUri() {
        return mUri;
    }

}
