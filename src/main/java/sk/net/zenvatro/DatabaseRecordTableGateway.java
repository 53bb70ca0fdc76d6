/*
 * Provides a table gateway whose table name, schema and query tables come from a record class
 * analysed by DatabaseStructureProcessor. It also provides static helpers that move record objects
 * into and out of the provider through a ContentResolver. Processors are created once per class
 * name and cached in a shared static map, so gateways and helpers for one class share the same
 * processor. The Uri is built from the class's simple name, while the table name comes from the
 * processor, and the two can differ. Single-object updates and deletes select the row by all
 * primary-key columns joined with AND.
 */
package sk.net.zenvatro;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;

import sk.net.zenvatro.annotations.DatabaseStructureProcessor;
import sk.net.galdeno.SqliteCreateBuilder;

/**
 * Table gateway for new ORM system build on reflexion.
 */
public class DatabaseRecordTableGateway extends TableGateway {

    private static final String TAG = DatabaseRecordTableGateway.class.getSimpleName();
    /**
     * Keyed by fully qualified class name and filled lazily by getProcessor, whose reads and
     * writes are synchronized on the class.
     */
    public static HashMap<String, DatabaseStructureProcessor> mProcessorCaches = new HashMap<String, DatabaseStructureProcessor>();
    private Class<?> mRecordClass;

    public Class<?> getmRecordClass() {
        return mRecordClass;
    }

    public DatabaseRecordTableGateway(Class<?> recordClass, boolean skipCreate) {
        // getName must be static because it runs before mRecordClass is set; it takes the
        // processor from the cache.
        super(getName(recordClass), skipCreate);
        mRecordClass = recordClass;
    }

    public DatabaseRecordTableGateway(Class<?> recordClass) {
        this(recordClass, false);
    }


