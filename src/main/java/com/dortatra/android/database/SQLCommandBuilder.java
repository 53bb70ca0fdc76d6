/*
 * Renders SQL text for each command from the fields of the Query it is bound to. canBuildQuery
 * checks that the needed parts are present, and its flag decides whether a failure throws or
 * returns false. buildQuery runs that check with throwing on, empties the shared StringBuilder,
 * then calls the subclass's onBuildQuery. Each subclass uses that StringBuilder as scratch space,
 * some in two passes, and fills a format string from Query. Values become SQL literals through
 * valueToString.
 */
package com.dortatra.android.database;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/* package */ abstract class SQLCommandBuilder {
    /* package */ Query mQuery;
    /**
     * Scratch buffer reused by every build of this builder; buildQuery empties it first, and
     * Insert and Select empty it again between their two passes.
     */
    final StringBuilder STATEMENT_BUILDER = new StringBuilder("");

    /* package */ static void appendValue(StringBuilder builder, String column, boolean delimiter) {
        if (!TextUtils.isEmpty(column)) {
            builder.append(column);
            if (delimiter) {
                builder.append(", ");
            }
        }
    }

    /**
     * The base check needs only a table name; subclasses run it first and add their own checks,
     * and with throwWarning set the first failure throws IllegalStateException.
     */
    boolean canBuildQuery(boolean throwWarning) {
        boolean can = !TextUtils.isEmpty(mQuery.mEntityName);
        if (!can && throwWarning) {
            throw new IllegalStateException("Missing table name for SQL QUERY.");
        }
        return can;
    }

    /**
     * With warnings on, a failed check throws before the empty default can be returned.
     */
    String buildQuery() {
        String query = "";
        if (canBuildQuery(true)) {
            clearBuilder();
            query = onBuildQuery();
        }
        return query;
    }

    abstract String onBuildQuery();

    void clearBuilder() {
        STATEMENT_BUILDER.setLength(0);
    }

    /**
     * Maps null to NULL, strings to quoted literals and anything else to toString(), e.g. 42 gives
     * 42 and "Bo" gives 'Bo'.
     */
    String valueToString(Object value) {
        // Single quotes inside string values are doubled so they stay within the literal.
        if (value == null) {
            return "NULL";
        }
        return (value instanceof String) ? "'" + value.toString().replace("'", "''") + "'" : value.toString();
    }

    /* package */ static class Create extends SQLCommandBuilder {
        @Override
        boolean canBuildQuery(boolean throwWarning) {
            boolean can = super.canBuildQuery(throwWarning);
            if (can) {
                can = mQuery.mColumns != null && !mQuery.mColumns.isEmpty();
                if (!can && throwWarning) {
                    throw new IllegalStateException("Missing 'columns' for SQL CREATE command.");
                }
            }
            return can;
        }

        /**
         * Example: columns 'id INTEGER' and 'name TEXT' on table t with the default template give
         * 'CREATE TABLE IF NOT EXISTS t (id INTEGER, name TEXT)'; foreign-key constraints follow
         * after one more ', '.
         */
        @Override
        String onBuildQuery() {
            final int nColumns = mQuery.mColumns.size();
            int i;
            for (i = 0; i < nColumns; i++) {
                appendValue(STATEMENT_BUILDER, mQuery.mColumns.get(i), i != nColumns - 1);
            }
            if (mQuery.mForeignKeys != null && !mQuery.mForeignKeys.isEmpty()) {
                final int nKeys = mQuery.mForeignKeys.size();
                STATEMENT_BUILDER.append(", ");
                for (i = 0; i < nKeys; i++) {
                    appendValue(STATEMENT_BUILDER, mQuery.mForeignKeys.get(i), i != nKeys - 1);
                }
            }
            return String.format(mQuery.mCreateTableStatement, mQuery.mEntityName,
                    STATEMENT_BUILDER.toString());
        }
    }

    /* package */ static class Insert extends SQLCommandBuilder {
        @Override
        boolean canBuildQuery(boolean throwWarning) {
            boolean can = super.canBuildQuery(throwWarning);

            if (can) {
                final int nColumns = mQuery.mColumns != null ? mQuery.mColumns.size() : 0;
                final int nValues = mQuery.mValues != null ? mQuery.mValues.size() : 0;
                boolean hasValues = false;

                if (nValues > 0) {
                    hasValues = true;
                    can = checkGroup(mQuery.mValues, nColumns, throwWarning);
                }
                if (mQuery.mValueGroups != null && !mQuery.mValueGroups.isEmpty()) {
                    for (List<Object> group : mQuery.mValueGroups) {
                        // checkGroup is placed before && so every row is checked, and with
                        // warnings on the first mismatched row throws.
                        can = checkGroup(group, nColumns, throwWarning) && can;
                        if (!group.isEmpty()) {
                            hasValues = true;
                        }
                    }
                }

                if (!hasValues) {
                    can = false;
                    if (throwWarning) {
                        throw new IllegalStateException("Missing 'values' for SQL INSERT command.");
                    }
                }
            }

            return can;
        }

        /**
         * A zero columnsSize turns the size check off.
         */
        boolean checkGroup(List<Object> group, int columnsSize, boolean throwWarning) {
            boolean valid = true;

            final int nValues = group.size();
            if (columnsSize > 0 && nValues != columnsSize) {
                valid = false;
                if (throwWarning) {
                    throw new IllegalStateException(
                            "Inconsistent size of group of values(" + nValues + ") vs. columns("
                                    + columnsSize + ") for SQL INSERT command.");
                }
            }

            return valid;
        }

        @Override
        String onBuildQuery() {
            STATEMENT_BUILDER.append(mQuery.mEntityName);

            if (mQuery.mColumns != null && !mQuery.mColumns.isEmpty()) {
                STATEMENT_BUILDER.append(" (");
                final int nColumns = mQuery.mColumns.size();
                for (int i = 0; i < nColumns; i++) {
                    appendValue(STATEMENT_BUILDER, mQuery.mColumns.get(i), i != nColumns - 1);
                }
                STATEMENT_BUILDER.append(")");
            }
            final String into = STATEMENT_BUILDER.toString();

            final List<List<Object>> groups = new ArrayList<>();
            if (mQuery.mValueGroups != null && !mQuery.mValueGroups.isEmpty()) {
                groups.addAll(mQuery.mValueGroups);
            }

            if (mQuery.mValues != null && !mQuery.mValues.isEmpty()) {
                groups.add(mQuery.mValues);
            }

            clearBuilder();
            final int nGroups = groups.size();
            for (int i = 0; i < nGroups; i++) {
                final List<Object> group = groups.get(i);
                final int nValues = group.size();
                STATEMENT_BUILDER.append("(");
                for (int j = 0; j < nValues; j++) {
                    appendValue(STATEMENT_BUILDER, valueToString(group.get(j)),
                            j != nValues - 1);
                }
                // The closing parenthesis goes through appendValue so that ', ' separates rows but
                // does not follow the last one.
                appendValue(STATEMENT_BUILDER, ")", i != nGroups - 1);
            }

            return String.format(Query.STATEMENT_INSERT_FORMAT, into,
                    STATEMENT_BUILDER.toString());
        }
    }

    /* package */ static class Update extends SQLCommandBuilder {
        @Override
        boolean canBuildQuery(boolean throwWarning) {
            boolean can = super.canBuildQuery(throwWarning);
            if (can) {
                final int nColumns = mQuery.mColumns != null ? mQuery.mColumns.size() : 0;
                final int nValues = mQuery.mValues != null ? mQuery.mValues.size() : 0;
                can = nValues == nColumns && nValues != 0;
                if (!can && throwWarning) {
                    throw new IllegalStateException(
                            "Inconsistent count of values(" + nValues + ") vs. columns("
                                    + nColumns + ") or they are missing for SQL UPDATE command.");
                }
                if (can) {
                    can = mQuery.hasConditions();
                    if (!can && throwWarning) {
                        throw new IllegalStateException("Missing 'where' for SQL UPDATE command.");
                    }
                }
            }
            return can;
        }

        @Override
        String onBuildQuery() {
            final int nValues = mQuery.mValues.size();
            for (int i = 0; i < nValues; i++) {
                appendValue(STATEMENT_BUILDER,
                        mQuery.mColumns.get(i) + "=" + valueToString(mQuery.mValues.get(i)),
                        i != nValues - 1);
            }
            return String.format(Query.STATEMENT_UPDATE_FORMAT, mQuery.mEntityName,
                    STATEMENT_BUILDER.toString(), mQuery.mConditions);
        }
    }

    /* package */ static class Delete extends SQLCommandBuilder {
        @Override
        boolean canBuildQuery(boolean throwWarning) {
            boolean can = super.canBuildQuery(throwWarning);
            if (can) {
                can = mQuery.hasConditions();
                if (!can && throwWarning) {
                    throw new IllegalStateException("Missing 'where' for SQL DELETE command.");
                }
            }
            return can;
        }

        @Override
        String onBuildQuery() {
            return String.format(Query.STATEMENT_DELETE_FORMAT, mQuery.mEntityName,
                    mQuery.mConditions.toString());
        }
    }

    /* package */ static class Select extends SQLCommandBuilder {
        @Override
        boolean canBuildQuery(boolean throwWarning) {
            boolean can = super.canBuildQuery(throwWarning);
            if (can) {
                can = mQuery.mColumns != null && mQuery.mColumns.size() > 0;
                if (!can && throwWarning) {
                    throw new IllegalStateException("Missing 'columns' for SQL SELECT command.");
                }
            }
            return can;
        }

        @Override
        String onBuildQuery() {
            final int nColumns = mQuery.mColumns.size();
            for (int i = 0; i < nColumns; i++) {
                appendValue(STATEMENT_BUILDER, mQuery.mColumns.get(i), i != nColumns - 1);
            }

            final String columns = STATEMENT_BUILDER.toString();

            clearBuilder();
            STATEMENT_BUILDER.append(mQuery.mEntityName);

            if (mQuery.hasJoins()) {
                STATEMENT_BUILDER.append(" ");
                STATEMENT_BUILDER.append(mQuery.mJoins.toString());
            }

            if (mQuery.hasConditions()) {
                STATEMENT_BUILDER.append(" ");
                STATEMENT_BUILDER.append(mQuery.mConditions.toString());
            }

            return String.format(Query.STATEMENT_SELECT_FORMAT, columns,
                    STATEMENT_BUILDER.toString());
        }
    }
}
