/*
 * Runtime-visible annotation for fields or types with Column's type, constraints and default value
 * members, all optional, plus a required reference string.
 */
package com.dortatra.android.database.annotation;

import com.dortatra.android.database.entity.EntityColumnType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field to be foreign key column.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD,ElementType.TYPE})
public @interface ForeignColumn {

    int type() default EntityColumnType.TEXT;
    String[] constraints() default {};
    String defaultValue() default "";
    // The only member without a default.
    String reference();

}
