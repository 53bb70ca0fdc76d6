/*
 * Extends the foreign-key processor with LEFT JOINs declared by JointTable fields. During
 * preprocess each such field gets its own base processor for the joined class, and that class's
 * single primary key is joined to this table's foreign-key column, which builds the FROM clause in
 * mTables. The joined columns are added to the projection under aliases. fillObject reads them
 * back with the same table-name prefix and sets the built object into the field.
 */
package sk.net.zenvatro.annotations;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseStructureProcessor extends ForeignKeyDatabaseStructureProcessor {

    private HashMap<Field, BaseDatabaseStructureProcessor> mJoint = new HashMap<>();
    /**
     * Field initializers run after the superclass constructor, so this already holds the table
     * name.
     */
    private String mTables = getTableName();

    public DatabaseStructureProcessor(Class<?> dataType) {
        super(dataType);
    }

    public String getTables() {
        return mTables;
    }

    @Override
    protected void fillObject(Cursor cursor, Object o, String columnPrefix) throws IllegalAccessException, InstantiationException {
        super.fillObject(cursor, o, columnPrefix);

        for(Map.Entry<Field, BaseDatabaseStructureProcessor> entry: mJoint.entrySet()){
            // The prefix TableName_ matches the alias that getProjection gives, e.g. Address.city
            // AS Address_city is read as Address_ plus city.
            entry.getKey().set(o, entry.getValue().objectFromCursor(cursor, entry.getValue().getTableName() + "_"));
        }
    }

    @Override
    public List<String> getProjection() {
        List<String> projection = super.getProjection();

        for(Map.Entry<Field, BaseDatabaseStructureProcessor> entry: mJoint.entrySet()){
            // Joined processors are plain base processors, so joins declared inside the joined
            // class are not followed.
            List<String> jointProjection = entry.getValue().getProjection();

            for(String name: jointProjection){
                projection.add(name+ " AS " + name.replace(".","_"));
            }
        }


        return projection;
    }

    public String[] getArrayProjection(){
        return getProjection().toArray(new String[0]);
    }

    @Override
    protected void processField(Field field) {
        super.processField(field);
        if(mTables == null)
            mTables = getTableName();

        if(field.isAnnotationPresent(JointTable.class)){
            JointTable jointAnno = field.getAnnotation(JointTable.class);

            // Requires an exact class match; a subclass of the joint table type is rejected.
            if(!field.getType().equals(jointAnno.jointTable())){
                throw new IllegalArgumentException("unconsistent field type");
            }

            BaseDatabaseStructureProcessor processor = new BaseDatabaseStructureProcessor(jointAnno.jointTable());
            processor.preprocess(jointAnno.jointTable());

            String[] primarykeys = processor.getPrimaryKeys();

            if(primarykeys.length == 0)
                throw new IllegalArgumentException("no primary key in reference class");

            if(primarykeys.length >1)
                throw new IllegalArgumentException("more than one primary keys in reference class");


            // E.g. Item joined on addressId to Address keyed by id appends LEFT JOIN Address ON
            // (Address.id==Item.addressId).
            mTables += " LEFT JOIN " + processor.getTableName() + " ON (" + processor.getTableName() + "." + primarykeys[0] + "==" + getTableName() + "." + jointAnno.foreignKey() + ")";

            mJoint.put(field, processor);
        }
    }
}
