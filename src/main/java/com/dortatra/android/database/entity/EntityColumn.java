/*
 * Describes one table column and renders it as a column-definition fragment: name, type text from
 * EntityColumnType, constraints in insertion order, then an optional DEFAULT clause. Constraints,
 * default value and foreign reference are set through chained calls that each return the same
 * instance. buildColumn reads that state only when it is called, so those calls may come in any
 * order before it. The nested ColumnCreator builds a column from an annotated String field. It
 * takes the column name from the field's value in a given entity object, and the type, constraints
 * and default from the annotation.
 */
package com.dortatra.android.database.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dortatra.android.database.annotation.Column;
import com.dortatra.android.database.annotation.ForeignColumn;
import com.dortatra.android.database.annotation.PrimaryColumn;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * entity column abstraction
 * <p/>
 * Column name and type are the only essential properties, other properties beyond said
 * stay optional
 * There is no static constraints applied to column itself and constraints are applied only on explicit request
 */
public class EntityColumn {

    /**
     * Filled with the column name and a reference; for example, column "owner" with
     * createReference("user", "id") gives "FOREIGN KEY(owner) REFERENCES user(id)".
     */
    public static final String FOREIGN_KEY_FORMAT = "FOREIGN KEY(%s) REFERENCES %s";

    public static final String CONSTRAINT_NOT_NULL = "NOT NULL";
    public static final String CONSTRAINT_UNIQUE = "UNIQUE";
    public static final String CONSTRAINT_PRIMARY_KEY = "PRIMARY KEY";
    public static final String CONSTRAINT_AUTOINCREMENT = "AUTOINCREMENT";
    /**
     * Templates with a placeholder suit constraint(format, param); the two DEFAULT templates are
     * used only by buildColumn.
     */
    public static final String CONSTRAINT_COLLATE = "COLLATE %s";
    public static final String CONSTRAINT_CHECK = "CHECK (%s)";
    public static final String CONSTRAINT_DEFAULT = "DEFAULT '%s'";
    public static final String CONSTRAINT_DEFAULT_INT = "DEFAULT %d";

    private String mName = "";
    private EntityColumnType mType;
    /**
     * Created lazily by ensureConstraints, so it stays null until the first constraint call, and
     * getConstraints can return null.
     */
    private List<String> mConstraints;
    private Object mDefaultValue;
    /**
     * Empty means no foreign key; isForeignKey and asForeignKey both test it with
     * TextUtils.isEmpty.
     */
    private String mReference = "";

    public EntityColumn(@NonNull String columnName, @NonNull EntityColumnType type) {
        mName = columnName;
        mType = type;
    }

    public EntityColumn(@NonNull String columnName, @EntityColumnType.Type int type) {
        this(columnName, EntityColumnType.obtainType(type));
    }

    @NonNull
    public static String createReference(@NonNull String entity, @NonNull String column) {
        return entity + "(" + column + ")";
    }

    /**
     * Formats one parameter into the template; for example, CONSTRAINT_COLLATE with "NOCASE"
     * appends "COLLATE NOCASE".
     */
    public EntityColumn constraint(@NonNull String constraintFormat, @NonNull Object param) {
        return constraint(String.format(constraintFormat, param));
    }

    public EntityColumn constraint(@NonNull String constraint) {
        ensureConstraints();
        mConstraints.add(constraint);
        return this;
    }

    /**
     * Appends the entries in array order after any existing ones; duplicates are kept and written
     * twice.
     */
    public EntityColumn constraints(@NonNull String[] constraints) {
        ensureConstraints();
        mConstraints.addAll(Arrays.asList(constraints));
        return this;
    }

    @NonNull
    public String buildColumn() {
        // For name "age", type INTEGER, constraint NOT NULL and default 0 the result is "age
        // INTEGER NOT NULL DEFAULT 0"; a default of "n/a" gives "DEFAULT 'n/a'" instead.
        StringBuilder out = new StringBuilder(mName);
        out.append(" ").append(mType.buildType());
        if (mConstraints != null && !mConstraints.isEmpty()) {
            for (String constraint : mConstraints) {
                out.append(" ").append(constraint);
            }
        }

        // The default is rendered through toString, so a non-null value whose text is empty adds
        // no DEFAULT clause.
        String defaultValue = mDefaultValue != null ? mDefaultValue.toString() : "";
        if (!TextUtils.isEmpty(defaultValue)) {
            out.append(" ");
            // Only values made of digits alone are written unquoted through %d, so "-1" or "1.5"
            // is quoted. Digit strings of any length, such as "3000000000", are written whole.
            if (TextUtils.isDigitsOnly(defaultValue)) {
                out.append(String.format(CONSTRAINT_DEFAULT_INT, new BigInteger(defaultValue)));
            } else {
                out.append(String.format(CONSTRAINT_DEFAULT, defaultValue));
            }
        }
        return out.toString();
    }