    /**
     * Override default to create SQL query with record builder
     */
    @Override
    protected Cursor dispatchQuery(SQLiteDatabase db, String[] projection, String selection,
                                   String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        DatabaseStructureProcessor processor = getProcessor(mRecordClass);
        // Queries read the tables the processor names, which may differ from the gateway's
        // mTableName.
        builder.setTables(processor.getTables());
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    protected SqliteCreateBuilder onCreate(SqliteCreateBuilder builder) {
        DatabaseStructureProcessor processor = getProcessor(mRecordClass);
        // The schema comes entirely from the record class; a null result makes dispatchCreate run
        // no SQL.
        return processor.getBuilder(builder);
    }

    @Override
    Uri getUri() {
        // Replaces the base Uri, which is built from the processor's table name, with one built
        // from the class's simple name. registerTable stores this Uri as the key, and every static
        // helper builds the same one, so helper requests route to this gateway.
        return BaseDatabase.createTableUri(mRecordClass.getSimpleName());
    }


    private static String getName(Class<?> recordClass) {
        DatabaseStructureProcessor processor = getProcessor(recordClass);
        return processor.getTableName();
    }

    /**
     * Method to start fast. Do NOT handle configuration change!!!
     *
     * @param context  entry point to start loading.
     * @param id       loader id
     * @param callback Loader callback. loadFinished provides the wrapped cursor.
     */
    public static void startLoader(Activity context, int id, DatabaseLoaderCallbacks callback) {
        startLoader(context, id, null, callback);
    }

    /**
     * Method to start fast. Do NOT handle configuration change!!!
     *
     * @param context  entry point to start loading.
     * @param id       loader id
     * @param b        loader arguments
     * @param callback Loader callback. loadFinished provides the wrapped cursor.
     */
    public static void startLoader(Activity context, int id, Bundle b, DatabaseLoaderCallbacks callback) {
        // If a loader with this id already exists, it is restarted with the new arguments so it
        // reloads; otherwise it is created. The callback decides what the loader queries.
        Loader l = context.getLoaderManager().getLoader(id);
        if (l == null) {
            context.getLoaderManager().initLoader(id, b, callback);
        } else {
            context.getLoaderManager().restartLoader(id, b, callback);
        }
    }

    /**
     * Super simple helper to insert list of values
     *
     * @param objects     list of objects to insertValue
     * @param recordClass class of records
     */
    public static int insertValues(Context context, List<?> objects, Class<?> recordClass) {
        DatabaseStructureProcessor processor = getProcessor(recordClass);
        int rows = 0;
        ContentValues[] values;
        // An empty list returns 0 without contacting the resolver.
        if (objects.isEmpty()) {
            values = null;
        } else {
            values = new ContentValues[objects.size()];
            int index = 0;
            for (Object o : objects) {
                values[index++] = processor.objectToContentValues(o);
            }
            ContentResolver resolver = context.getContentResolver();
            // Returns the row count the provider reports for the bulk insert.
            rows = resolver.bulkInsert(BaseDatabase.createTableUri(recordClass.getSimpleName()), values);
        }

        return rows;
    }

    public static int insertValue(final Context context, final Object object) {
        DatabaseStructureProcessor processor = getProcessor(object.getClass());
        ContentResolver resolver;
        ContentValues values = new ContentValues();
        values = processor.objectToContentValues(object);
        resolver = context.getContentResolver();
        final Uri uriLabel = resolver.insert(BaseDatabase.createTableUri(object.getClass().getSimpleName()), values);
        // Relies on the returned Uri ending in a numeric row id; a non-numeric last segment makes
        // Integer.valueOf throw NumberFormatException.
        return Integer.valueOf(uriLabel.getLastPathSegment());
    }

    public static ContentProviderOperation newInsert(final Context context, final Object object) {
        DatabaseStructureProcessor processor = getProcessor(object.getClass());
        ContentResolver resolver;
        ContentValues values = new ContentValues();
        values = processor.objectToContentValues(object);
        resolver = context.getContentResolver();
        // Only builds the insert operation; nothing runs until a caller applies it in a batch
        // through the ContentResolver.
        ContentProviderOperation.Builder opBuilder = ContentProviderOperation.newInsert(
                BaseDatabase.createTableUri(object.getClass().getSimpleName()));
        opBuilder.withValues(values);
        return opBuilder.build();
    }

    /**
     * Inserts straight into the given open database under the processor's table name instead of
     * going through the ContentResolver.
     */
    public static int insertValues(SQLiteDatabase context, List<Object> objects, Class<?> recordClass) {
        DatabaseStructureProcessor processor = getProcessor(recordClass);
        int rowId = 0;
        ContentValues values;
        if (objects.isEmpty()) {
            values = null;
        } else {
            for (Object o : objects) {
                values = processor.objectToContentValues(o);
                // Adds each returned row id to the total, so ids 4 and 5 give 9, and a failed
                // insert adds -1.
                rowId += context.insert(processor.getTableName(), null, values);
            }
        }
        return rowId;
    }

    public static <T> DatabaseCursor<T> queryAll(Context context, Class<T> recordClass) {
        // All rows in provider default order, mapped to recordClass objects as the cursor moves.
        return query(context, recordClass, null, null, null);
    }

    public static <T> DatabaseCursor<T> query(Context context, Class<T> recordClass, String where, String[] whereArgs) {
        return query(context, recordClass, where, whereArgs, null);
    }

    public static <T> DatabaseCursor<T> query(Context context, Class<T> recordClass, String where, String[] whereArgs, String order) {
        DatabaseStructureProcessor processor = getProcessor(recordClass);
        ContentResolver resolver = context.getContentResolver();
        Cursor c = resolver.query(BaseDatabase.createTableUri(recordClass.getSimpleName())
                , processor.getArrayProjection(), where, whereArgs, order);
        return new DatabaseCursor<T>(c, processor);
    }

    /**
     * Will create loader with constructed query
     *
     * @param context       cursor entry point
     * @param recordClass   record to select
     * @param selection     where
     * @param selectioArgs  arguments for selection
     * @param order         order of data
     * @return newly created cursor loader to custom handling
     */
    public static <T> CursorLoader createLoader(Context context, Class<T> recordClass, String selection, String[] selectioArgs, String order) {
        DatabaseStructureProcessor processor = getProcessor(recordClass);
        // The loader delivers a raw Cursor; pairing it with DatabaseLoaderCallbacks turns that
        // into a typed DatabaseCursor.
        return new CursorLoader(context,
                BaseDatabase.createTableUri(recordClass.getSimpleName()),
                processor.getArrayProjection(),
                selection, selectioArgs, order);

    }


    public static <T> DatabaseCursor<T> wrapCursor(android.database.Cursor c, Class<T> recordClass) {
        DatabaseStructureProcessor processor = getProcessor(recordClass);
        return new DatabaseCursor<T>(c, processor);
    }


    public static int dropTable(Context context, Class<?> recordClass) {
        ContentResolver resolver;

        resolver = context.getContentResolver();
        DatabaseStructureProcessor processor = getProcessor(recordClass);
        // Deletes every row through the provider because the selection is null; the table itself
        // stays and the deleted count is returned.
        return resolver.delete(BaseDatabase.createTableUri(recordClass.getSimpleName()), null, null);
    }

    public static ContentProviderOperation dropTableOperation(Context context, Class<?> recordClass) {
        ContentResolver resolver;
        resolver = context.getContentResolver();
        DatabaseStructureProcessor processor = getProcessor(recordClass);
        // Same whole-table delete as dropTable, but returned as an operation for a later batch.
        ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(BaseDatabase.createTableUri(recordClass.getSimpleName()));
        builder.withSelection(null, null);
        return builder.build();
    }


    /**
     * Synchronized, so each class name is preprocessed once even under concurrent calls; later
     * calls return the cached instance.
     */
    protected static synchronized DatabaseStructureProcessor getProcessor(Class<?> recordClass) {
        DatabaseStructureProcessor procesor = mProcessorCaches.get(recordClass.getName());
        if (procesor == null) {
            procesor = new DatabaseStructureProcessor(recordClass);
            procesor.preprocess(recordClass);
            mProcessorCaches.put(recordClass.getName(), procesor);
        }
        return procesor;
    }


    public static void deleteItem(Context context, Object dataObject) {
        DatabaseStructureProcessor processor = getProcessor(dataObject.getClass());
        // The row is matched by the primary-key values read from the object itself.
        Selection selection = getSelection(dataObject, processor);
        deleteItems(context, dataObject.getClass(), selection.getSelection(), selection.getArgs());
    }

    public static void deleteItems(Context context, Class<?> dataObject, String where, String[] whereArgs) {
        ContentResolver resolver;
        resolver = context.getContentResolver();
        resolver.delete(BaseDatabase.createTableUri(dataObject.getSimpleName()), where, whereArgs);
    }

    /**
     * Simply method for data updating. Require primary keys to be a unique id.
     * If there are more primary keys selection will contains AND between this
     */
    public static int updateItem(Context context, List<?> objects, Class<?> recordClass) {
        ContentResolver resolver = context.getContentResolver();
        DatabaseStructureProcessor processor = getProcessor(recordClass);
        ContentValues values;
        // Sums the per-object counts that the provider reports for each update call.
        int rows = 0;
        if (objects.isEmpty()) {
            values = null;
        } else {
            for (Object o : objects) {
                values = processor.objectToContentValues(o);
                Selection selection = getSelection(o, processor);
                rows += updateItems(context, recordClass, values, selection.getSelection(), selection.getArgs());
            }
        }
        return rows;
    }

    public static int updateItem(final Context context, final Object object) {
        DatabaseStructureProcessor processor = getProcessor(object.getClass());
        ContentValues values = null;
        values = processor.objectToContentValues(object);
        Selection selection = getSelection(object, processor);
        // Writes every mapped column of the object to the row or rows that match its primary keys.
        return updateItems(context, object.getClass(), values, selection.getSelection(), selection.getArgs());
    }

    public static int updateItems(final Context context, final Class<?> objectClass, final ContentValues valuesToInsert, final String selction, String[] selectionArgs) {
        ContentResolver resolver;
        resolver = context.getContentResolver();
        Uri uri = BaseDatabase.createTableUri(objectClass.getSimpleName());
        // Returns the count reported by the provider for this table's Uri.
        return resolver.update(uri, valuesToInsert, selction, selectionArgs);
    }


    /**
     * Example: primary keys id and lang give "id=? AND lang=?" with the object's id and lang
     * values as arguments, in that order. With no primary keys, the selection stays null, which
     * SQLite applies to every row.
     */
    private static Selection getSelection(final Object object, final DatabaseStructureProcessor processor) {
        String selection = null;
        final String[] primaryKeys = processor.getPrimaryKeys();
        String[] selectionArgs = new String[primaryKeys.length];
        int i = 0;
        for (String string : primaryKeys) {
            if (selection == null) {
                selection = string + "=?";
            } else {
                selection += " AND " + string + "=?";
            }
            // Values are bound as strings in the same order as the placeholders.
            String value = processor.getColumnValue(object, string);
            selectionArgs[i++] = value;
        }
        return new Selection(selection, selectionArgs);
    }


    @Override
    public Uri getNotificationUri() {
        // Matches getUri, so query cursors watch the same Uri that the static helpers write to.
        return BaseDatabase.createTableUri(mRecordClass.getSimpleName());
    }

    /**
     * Immutable pair of a WHERE clause and its positional arguments.
     */
    private static class Selection {
        private String selection;
        private String[] args;

        private Selection(String selection, String[] args) {
            this.selection = selection;
            this.args = args;
        }

        public String getSelection() {
            return selection;
        }

        public String[] getArgs() {
            return args;
        }
    }
}
