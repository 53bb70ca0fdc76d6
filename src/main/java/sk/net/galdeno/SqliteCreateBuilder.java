/*
 * Assembles a CREATE TABLE statement from columns, an optional composite primary key and foreign
 * keys, collected through chained calls that each return the builder. build writes the columns in
 * the order they were added, each rendered by SqliteColumnDefBuilder. It then writes the composite
 * key clause, then one FOREIGN KEY clause per reference, all inside one pair of parentheses.
 */
package sk.net.galdeno;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SqliteCreateBuilder {
    String tableName = "";
    List<Column> columns = new ArrayList<>();
    List<Reference> references = new ArrayList<>();
    /**
     * Null means no composite key; once set, columns stop emitting their own PRIMARY KEY.
     */
    String[] multipleprimary = null;

    public SqliteCreateBuilder(String tableName) {
        this.tableName = tableName;
    }

    public SqliteCreateBuilder addColumn(Column column) {
        columns.add(column);
        return this;
    }

    public SqliteCreateBuilder addColumnWithDefault(String name, DataType type, int defaultValue) {
        columns.add(Column.createColumnWithDefault(name, type, defaultValue));
        return this;
    }

    public SqliteCreateBuilder addColumn(String name, DataType type) {
        columns.add(Column.createColumn(name, type));
        return this;
    }

    public SqliteCreateBuilder addColumn(String name, DataType type, boolean primary) {
        columns.add(Column.createColumn(name, type, primary));
        return this;
    }

    public SqliteCreateBuilder addColumn(String name, DataType type, boolean primary, boolean autoincrement) {
        columns.add(Column.createColumn(name, type, primary, autoincrement));
        return this;
    }

    public SqliteCreateBuilder addColumn(String name, DataType type, int length) {
        columns.add(Column.createColumn(name, type, length));
        return this;
    }

    public SqliteCreateBuilder addColumn(String name, DataType type, boolean primary, int length) {
        columns.add(Column.createColumn(name, type, primary, length));
        return this;
    }

    public SqliteCreateBuilder addRelation(String columnName, String referenceTableName, String referenceColumnName) {
        references.add(new Reference(columnName, referenceTableName, referenceColumnName));
        return this;
    }

    public SqliteCreateBuilder addRelation(Reference reference) {
        references.add(reference);
        return this;
    }

    public SqliteCreateBuilder addMultiplePrimaryKey(String... columnName) {
        // Replaces any earlier call. Calling with no names stores an empty array: columns still
        // drop PRIMARY KEY, but no key clause is written.
        multipleprimary = columnName;
        return this;
    }

    /**
     * Example: table t, a primary column id with type name INTEGER, and a column n of length 20
     * with type name TEXT give "CREATE TABLE t (id INTEGER PRIMARY KEY, n TEXT(20))".
     */
    public String build() {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ");
        builder.append(tableName);
        builder.append(" (");
        Iterator<Column> i = columns.iterator();
        while (i.hasNext()) {
            Column c = i.next();
            SqliteColumnDefBuilder columnDefBuilder = new SqliteColumnDefBuilder(c, multipleprimary != null);
            columnDefBuilder.build(builder);
            // The separator goes only between columns, so the last one has no trailing comma.
            if (i.hasNext()) {
                builder.append(", ");
            }
        }

        //multiple primary
        if (multipleprimary != null && multipleprimary.length > 0) {
            // With keys a and b this adds ", PRIMARY KEY (a, b)".
            builder.append(", ")
                   .append("PRIMARY KEY (");
            for (int j = 0; j < multipleprimary.length; j++) {
                builder.append(multipleprimary[j]);
                if (j + 1 < multipleprimary.length) {
                    builder.append(", ");
                }
            }
            builder.append(")");
        }

        Iterator<Reference> r = references.iterator();
        while (r.hasNext()) {
            Reference c = r.next();
            // Each reference adds its own leading comma; column c pointing to t(id) gives ",
            // FOREIGN KEY(c) REFERENCES t(id)".
            builder.append(", FOREIGN KEY(");
            builder.append(c.getColumn());
            builder.append(") REFERENCES ");
            builder.append(c.getReferenceTableName());
            builder.append("(" + c.getReferenceColumnName() + ")");
        }
        builder.append(")");
        return builder.toString();
    }
}
