/*
 * Holds a SQL type name plus an optional type argument and renders them as text such as
 * "VARCHAR(255)". The int constants are ids that obtainType and obtainTypeName map to type names.
 * obtainType falls back to TEXT for an unknown id, while obtainTypeName returns an empty string
 * for one. The type argument is mutable and read only when buildType runs, so it can change after
 * construction.
 */
package com.dortatra.android.database.entity;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EntityColumnType {

    /**
     * Ids are only compared for equality; their values are never used in arithmetic here.
     */
    public static final int BLOB = 0;
    public static final int INT = 1;
    public static final int INTEGER = 2;
    public static final int TINYINT = 3;
    public static final int SMALLINT = 4;
    public static final int MEDIUMINT = 5;
    public static final int BIGINT = 6;
    public static final int UNSIGNED_BIG_INT = 7;
    public static final int INT2 = 8;
    public static final int INT8 = 9;

    public static final int CHARACTER = 4097;
    public static final int VARCHAR = 4098;
    public static final int VARYING_CHARACTER = 4099;
    public static final int NCHAR = 4100;
    public static final int NATIVE_CHARACTER = 4101;
    public static final int NVARCHAR = 4102;
    public static final int TEXT = 4103;
    public static final int CLOB = 4104;

    public static final int REAL = 8193;
    public static final int DOUBLE = 8194;
    public static final int DOUBLE_PRECISION = 8195;
    public static final int FLOAT = 8196;

    public static final int NUMERIC = 12289;
    public static final int DECIMAL = 12290;
    public static final int BOOLEAN = 12291;
    public static final int DATE = 12292;
    public static final int DATETIME = 12293;
    private final String mName;
    /**
     * Package-private and mutable; any object works, since buildType renders it through toString.
     */
    Object mConstraint;

    public EntityColumnType(@NonNull String typeName) {
        this(typeName, null);
    }

    /**
     * constraintData may be null for a bare type name.
     */
    public EntityColumnType(@NonNull String typeName, @Nullable Object constraintData) {
        mName = typeName;
        mConstraint = constraintData;
    }

    @NonNull
    public static EntityColumnType obtainType(@Type int dataTypeId) {
        // Every listed id has a case in obtainTypeName, so this shared return never builds a type
        // with an empty name.
        switch (dataTypeId) {
            case BLOB:
            case INT:
            case INTEGER:
            case TINYINT:
            case SMALLINT:
            case MEDIUMINT:
            case BIGINT:
            case UNSIGNED_BIG_INT:
            case INT2:
            case INT8:
            case CHARACTER:
            case VARCHAR:
            case VARYING_CHARACTER:
            case NCHAR:
            case NATIVE_CHARACTER:
            case NVARCHAR:
            case TEXT:
            case CLOB:
            case REAL:
            case DOUBLE:
            case DOUBLE_PRECISION:
            case FLOAT:
            case NUMERIC:
            case DECIMAL:
            case BOOLEAN:
            case DATE:
            case DATETIME:
                return new EntityColumnType(obtainTypeName(dataTypeId));
        }

        // Any other id, for example 99, becomes TEXT rather than failing.
        return new EntityColumnType(obtainTypeName(TEXT));
    }

    @NonNull
    public static String obtainTypeName(@Type int typeId) {
        // Ids without a case return this empty name; obtainType never passes such ids here.
        String typeName = "";
        switch (typeId) {
            case INT:
                typeName = "INT";
                break;
            case INTEGER:
                typeName = "INTEGER";
                break;
            case TINYINT:
                typeName = "TINYINT";
                break;
            case SMALLINT:
                typeName = "SMALLINT";
                break;
            case MEDIUMINT:
                typeName = "MEDIUMINT";
                break;
            case BIGINT:
                typeName = "BIGINT";
                break;
            case CHARACTER:
                typeName = "CHARACTER";
                break;
            case VARCHAR:
                typeName = "VARCHAR";
                break;
            case VARYING_CHARACTER:
                typeName = "VARYING_CHARACTER";
                break;
            case NCHAR:
                typeName = "NCHAR";

                break;
            case NATIVE_CHARACTER:
                typeName = "NATIVE_CHARACTER";
                break;
            case NVARCHAR:
                typeName = "NVARCHAR";
                break;
            case TEXT:
                typeName = "TEXT";
                break;
            case CLOB:
                typeName = "CLOB";
                break;
            case REAL:
                typeName = "REAL";

                break;
            case DOUBLE:
                typeName = "DOUBLE";
                break;
            case DOUBLE_PRECISION:
                typeName = "DOUBLE_PRECISION";
                break;
            case FLOAT:
                typeName = "FLOAT";
                break;
            case NUMERIC:
                typeName = "NUMERIC";
                break;
            case DECIMAL:
                typeName = "DECIMAL";
                break;
            case BOOLEAN:
                typeName = "BOOLEAN";
                break;
            case DATE:
                typeName = "DATE";
                break;
            case DATETIME:
                typeName = "DATETIME";
                break;
            case BLOB:
                typeName = "BLOB";
                break;
            case UNSIGNED_BIG_INT:
                typeName = "UNSIGNED_BIG_INT";
                break;
            case INT2:
                typeName = "INT2";
                break;
            case INT8:
                typeName = "INT8";
                break;
        }
        return typeName;
    }

    @NonNull
    public String buildType() {
        // For name VARCHAR and constraint 255 the text is "VARCHAR(255)"; a null constraint, or
        // one whose text is empty, leaves just "VARCHAR".
        StringBuilder builder = new StringBuilder(mName);
        if (mConstraint != null && !TextUtils.isEmpty(String.valueOf(mConstraint))) {
            builder.append("(").append(mConstraint.toString()).append(")");
        }
        return builder.toString();
    }

    /**
     * Same effect as constraint(null).
     */
    public EntityColumnType clear() {
        mConstraint = null;
        return this;
    }

    public EntityColumnType constraint(@Nullable Object data) {
        mConstraint = data;
        return this;
    }

    @Nullable
    public Object getConstraint() {
        return mConstraint;
    }

    @NonNull
    public String getName() {
        return mName;
    }

    /**
     * Retention is SOURCE, so the listed ids are checked only at compile time; at run time
     * obtainType still accepts ids outside the list.
     */
    @IntDef({BLOB, INT, INTEGER, TINYINT, SMALLINT, MEDIUMINT, BIGINT, UNSIGNED_BIG_INT, INT2, INT8, CHARACTER,
            VARCHAR, VARYING_CHARACTER, NATIVE_CHARACTER, NVARCHAR, TEXT, CLOB, REAL, DOUBLE, DOUBLE_PRECISION, FLOAT,
            NUMERIC, DECIMAL, BOOLEAN, DATE, DATETIME})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

}
