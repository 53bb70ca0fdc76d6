package com.dortatra.android.database.util;

import com.dortatra.android.util.Annotations;

/**
 * The database side of {@link Annotations}: class annotations read up the class hierarchy.
 */
public final class DatabaseAnnotations extends Annotations {

    private DatabaseAnnotations() {
    }
}
