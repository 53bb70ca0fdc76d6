package com.dortatra.android.database.util;

import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * An extension of the {@link android.database.DatabaseUtils} class that
 * provides a few more useful utility methods, mostly concerning URI's and MIME
 * types.
 *
 */
public class DatabaseUtils extends android.database.DatabaseUtils {

    /*
     * ---------- Constants ----------
     */

    /**
     * Provides an easy, consistent way to generate URI's for specific database
     * table names.
     */
    public static final String URI_FORMAT = "content://%s/%s";

    /**
     * Provides an easy, consistent way to generate MIME types for specific
     * tables names.
     */
    public static final String MIME_TYPE_FORMAT = "%s/vnd.%s.%s";

    /*
     * ---------- Public Methods ----------
     */

    /**
     * Creates the URI for a table (entity) with the specified authority and
     * entity name.
     *
     * @param databaseAuthority The authority that is providing access to a given table.
     * @param entityName The name of the table for which to generate a URI.
     * @return A URI for the specified table.
     */
    @NonNull
    public static Uri createEntityUri(@NonNull String databaseAuthority, @NonNull String entityName) {
        return Uri.parse(String.format(URI_FORMAT, databaseAuthority, entityName));
    }

    /**
     * Creates the MIME type for a table with the specified base MIME type,
     * database authority and name of the table.
     *
     * @param baseType The prefix to use for the MIME type; in most
     *                 situations, this will be either:
     *                 <ul>
     *                     <li>"vnd.android.cursor.item" for a single row; or
     *                     <li>"vnd.android.cursor.dir" for multiple rows
     *                 </ul>
     * @param databaseAuthority The authority for the database to which the MIME
     *                          type is associated.
     * @param entityName The name of the table to which the MIME type is
     *                   associated.
     * @return A MIME type for the specified database and table.
     */
    @NonNull
    public static String createEntityMimeType(
            @NonNull String baseType,
            @NonNull String databaseAuthority,
            @NonNull String entityName) {
        // With baseType "vnd.android.cursor.dir", authority "my.app.provider" and entity "notes"
        // the result is "vnd.android.cursor.dir/vnd.my.app.provider.notes". No part is checked or
        // escaped.
        return String.format(MIME_TYPE_FORMAT, baseType, databaseAuthority, entityName);
    }


}
