/*
 * Builds one SQL statement through chained calls and runs it on an SQLite database. Setters fill
 * package-visible lists and string builders: table name, columns, foreign keys, values, value
 * rows, joins and conditions. Each setter also marks the query as changed. The command methods
 * pick a SQLCommandBuilder subclass, which reads those fields back to render the text. buildQuery
 * caches that text until a later setter marks the query changed, and a non-empty raw string passed
 * to a constructor is used as is. The no-argument executeSQL and executeRaw use the database given
 * at construction and close it afterwards, so each instance runs that way once.
 */
package com.dortatra.android.database;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.dortatra.android.database.entity.EntityColumn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Query {
    private static final String TAG = "Query";

    public static final String ASC = "ASC";
    public static final String DESC = "DESC";

    /**
     * Condition templates; orderBy, groupBy and limit fill them and append the result to the
     * condition text.
     */
    public static final String CONDITION_WHERE_FORMAT = "WHERE %s";
    public static final String CONDITION_ORDER_BY_FORMAT = "ORDER BY %s %s";
    public static final String CONDITION_GROUP_BY_FORMAT = "GROUP BY %s";
    public static final String CONDITION_LIMIT_FORMAT = "LIMIT %d";

    /**
     * Statement templates filled by the builders; a custom CREATE template given to create(String,
     * String) needs the same two %s slots, the table name first and then the column list.
     */
    public static final String STATEMENT_INSERT_FORMAT = "INSERT INTO %s VALUES %s";
    public static final String STATEMENT_UPDATE_FORMAT = "UPDATE %s SET %s WHERE %s";
    private static final String STATEMENT_SELECT_TOP_FORMAT = "SELECT TOP %s %s FROM %s";
    public static final String STATEMENT_SELECT_FORMAT = "SELECT %s FROM %s";
    public static final String STATEMENT_DELETE_FORMAT = "DELETE FROM %s WHERE %s";
    public static final String STATEMENT_CREATE_TABLE_FORMAT = "CREATE TABLE %s (%s)";
    public static final String STATEMENT_CREATE_TABLE_IF_NOT_EXISTS_FORMAT = "CREATE TABLE IF NOT EXISTS %s (%s)";

    /**
     * Bits of mPrivateFlags: per-instance logging, a pending rebuild of the cached text, and a
     * join() still waiting for its on() clause.
     */
    private static final int PFLAG_LOG_ENABLED = 0x0001;
    private static final int PFLAG_DATA_CHANGED = 0x0002;
    private static final int PFLAG_JOIN_REQUESTED = 0x0004;

    /**
     * When the library debug flag is on, statements run through executeSQL or executeRaw are
     * logged whatever enableLogging was given.
     */
    private static final boolean DEBUG_ENABLED = DatabaseConfig.LIBRARY_DEBUG_LOG_ENABLED;

    /**
     * Selectors for ensure(), naming which lazily created list to allocate.
     */
    private static final int COLLECTION_COLUMNS = 1;
    private static final int COLLECTION_FOREIGN_KEYS = 2;
    private static final int COLLECTION_VALUES = 3;
    private static final int COLLECTION_VALUE_GROUPS = 4;

    /**
     * Maps each command to the builder class that renders it; NONE means no command chosen yet and
     * EXPLICIT means the text came from a constructor, so neither has a builder.
     */
    private enum SQLCommand {
        NONE(null),
        CREATE(SQLCommandBuilder.Create.class),
        INSERT(SQLCommandBuilder.Insert.class),
        UPDATE(SQLCommandBuilder.Update.class),
        DELETE(SQLCommandBuilder.Delete.class),
        SELECT(SQLCommandBuilder.Select.class),
        EXPLICIT(null);

        final Class<? extends SQLCommandBuilder> classOfBuilder;

        SQLCommand(Class<? extends SQLCommandBuilder> classOfBuilder) {
            this.classOfBuilder = classOfBuilder;
        }

        boolean isValid() {
            return !equals(SQLCommand.NONE);
        }

        /**
         * Creates a fresh builder by reflection through its no-argument constructor and binds it
         * to the query whose fields it will read; returns null for NONE, or when instantiation
         * fails after printing the stack trace.
         */
        SQLCommandBuilder create(Query query) {
            SQLCommandBuilder builder = null;
            if (!equals(SQLCommand.NONE)) {
                try {
                    builder = classOfBuilder.newInstance();
                    builder.mQuery = query;
                } catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            return builder;
        }
    }

    public enum Join {
        CROSS("CROSS"),
        INNER("INNER"),
        LEFT_OUTER("LEFT OUTER");

        final String statementFormat;

        Join(String name) {
            // The table name is left as %s here and filled in by createStatement, e.g. INNER with
            // "b" gives 'INNER JOIN b ON'.
            statementFormat = name + " JOIN %s ON";
        }

        String createStatement(String entityName) {
            return String.format(statementFormat, entityName);
        }
    }

    /* package */ String mEntityName;
    /* package */ String mCreateTableStatement = STATEMENT_CREATE_TABLE_IF_NOT_EXISTS_FORMAT;
    /* package */ List<String> mColumns;
    /* package */ List<String> mForeignKeys;
    /* package */ List<Object> mValues;
    /* package */ List<List<Object>> mValueGroups;
    /* package */ StringBuilder mJoins;
    /* package */ StringBuilder mConditions;
    /* package */ String[] mSelectionArgs;

    /**
     * Database for the no-argument execute calls; set to null once one of them has used it.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private SQLiteDatabase mDb;
    private SQLCommand mCommand = SQLCommand.NONE;
    private SQLCommandBuilder mBuilder;
    /**
     * Last rendered statement, or the raw constructor text; reused by buildQuery until the
     * data-changed flag is set.
     */
    private String mCachedQuery;

    private int mPrivateFlags;

    public Query() {
        // Empty query statement.
    }

    /**
     * An empty string leaves the command NONE, so the statement must then be built with chained
     * calls.
     */
    public Query(@NonNull String rawQuery) {
        if (!TextUtils.isEmpty(rawQuery)) {
            mCachedQuery = rawQuery;
            mCommand = SQLCommand.EXPLICIT;
        }
        mDb = null;
    }

    public Query(@NonNull String rawQuery, @NonNull SQLiteDatabase db) {
        if (!TextUtils.isEmpty(rawQuery)) {
            mCachedQuery = rawQuery;
            mCommand = SQLCommand.EXPLICIT;
        }
        mDb = db;
    }

    /**
     * Passes an empty raw string, so the command stays NONE and db is only kept for the
     * no-argument execute calls.
     */
    public Query(@NonNull SQLiteDatabase db) {
        this("", db);
    }

    /**
     * Setters call saveDataChanged first so the next buildQuery renders again instead of returning
     * the cached text.
     */
    public Query entity(@NonNull String entityName) {
        saveDataChanged();
        mEntityName = entityName;
        return this;
    }

    public Query create(@NonNull String entityName) {
        return create(entityName, STATEMENT_CREATE_TABLE_IF_NOT_EXISTS_FORMAT);
    }

    /**
     * Switching the command first makes updateCommand create the Create builder before the
     * template and table name are stored.
     */
    public Query create(@NonNull String entityName, String statement) {
        updateCommand(SQLCommand.CREATE);
        mCreateTableStatement = statement;
        return entity(entityName);
    }

    public Query column(@NonNull String column) {
        saveDataChanged();
        ensure(COLLECTION_COLUMNS);
        mColumns.add(column);
        return this;
    }

    /**
     * A foreign-key column also adds its constraint to a separate list, which the CREATE builder
     * writes after all column definitions, joined by ', '.
     */
    public Query column(@NonNull EntityColumn column) {
        saveDataChanged();
        ensure(COLLECTION_COLUMNS);
        mColumns.add(column.buildColumn());
        if (column.isForeignKey()) {
            ensure(COLLECTION_FOREIGN_KEYS);
            mForeignKeys.add(column.asForeignKey());
        }
        return this;
    }

    public Query columns(@NonNull String[] columns) {
        saveDataChanged();
        ensure(COLLECTION_COLUMNS);
        mColumns.addAll(Arrays.asList(columns));
        return this;
    }

    /**
     * An empty array changes nothing and leaves the cached text valid; otherwise each entry goes
     * through column(EntityColumn) so foreign keys are collected too.
     */
    public Query columns(@NonNull EntityColumn[] columns) {
        if (columns.length > 0) {
            saveDataChanged();
            for (EntityColumn column : columns) {
                column(column);
            }
        }
        return this;
    }

    public Query insert() {
        updateCommand(SQLCommand.INSERT);
        return this;
    }

    public Query into(@NonNull String entityName) {
        return entity(entityName);
    }

    /**
     * These values form one row for INSERT, or for UPDATE the new values of the columns matched by
     * position.
     */
    public Query value(Object value) {
        saveDataChanged();
        ensure(COLLECTION_VALUES);
        mValues.add(value);
        return this;
    }

    public Query values(@NonNull Object[] values) {
        saveDataChanged();
        ensure(COLLECTION_VALUES);
        mValues.addAll(Arrays.asList(values));
        return this;
    }

    /**
     * Each call adds one row for a multi-row INSERT; when columns are set, its length must match
     * their count. Arrays.asList keeps the array as the row's backing store.
     */
    public Query bulkValues(@NonNull Object[] values) {
        saveDataChanged();
        ensure(COLLECTION_VALUE_GROUPS);
        mValueGroups.add(Arrays.asList(values));
        return this;
    }

    public Query update() {
        updateCommand(SQLCommand.UPDATE);
        return this;
    }

    public Query select() {
        updateCommand(SQLCommand.SELECT);
        return this;
    }

    public Query from(@NonNull String entityName) {
        return entity(entityName);
    }

    /**
     * The condition text is appended as given; no WHERE keyword is added here.
     */
    public Query where(@NonNull String condition) {
        return condition(condition);
    }

    /**
     * Passed to rawQuery with the SELECT text, binding each ? placeholder in order; executeSQL
     * does not use them.
     */
    public Query selectionArgs(@NonNull String[] args) {
        saveDataChanged();
        mSelectionArgs = args;
        return this;
    }

    /**
     * Example: join(Join.INNER, "b") followed by on("a.id = b.id") leaves mJoins as 'INNER JOIN b
     * ON a.id = b.id'.
     */
    public Query join(@NonNull Join joinType, @NonNull String entityName) {
        saveDataChanged();
        appendJoins(joinType.createStatement(entityName));
        updatePrivateFlags(PFLAG_JOIN_REQUESTED, true);
        return this;
    }

    /**
     * Throws unless a join() is pending, then clears the flag, so each on() pairs with one
     * preceding join().
     */
    public Query on(@NonNull String condition) {
        if (!hasPrivateFlag(PFLAG_JOIN_REQUESTED)) {
            throw new IllegalStateException(
                    "Join not requested. Call join(Join, String) before this call.");
        }
        saveDataChanged();
        appendJoins(condition);
        updatePrivateFlags(PFLAG_JOIN_REQUESTED, false);
        return this;
    }

    /**
     * Example: orderBy("name", DESC) appends 'ORDER BY name DESC' after any condition text already
     * there.
     */
    public Query orderBy(@NonNull String condition, @NonNull String keyWord) {
        final String statement = String.format(CONDITION_ORDER_BY_FORMAT, condition, keyWord);
        return condition(statement);
    }

    public Query groupBy(@NonNull String condition) {
        final String statement = String.format(CONDITION_GROUP_BY_FORMAT, condition);
        return condition(statement);
    }

    /**
     * Example: limit(10) appends 'LIMIT 10'.
     */
    public Query limit(int limit) {
        final String statement = String.format(CONDITION_LIMIT_FORMAT, limit);
        return condition(statement);
    }

    public Query delete() {
        updateCommand(SQLCommand.DELETE);
        return this;
    }

    /**
     * Conditions accumulate in call order, separated by single spaces; an empty string adds
     * nothing.
     */
    public Query condition(@NonNull String condition) {
        saveDataChanged();
        appendConditions(condition);
        return this;
    }

    /**
     * Renders through the current builder only when a setter has run since the last build or
     * nothing is cached; otherwise it returns the cached text. Builder checks run with warnings
     * on, so a missing table name, columns, values or condition throws IllegalStateException here.
     */
    public @NonNull String buildQuery() {
        String query;
        if (hasPrivateFlag(PFLAG_DATA_CHANGED) || TextUtils.isEmpty(mCachedQuery)) {
            if (mCommand.isValid()) {
                updatePrivateFlags(PFLAG_DATA_CHANGED, false);
                query = mCachedQuery = mBuilder.buildQuery();
            } else {
                throw new IllegalStateException("Failed to build query. No SQL statement " +
                        "specified, like(INSERT -> insertModel(), " +
                        "SELECT -> select(), ...).");
            }
        } else {
            query = mCachedQuery;
        }
        return query;
    }

    /**
     * Checks with warnings off, so it returns false instead of throwing; the check uses a new
     * builder, leaving mBuilder untouched.
     */
    public boolean isExecutable() {
        switch (mCommand) {
            case NONE:
                return false;
            case EXPLICIT:
                return true;
            default:
                return mCommand.create(this).canBuildQuery(false);
        }
    }

    /**
     * On success closes the constructor's database and drops the reference, so a second call
     * throws from checkSQLiteDatabase; when the command cannot run this way, the database stays
     * open.
     */
    public boolean executeSQL() {
        boolean success = false;
        if (checkSQLiteDatabase()) {
            if (executeSQL(mDb)) {
                mDb.close();
                mDb = null;
                success = true;
            }
        }
        return success;
    }

    /**
     * Only statements without a result set run here; SELECT and NONE are logged as errors and
     * return false. Errors from execSQL surface as exceptions, not as a false result.
     */
    public boolean executeSQL(@NonNull SQLiteDatabase db) {
        switch (mCommand) {
            case CREATE:
            case INSERT:
            case DELETE:
            case UPDATE:
            case EXPLICIT:
                final String rawQuery = buildQuery();
                if (DEBUG_ENABLED || hasPrivateFlag(PFLAG_LOG_ENABLED)) {
                    Log.d(TAG, "Executing query('" + rawQuery + "').");
                }
                db.execSQL(rawQuery);
                return true;
            default:
                Log.e(TAG, "Only query with command(" +
                        SQLCommand.CREATE.name() + " | " +
                        SQLCommand.INSERT.name() + " | " +
                        SQLCommand.DELETE.name() + " | " +
                        SQLCommand.UPDATE.name() + " | " +
                        SQLCommand.EXPLICIT.name() + ") can be executed as SQL query.");
                return false;
        }
    }

    /**
     * Hands the constructor's database to the returned cursor: the wrapper closes it when the
     * cursor is closed, or it is closed at once when no cursor comes back. mDb is cleared in both
     * cases.
     */
    public @Nullable Cursor executeRaw() {
        Cursor cursor = null;
        if (checkSQLiteDatabase()) {
            final SQLiteDatabase db = mDb;
            cursor = executeRaw(db);
            mDb = null;
            if (cursor != null) {
                cursor = new CursorWrapper(cursor) {
                    @Override
                    public void close() {
                        super.close();
                        db.close();
                    }
                };
            } else {
                db.close();
            }
        }
        return cursor;
    }

    /**
     * Returns null when the query is not executable or the command is neither SELECT nor EXPLICIT;
     * the caller owns and must close any returned cursor.
     */
    public @Nullable Cursor executeRaw(@NonNull SQLiteDatabase db) {
        Cursor cursor = null;
        if (isExecutable()) {
            switch (mCommand) {
                case EXPLICIT:
                case SELECT:
                    final String rawQuery = buildQuery();
                    if (DEBUG_ENABLED || hasPrivateFlag(PFLAG_LOG_ENABLED)) {
                        Log.d(TAG, "Executing query('" + rawQuery + "').");
                    }
                    cursor = db.rawQuery(rawQuery, mSelectionArgs);
                    break;
                default:
                    Log.e(TAG, "Only query with command(" +
                            SQLCommand.SELECT.name() + ") can be executed as raw query.");
                    break;
            }
        }
        return cursor;
    }

    /**
     * Resets the command, flags, cache and all collections; mDb is left as it is.
     */
    public Query clear() {
        mCommand = SQLCommand.NONE;
        mBuilder = null;
        mCreateTableStatement = "";
        mPrivateFlags = 0;
        mCachedQuery = null;
        mConditions = null;
        mJoins = null;
        mSelectionArgs = null;
        if (mColumns != null) {
            mColumns.clear();
            mColumns = null;
        }
        if (mForeignKeys != null) {
            mForeignKeys.clear();
            mForeignKeys = null;
        }
        if (mValues != null) {
            mValues.clear();
            mValues = null;
        }
        if (mValueGroups != null) {
            mValueGroups.clear();
            mValueGroups = null;
        }
        return this;
    }

    public Query enableLogging(boolean enable) {
        updatePrivateFlags(PFLAG_LOG_ENABLED, enable);
        return this;
    }

    boolean hasConditions() {
        return mConditions != null && mConditions.length() > 0;
    }

    boolean hasJoins() {
        return mJoins != null && mJoins.length() > 0;
    }

    /**
     * Calling the same command method twice keeps the existing builder; a real change marks the
     * query changed before switching.
     */
    private void updateCommand(SQLCommand command) {
        if (!mCommand.equals(command)) {
            saveDataChanged();
            mCommand = command;
            mBuilder = command.create(this);
        }
    }

    /**
     * While the command is EXPLICIT, setters leave the flag alone, so buildQuery keeps returning
     * the constructor text.
     */
    private void saveDataChanged() {
        if (mCommand != SQLCommand.EXPLICIT) {
            updatePrivateFlags(PFLAG_DATA_CHANGED, true);
        }
    }

    /**
     * Throws rather than returning false, so callers only ever see true; this covers both an unset
     * database and one closed by an earlier execute call.
     */
    private boolean checkSQLiteDatabase() {
        if (mDb == null || !mDb.isOpen()) {
            throw new IllegalStateException(
                    "Cannot to execute query. No SQLite database specified or query was " +
                            "already executed.");
        }
        return true;
    }

    private void appendConditions(String condition) {
        if (mConditions == null) {
            mConditions = new StringBuilder("");
        }
        appendBuilder(mConditions, condition);
    }

    private void appendJoins(String value) {
        if (mJoins == null) {
            mJoins = new StringBuilder("");
        }
        appendBuilder(mJoins, value);
    }

    /**
     * Skips empty values and puts one space between pieces, e.g. 'WHERE a=1' then 'LIMIT 5' gives
     * 'WHERE a=1 LIMIT 5'.
     */
    private void appendBuilder(StringBuilder builder, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(value);
        }
    }

    /**
     * Allocates only the list selected by type, so lists that were never used stay null.
     */
    private void ensure(int type) {
        switch (type) {
            case COLLECTION_COLUMNS:
                if (mColumns == null) {
                    mColumns = new ArrayList<>();
                }
                break;
            case COLLECTION_FOREIGN_KEYS:
                if (mForeignKeys == null) {
                    mForeignKeys = new ArrayList<>();
                }
                break;
            case COLLECTION_VALUES:
                if (mValues == null) {
                    mValues = new ArrayList<>();
                }
                break;
            case COLLECTION_VALUE_GROUPS:
                if (mValueGroups == null) {
                    mValueGroups = new ArrayList<>();
                }
                break;
        }
    }

    private void updatePrivateFlags(int flag, boolean add) {
        if (add) {
            mPrivateFlags |= flag;
        } else {
            mPrivateFlags &= ~flag;
        }
    }

    private boolean hasPrivateFlag(int flag) {
        return (mPrivateFlags & flag) != 0;
    }
}
