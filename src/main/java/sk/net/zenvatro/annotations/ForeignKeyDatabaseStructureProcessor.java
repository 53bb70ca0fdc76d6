/*
 * Records SQL foreign-key references for fields annotated ForeignKey and adds them to the table
 * builder after the columns and primary keys. Each reference target is found by preprocessing the
 * referenced class, which must have exactly one primary key.
 */
package sk.net.zenvatro.annotations;

import java.lang.reflect.Field;
import java.util.HashMap;

import sk.net.galdeno.Column;
import sk.net.galdeno.Reference;
import sk.net.galdeno.SqliteCreateBuilder;

public class ForeignKeyDatabaseStructureProcessor extends BaseDatabaseStructureProcessor {

    private HashMap<String, Reference> mForeignKeys = new HashMap<>();

    public ForeignKeyDatabaseStructureProcessor(Class<?> dataType) {
        super(dataType);
    }

    @Override
    protected void processField(Field field, Column column) {
        super.processField(field, column);
        // Reads column.getName() below, so a ForeignKey field needs a Column or PrimaryKey
        // annotation to have a column.
        if(field.isAnnotationPresent(sk.net.zenvatro.annotations.ForeignKey.class)){
            sk.net.zenvatro.annotations.ForeignKey foreignAnno = field.getAnnotation(sk.net.zenvatro.annotations.ForeignKey.class);


            BaseDatabaseStructureProcessor processor = new BaseDatabaseStructureProcessor(foreignAnno.referenceClass());
            processor.preprocess(foreignAnno.referenceClass());

            String[] primarykeys = processor.getPrimaryKeys();

            if(primarykeys.length == 0)
                throw new IllegalArgumentException("no primary key in reference class");

            if(primarykeys.length >1)
                throw new IllegalArgumentException("more than one primary keys in reference class");

            // The reference points from this column to the referenced table's only primary key; a
            // second ForeignKey on the same column name replaces the first.
            Reference reference = new Reference(column.getName(), processor.getTableName(), primarykeys[0]);

            mForeignKeys.put(column.getName(), reference);
        }
    }

    @Override
    public SqliteCreateBuilder getBuilder(SqliteCreateBuilder builder) {
        // The base returns the same builder, so relations added to builder land in result.
        SqliteCreateBuilder result = super.getBuilder(builder);

        for (Reference reference: mForeignKeys.values()) {
            builder.addRelation(reference);
        }

        return result;
    }
}
