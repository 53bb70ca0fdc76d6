package com.dortatra.android.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines the Transactions-class for the entity in transactions.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Transactions {

    /**
     * The Transactions-class of the entity.
     * @return The subtype of EntityTransactions.
     */
    Class<?> value();

}
