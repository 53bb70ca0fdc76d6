/*
 * Reads a data class's fields by reflection and turns their Column, PrimaryKey and DefaultValue
 * annotations into Column descriptions keyed by column name. preprocess must run first, because it
 * fills the field and primary-key maps that every other method reads, for the class and each
 * superclass. Those maps then drive the projection list, the table builder, the conversion of an
 * object into ContentValues and the filling of a new instance from a Cursor. Subclasses add their
 * own behaviour through the two-argument processField hook.
 */
package sk.net.zenvatro.annotations;

import android.content.ContentValues;
import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import sk.net.galdeno.Column;
import sk.net.galdeno.DataTypes;
import sk.net.galdeno.SqliteCreateBuilder;

public class BaseDatabaseStructureProcessor {

    /**
     * Pairs a reflected field with its column; the same Column object can sit in both maps, so a
     * later change to it shows in each.
     */
    private class Entry {
        Field field;
        Column column;

        private Entry(Field field, Column column) {
            this.field = field;
            this.column = column;
        }
    }

    private static final String TAG = ForeignKeyDatabaseStructureProcessor.class.getSimpleName();
    /**
     * Maps column name to entry for each Column-annotated field; HashMap iteration order is
     * unspecified, so projection and builder column order are too.
     */
    private HashMap<String, Entry> mFieldMapping = new HashMap<>();
    /**
     * Maps column name to entry for each PrimaryKey field, including fields that have no Column
     * annotation.
     */
    private HashMap<String, Entry> mPrimaryKeysMapping = new HashMap<>();

    private final String mTableName;
    protected final Class<?> mType;

    public BaseDatabaseStructureProcessor(Class<?> dataType) {
        mType = dataType;
        sk.net.zenvatro.annotations.Table table = dataType.getAnnotation(sk.net.zenvatro.annotations.Table.class);

        // An absent or empty name falls back to the class's simple name, e.g. an unannotated class
        // Item gives table Item.
        if (table == null || table.name() == null || table.name().equals("")) {
            mTableName = dataType.getSimpleName();
        } else {
            mTableName = table.name();
        }
    }

    public String getTableName() {
        return mTableName;
    }

    public String[] getPrimaryKeys() {
        // Returns only the key names; their count is what the foreign-key and join checks test.
        return mPrimaryKeysMapping.keySet().toArray(new String[0]);
    }

    /**
     * Subclass fields are processed before superclass ones, and a later put under the same column
     * name replaces the earlier entry, so a superclass field wins over a subclass field mapped to
     * the same name. Recursion stops after Object, whose superclass is null.
     */
    public void preprocess(Class<?> dataType){
        for(Field field: dataType.getDeclaredFields()){
            processField(field);
        }


        Class<?> supper = dataType.getSuperclass();
        if(supper != null)
            preprocess(supper);

    }

    protected void processField(Field field){
        // Lets private fields be read and written later in objectToContentValues and fillObject.
        field.setAccessible(true);
        Column column = null;
        String name;
        if(field.isAnnotationPresent(sk.net.zenvatro.annotations.Column.class)){
            sk.net.zenvatro.annotations.Column columnAnno = field.getAnnotation(sk.net.zenvatro.annotations.Column.class);

            // An empty name means the field name, e.g. a field price with no name gives column
            // price.
            if(columnAnno.name() == null || columnAnno.name().equals(""))
                name = field.getName();
            else
                name = columnAnno.name();

            // constrain defaults to -1, so the three-argument Column is built only when the
            // annotation sets zero or more.
            if(columnAnno.constrain() < 0)
                column = new Column(name, columnAnno.type().getDataType());
            else
                column = new Column(name, columnAnno.type().getDataType(), columnAnno.constrain());


            // DefaultValue is read only for fields that also carry Column.
            if(field.isAnnotationPresent(sk.net.zenvatro.annotations.DefaultValue.class)){
                sk.net.zenvatro.annotations.DefaultValue defaultValue = field.getAnnotation(DefaultValue.class);
                column.setDefaultValue(defaultValue.defaultValue());
            }

            mFieldMapping.put(name, new Entry(field, column));
        }


        if(field.isAnnotationPresent(sk.net.zenvatro.annotations.PrimaryKey.class)){
            sk.net.zenvatro.annotations.PrimaryKey annotation = field.getAnnotation(sk.net.zenvatro.annotations.PrimaryKey.class);


            // A primary key without Column gets a fallback _id column that is kept only in the
            // primary-key map, so it is absent from the projection, the builder and ContentValues.
            if(column == null)
                column = new Column("_id", DataTypes.DOUBLE, true);

            // This is the same object stored in mFieldMapping, so getBuilder sees the flag.
            column.setPrimary(true);

            mPrimaryKeysMapping.put(column.getName(), new Entry(field, column));
        }
        
        // Runs for every field, annotated or not; column is null when neither annotation is
        // present.
        processField(field, column);
    }

