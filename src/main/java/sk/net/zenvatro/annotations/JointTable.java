/*
 * Joins the field's class, which must equal jointTable exactly, on foreignKey in this table
 * against its single primary key.
 */
package sk.net.zenvatro.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JointTable {
    String foreignKey();
    Class<?> jointTable();
}