    public boolean isForeignKey() {
        return !TextUtils.isEmpty(mReference);
    }

    @Nullable
    public String asForeignKey() {
        // Returns null when no reference was set.
        return !TextUtils.isEmpty(mReference) ? String.format(FOREIGN_KEY_FORMAT, mName, mReference) : null;
    }

    @NonNull
    public String getName() {
        return mName;
    }

    @NonNull
    public EntityColumnType getType() {
        return mType;
    }

    @Nullable
    public List<String> getConstraints() {
        return mConstraints;
    }

    public EntityColumn defaultValue(@Nullable Object value) {
        mDefaultValue = value;
        return this;
    }

    @Nullable
    public Object getDefaultValue() {
        return mDefaultValue;
    }

    /**
     * A null or empty argument keeps any earlier reference instead of clearing it.
     */
    public EntityColumn reference(@NonNull String referenceFormat) {
        if (!TextUtils.isEmpty(referenceFormat)) {
            mReference = referenceFormat;
        }
        return this;
    }

    @Nullable
    public String getReference() {
        return mReference;
    }

    private void ensureConstraints() {
        if (mConstraints == null) {
            mConstraints = new ArrayList<>();
        }
    }

    /**
     * class responsible for creating column out of annotated field
     */
    public static class ColumnCreator {

        /**
         * Accepts only fields whose declared type can hold a String (String itself or a supertype
         * such as Object or CharSequence) and that carry at least one of the three column
         * annotations.
         */
        public boolean canCreateFromAnnotatedField(@NonNull Field field) {
            Class fieldClass = field.getType();
            return !fieldClass.isInstance("")
                    ? false
                    : field.isAnnotationPresent(Column.class) || field.isAnnotationPresent(PrimaryColumn.class) || field.isAnnotationPresent(ForeignColumn.class);
        }

        @NonNull
        public EntityColumn createFromAnnotatedField(@NonNull Field field, @NonNull Object entity) {
            if (!canCreateFromAnnotatedField(field)) {
                throw new IllegalArgumentException("Can't create Column from field type of("
                        + field.getType().getSimpleName() + "). Field is wrong type or doesn't present one of the required annotations for Column.");
            } else {
                // Lets field.get in createColumn read private fields.
                field.setAccessible(true);
            }

            EntityColumn column = null;
            // Precedence is PrimaryColumn, then ForeignColumn, then Column, so a field with
            // several of them uses only the first found in that order.
            if (field.isAnnotationPresent(PrimaryColumn.class)) {
                PrimaryColumn primaryAnnotation = field.getAnnotation(PrimaryColumn.class);
                // Primary columns get no type constraint and no default; AUTOINCREMENT is added
                // only when the annotation asks for it.
                column = createColumn(field, entity, primaryAnnotation.type(),
                        null, null,
                        CONSTRAINT_PRIMARY_KEY, primaryAnnotation.autoincrement() ? CONSTRAINT_AUTOINCREMENT : "");
            } else if (field.isAnnotationPresent(ForeignColumn.class)) {
                ForeignColumn foreignAnnotation = field.getAnnotation(ForeignColumn.class);
                column = createColumn(field, entity, foreignAnnotation.type(),
                        null, foreignAnnotation.defaultValue(), foreignAnnotation.constraints())
                        .reference(foreignAnnotation.reference());
            } else {
                Column regularAnnotation = field.getAnnotation(Column.class);
                column = createColumn(field, entity, regularAnnotation.type(),
                        regularAnnotation.typeConstraint(), regularAnnotation.defaultValue(), regularAnnotation.constraints());
            }
            return column;
        }

        @NonNull
        protected EntityColumnType resolveColumnType(int dataTypeId) {
            return EntityColumnType.obtainType(dataTypeId);
        }

        private EntityColumn createColumn(Field field, Object entity, int dataTypeId, String typeConstraint, String defaultValue, String... constraints) {
            EntityColumnType columnType = resolveColumnType(dataTypeId);
            // obtainType returns a new instance on each call, so this constraint affects only this
            // column; a null typeConstraint leaves the type bare.
            columnType.constraint(typeConstraint);

            EntityColumn column = null;
            try {
                // The column name is the field's current value in entity, not the field's name; a
                // null value becomes the text "null".
                column = new EntityColumn(String.valueOf(field.get(entity)), columnType);
            } catch (IllegalAccessException ia) {
                ia.printStackTrace();
            } finally {
                // Constraints and default are applied in finally, and only when the column was
                // created.
                if (column != null) {
                    if (constraints.length > 0) {
                        column.constraints(constraints);
                    }

                    // An empty annotation default means no DEFAULT clause.
                    if (defaultValue != null && defaultValue.length() > 0) {
                        column.defaultValue(defaultValue);
                    }
                }
            }

            return column;
        }
    }
}
