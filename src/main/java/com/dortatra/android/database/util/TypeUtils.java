package com.dortatra.android.database.util;

import android.support.annotation.NonNull;

/**
 * A collection of numeric constants for managing data type information
 * easily.
 *
 */
public final class TypeUtils {

    /*
     * ---------- Constants ----------
     */

    /**
     * The value of 0 signifies that the content is a NULL value identifier.
     */
    public static final int NULL = 0;

    /**
     * The value of 1 signifies that the content is an 8-bit, signed integer
     * identifier.
     */
    public static final int BYTE = 1;

    /**
     * The value of 2 signifies that the content is a 16-bit character
     * identifier.
     */
    public static final int CHAR = 2;

    /**
     * The value of 3 signifies that the content is a 16-bit, signed integer
     * identifier.
     */
    public static final int SHORT = 3;

    /**
     * The value of 4 signifies that the content is a boolean identifier.
     */
    public static final int BOOLEAN = 4;

    /**
     * The value of 5 signifies that the content is a 32-bit, signed integer
     * identifier.
     */
    public static final int INTEGER = 5;

    /**
     * The value of 6 signifies that the content is a 64-bit, signed integer
     * identifier.
     */
    public static final int LONG = 6;

    /**
     * The value of 7 signifies that the content is a single-precision floating
     * point number identifier.
     */
    public static final int FLOAT = 7;

    /**
     * The value of 8 signifies that the content is a double-precision floating
     * point number identifier.
     */
    public static final int DOUBLE = 8;

    /**
     * The value of 9 signifies that the content is a string identifier.
     */
    public static final int STRING = 9;

    /**
     * The value of 10 signifies that the content is an enumeration identifier.
     */
    public static final int ENUM = 10;

    /**
     * The value of -1 signifies that the content is a collection of 8-bit,
     * signed integers, or an array of bytes.
     */
    public static final int BYTE_ARRAY = -1;

    /**
     * The value of -2 signifies that the content is a collection of 16-bit
     * characters, or an array of char [primitives].
     */
    public static final int CHAR_ARRAY = -2;

    /**
     * The value of -3 signifies that the content is a collection of 16-bit,
     * signed integers, or an array of shorts.
     */
    public static final int SHORT_ARRAY = -3;

    /**
     * The value of -4 signifies that the content is a collection of boolean
     * identifiers, or an array of booleans.
     */
    public static final int BOOLEAN_ARRAY = -4;

    /**
     * The value of -5 signifies that the content is a collection of 32-bit,
     * signed integers, or an array of ints.
     */
    public static final int INTEGER_ARRAY = -5;

    /**
     * The value of -6 signifies that the content is a collection of 64-bit,
     * signed integers, or an array of longs.
     */
    public static final int LONG_ARRAY = -6;

    /**
     * The value of -7 signifies that the content is a collection of
     * single-precision floating point numbers, or an array of floats.
     */
    public static final int FLOAT_ARRAY = -7;

    /**
     * The value of -8 signifies that the content is a collection of
     * double-precision floating points numbers, or an array of doubles.
     */
    public static final int DOUBLE_ARRAY = -8;

    /**
     * The value of -9 signifies that the content is a collection of strings, or
     * an array of String objects.
     */
    public static final int STRING_ARRAY = -9;

    /**
     * The value of -10 signifies that the content is a collection of
     * enumerations, or an array of enum objects.
     */
    public static final int ENUM_ARRAY = -10;

    /**
     * The value of -4096 signifies that the content is of an unknown type.
     */
    public static final int UNKNOWN = -4096;

    /*
     * ---------- Public Methods ----------
     */