    // Hook for subclasses; column may be null when the field has no column annotation.
    protected void processField(Field field, Column column) {

    }


    public List<String> getProjection() {
        Collection<Entry> collection = mFieldMapping.values();
        List<String> projection = new ArrayList<>();

        for (Entry column: collection) {
            // Each name is qualified with the table name, e.g. table Item and column price give
            // Item.price.
            projection.add(getTableName() + "." + column.column.getName());
        }

        return projection;
    }


    public SqliteCreateBuilder getBuilder(SqliteCreateBuilder builder) {

        List<String> primaryKeys = new ArrayList<>();
        for (Entry column: mFieldMapping.values()) {
            builder.addColumn(column.column);

            // Only primary keys that also have Column reach here, and they are added together as
            // one composite key.
            if(column.column.isPrimary())
                primaryKeys.add(column.column.getName());
        }

        if(!primaryKeys.isEmpty())
            builder.addMultiplePrimaryKey(primaryKeys.toArray(new String[primaryKeys.size()]));

        return builder;
    }

    public ContentValues objectToContentValues(Object o){
        if(!mType.isInstance(o)){
            throw new IllegalArgumentException("Inconsistent processor type get: " + o.getClass().getName() + " expect: " + mType.getName());
        }

        ContentValues cv = new ContentValues();


        // A field that cannot be read is logged and skipped rather than aborting the whole
        // conversion.
        for(Entry column: mFieldMapping.values()){
            try {
                objectToContentValues(column.column.getName(), column.field.get(o), cv);

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return cv;
    }

    private void objectToContentValues(String name, Object o, ContentValues cv){
        // A null field value leaves the column out of the ContentValues altogether instead of
        // storing NULL.
        if(o == null)
            return;

        // Dispatch is on the runtime class of the value; any other type, such as Short, throws.
        if(o instanceof Double)
            cv.put(name, (Double)o);
        else if(o instanceof String)
            cv.put(name, (String)o);
        else if(o instanceof Integer)
            cv.put(name, (Integer)o);
        else if(o instanceof Long)
            cv.put(name, (Long)o);
        else if(o instanceof Boolean)
            cv.put(name, (Boolean)o);
        else if(o instanceof Float)
            cv.put(name, (Float) o);
        else
            throw new IllegalArgumentException("unsupported field type: 0");
    }

    public Object objectFromCursor(Cursor cursor) throws IllegalAccessException, InstantiationException {
        // newInstance needs an accessible no-argument constructor in mType.
        Object o = mType.newInstance();
        fillObject(cursor, o, "");
        return o;
    }

    /**
     * The prefix is put before each column name at lookup, which matches the aliases given to
     * joined columns.
     */
    public Object objectFromCursor(Cursor cursor, String columnPrefix) throws IllegalAccessException, InstantiationException {
        Object o = mType.newInstance();
        fillObject(cursor, o, columnPrefix);
        return o;
    }

    protected void fillObject(Cursor cursor, Object o, String columnPrefix) throws IllegalAccessException, InstantiationException {
        for(Entry entry: mFieldMapping.values()){
            // Lookup is by prefixed name, e.g. prefix Address_ and column city read Address_city.
            // A column type outside the five branches leaves the field unchanged.
            int index = cursor.getColumnIndex(columnPrefix + entry.column.getName());
            Column column = entry.column;
            if (column.getType() == DataTypes.VARCHAR || column.getType() == DataTypes.TEXT)
                entry.field.set(o, cursor.getString(index));
            else if (column.getType() == DataTypes.DOUBLE)
                entry.field.set(o, cursor.getDouble(index));
            else if (column.getType() == DataTypes.INT)
                entry.field.set(o, cursor.getInt(index));
            else if (column.getType() == DataTypes.LONG)
                entry.field.set(o, cursor.getLong(index));
            else if (column.getType() == DataTypes.FLOAT)
                entry.field.set(o, cursor.getFloat(index));
        }
    }

    public String getColumnValue(Object o, String columnName){
        // An unmapped column gives an empty string; a null field value gives the text null through
        // String.valueOf.
        Entry entry = mFieldMapping.get(columnName);
        String s = "";
        if(entry == null)
            return s;

        try {
           s = String.valueOf(entry.field.get(o));
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        }
        return s;

    }
}
