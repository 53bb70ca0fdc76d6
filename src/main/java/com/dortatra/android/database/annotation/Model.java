package com.dortatra.android.database.annotation;

import com.dortatra.android.database.model.EntityModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines the model class of an database editable entity, the entity is
 * responsible for creating database tables and providing methods for
 * manipulation of its data in QUERY, UPDATE & DELETE operations.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Model {

    /**
     * EditableEntity reads this and throws MissingDatabaseAnnotationException when an editable
     * entity class lacks it.
     */
    Class<? extends EntityModel> value();

}
