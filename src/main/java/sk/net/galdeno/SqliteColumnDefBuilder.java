/*
 * Writes one column definition into a CREATE TABLE statement being built. It writes the name and
 * type name, then length, PRIMARY KEY, AUTOINCREMENT and DEFAULT in that order, each only when
 * set.
 */
package sk.net.galdeno;

public class SqliteColumnDefBuilder {

    private Column c;
    private boolean multiplePrimary;

    public SqliteColumnDefBuilder(Column column, boolean multiplePrimary) {
        c = column;
        this.multiplePrimary = multiplePrimary;
    }

    public void build(StringBuilder builder) {
        builder.append(c.getName());
        builder.append(" ");
        builder.append(c.getType().getName());
        if (c.getLenght() > 0) {
            builder.append("(" + c.getLenght() + ")");
        }
        // With a composite key, the table-level clause carries the key instead.
        if (c.isPrimary() && !multiplePrimary) {
            builder.append(" PRIMARY KEY");
        }
        if (c.isAutoincrement()) {
            builder.append(" AUTOINCREMENT");
        }
        if (c.getDefaultValue() != null) {
            builder.append(" DEFAULT " + c.getDefaultValue());
        }
    }
}