    /**
     * Gets the name of the specified content type, not to be confused with an
     * actual MIME type.
     *
     * @param type The data type's identifier.
     * @return The name of the data type specified.
     */
    @NonNull
    public static String nameOfType(int type) {
        // Returned unchanged for any identifier without a case below, including UNKNOWN (-4096),
        // so callers get an empty name rather than an exception.
        String result = "";

        // Every array identifier is the negation of its element identifier, e.g. INTEGER is 5 and
        // INTEGER_ARRAY is -5. NULL (0) has no array counterpart. Array names use a space where
        // the constant uses an underscore, e.g. "INTEGER ARRAY".
        switch (type) {
            case ENUM_ARRAY:
                result = "ENUM ARRAY";
                break;
            case STRING_ARRAY:
                result = "STRING ARRAY";
                break;
            case DOUBLE_ARRAY:
                result = "DOUBLE ARRAY";
                break;
            case FLOAT_ARRAY:
                result = "FLOAT ARRAY";
                break;
            case LONG_ARRAY:
                result = "LONG ARRAY";
                break;
            case INTEGER_ARRAY:
                result = "INTEGER ARRAY";
                break;
            case BOOLEAN_ARRAY:
                result = "BOOLEAN ARRAY";
                break;
            case SHORT_ARRAY:
                result = "SHORT ARRAY";
                break;
            case CHAR_ARRAY:
                result = "CHAR ARRAY";
                break;
            case BYTE_ARRAY:
                result = "BYTE ARRAY";
                break;
            case ENUM:
                result = "ENUM";
                break;
            case STRING:
                result = "STRING";
                break;
            case DOUBLE:
                result = "DOUBLE";
                break;
            case FLOAT:
                result = "FLOAT";
                break;
            case LONG:
                result = "LONG";
                break;
            case INTEGER:
                result = "INTEGER";
                break;
            case BOOLEAN:
                result = "BOOLEAN";
                break;
            case SHORT:
                result = "SHORT";
                break;
            case CHAR:
                result = "CHAR";
                break;
            case BYTE:
                result = "BYTE";
                break;
            case NULL:
                result = "NULL";
                break;
        }

        return result;
    }

    /**
     * Resolves an object to a type.
     *
     * @param value The object that may be retrieved from a cursor or added as
     *              a value to a content values' collection.
     * @return The resolved type. An identifier of TypeUtils.UNKNOWN will be
     * returned if the type cannot be resolved.
     */
    public static int resolveType(Object value) {
        int type;

        // A null value resolves to NULL, while both Class overloads return UNKNOWN for a null
        // class. No value can be an instance of two of the types tested here, so at most one
        // branch matches and the order of the checks does not change the result.
        if (value == null) {
            type = NULL;
        } else if (value instanceof Byte) {
            type = BYTE;
        } else if (value instanceof Character) {
            type = CHAR;
        } else if (value instanceof Short) {
            type = SHORT;
        } else if (value instanceof Boolean) {
            type = BOOLEAN;
        } else if (value instanceof Integer) {
            type = INTEGER;
        } else if (value instanceof Long) {
            type = LONG;
        } else if (value instanceof Float) {
            type = FLOAT;
        } else if (value instanceof Double) {
            type = DOUBLE;
        } else if (value instanceof String) {
            type = STRING;
        } else if (value instanceof Enum) {
            type = ENUM;
        } else if (value instanceof Byte[]) {
            type = BYTE_ARRAY;
        } else if (value instanceof Character[]) {
            type = CHAR_ARRAY;
        } else if (value instanceof Short[]) {
            type = SHORT_ARRAY;
        } else if (value instanceof Boolean[]) {
            type = BOOLEAN_ARRAY;
        } else if (value instanceof Integer[]) {
            type = INTEGER_ARRAY;
        } else if (value instanceof Long[]) {
            type = LONG_ARRAY;
        } else if (value instanceof Float[]) {
            type = FLOAT_ARRAY;
        } else if (value instanceof Double[]) {
            type = DOUBLE_ARRAY;
        } else if (value instanceof String[]) {
            type = STRING_ARRAY;
        } else if (value instanceof Enum[]) {
            // Array covariance lets any enum-typed array, such as a Color[], pass this check. An
            // Object[] that merely holds enum constants does not, because the array's own runtime
            // type is tested, not its elements.
            type = ENUM_ARRAY;
        } else {
            // Also reached by primitive arrays such as int[], which are no instances of the boxed
            // array types tested above.
            type = UNKNOWN;
        }

        return type;
    }

