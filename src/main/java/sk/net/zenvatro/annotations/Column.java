/*
 * Field annotation describing a table column: an empty name means the field name, type picks the
 * DataType through the enum, and a negative constrain, the default, means the column is built
 * without a constraint value.
 */
package sk.net.zenvatro.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import sk.net.galdeno.DataType;
import sk.net.galdeno.DataTypes;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

    String name() default "";
    Type type() default Type.INT;
    int constrain() default -1;

    enum Type {
        LONG(DataTypes.LONG),
        INT(DataTypes.INT),
        VARCHAR(DataTypes.VARCHAR),
        DOUBLE(DataTypes.DOUBLE),
        FLOAT(sk.net.galdeno.DataTypes.FLOAT),
        TEXT(DataTypes.TEXT);

        private DataType mType;

        Type(DataType dataType){
            mType = dataType;
        }

        public DataType getDataType(){
            return  mType;
        }
    }
}