    /**
     * Resolves a class to a typed identifier.
     *
     * @param classOfValue The class to resolve.
     * @return The type identifier associated to the class. A
     * TypeUtils.UNKNOWN type identifier is returned if the class cannot
     * be resolved.
     */
    public static int resolveType(Class<?> classOfValue) {
        // Stays UNKNOWN for a null class and for any class not listed, such as Object.class.
        int type = UNKNOWN;

        if (classOfValue != null) {
            // Primitive and boxed classes share one identifier: int.class and Integer.class both
            // give INTEGER.
            if (byte.class.equals(classOfValue) || Byte.class.equals(classOfValue)) {
                type = BYTE;
            } else if (char.class.equals(classOfValue) || Character.class.equals(classOfValue)) {
                type = CHAR;
            } else if (short.class.equals(classOfValue) || Short.class.equals(classOfValue)) {
                type = SHORT;
            } else if (boolean.class.equals(classOfValue) || Boolean.class.equals(classOfValue)) {
                type = BOOLEAN;
            } else if (int.class.equals(classOfValue) || Integer.class.equals(classOfValue)) {
                type = INTEGER;
            } else if (long.class.equals(classOfValue) || Long.class.equals(classOfValue)) {
                type = LONG;
            } else if (float.class.equals(classOfValue) || Float.class.equals(classOfValue)) {
                type = FLOAT;
            } else if (double.class.equals(classOfValue) || Double.class.equals(classOfValue)) {
                type = DOUBLE;
            } else if (String.class.equals(classOfValue)) {
                type = STRING;
            } else if (Enum.class.isAssignableFrom(classOfValue)) {
                type = ENUM;
            } else if (byte[].class.equals(classOfValue) || Byte[].class.equals(classOfValue)) {
                type = BYTE_ARRAY;
            } else if (char[].class.equals(classOfValue) || Character[].class.equals(classOfValue)) {
                type = CHAR_ARRAY;
            } else if (short[].class.equals(classOfValue) || Short[].class.equals(classOfValue)) {
                type = SHORT_ARRAY;
            } else if (boolean[].class.equals(classOfValue) || Boolean[].class.equals(classOfValue)) {
                type = BOOLEAN_ARRAY;
            } else if (int[].class.equals(classOfValue) || Integer[].class.equals(classOfValue)) {
                type = INTEGER_ARRAY;
            } else if (long[].class.equals(classOfValue) || Long[].class.equals(classOfValue)) {
                type = LONG_ARRAY;
            } else if (float[].class.equals(classOfValue) || Float[].class.equals(classOfValue)) {
                type = FLOAT_ARRAY;
            } else if (double[].class.equals(classOfValue) || Double[].class.equals(classOfValue)) {
                type = DOUBLE_ARRAY;
            } else if (String[].class.equals(classOfValue)) {
                type = STRING_ARRAY;
            } else if (Enum[].class.isAssignableFrom(classOfValue)) {
                type = ENUM_ARRAY;
            }
        }

        return type;
    }

    /**
     * Resolves a primitive class to a typed identifier.
     *
     * @param classOfValue The primitive class to resolve.
     * @return The type identifier associated to the class. A
     * TypeUtils.UNKNOWN type identifier is returned if the class cannot
     * be resolved.
     */
    public static int resolvePrimitiveType(Class<?> classOfValue) {
        // Null and every boxed class, e.g. Integer.class, resolve to UNKNOWN here. String, Enum
        // and their array classes are matched even though they are not primitive.
        int type = UNKNOWN;

        if (classOfValue != null) {
            if (byte.class.equals(classOfValue)) {
                type = BYTE;
            } else if (char.class.equals(classOfValue)) {
                type = CHAR;
            } else if (short.class.equals(classOfValue)) {
                type = SHORT;
            } else if (boolean.class.equals(classOfValue)) {
                type = BOOLEAN;
            } else if (int.class.equals(classOfValue)) {
                type = INTEGER;
            } else if (long.class.equals(classOfValue)) {
                type = LONG;
            } else if (float.class.equals(classOfValue)) {
                type = FLOAT;
            } else if (double.class.equals(classOfValue)) {
                type = DOUBLE;
            } else if (String.class.equals(classOfValue)) {
                type = STRING;
            } else if (Enum.class.equals(classOfValue)) {
                type = ENUM;
            } else if (byte[].class.equals(classOfValue)) {
                type = BYTE_ARRAY;
            } else if (char[].class.equals(classOfValue)) {
                type = CHAR_ARRAY;
            } else if (short[].class.equals(classOfValue)) {
                type = SHORT_ARRAY;
            } else if (boolean[].class.equals(classOfValue)) {
                type = BOOLEAN_ARRAY;
            } else if (int[].class.equals(classOfValue)) {
                type = INTEGER_ARRAY;
            } else if (long[].class.equals(classOfValue)) {
                type = LONG_ARRAY;
            } else if (float[].class.equals(classOfValue)) {
                type = FLOAT_ARRAY;
            } else if (double[].class.equals(classOfValue)) {
                type = DOUBLE_ARRAY;
            } else if (String[].class.equals(classOfValue)) {
                type = STRING_ARRAY;
            } else if (Enum[].class.equals(classOfValue)) {
                type = ENUM_ARRAY;
            }
        }

        return type;
    }


}
