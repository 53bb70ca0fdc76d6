/*
 * Describes one table column for the SQL builders: its name, type, optional length, primary-key
 * and autoincrement flags, and an optional integer default. Every constructor funnels into the
 * five-argument one, and the static factories only wrap constructors, so SqliteCreateBuilder's
 * addColumn overloads produce the same objects as direct construction. The default value is the
 * one setting no constructor takes; it is set afterwards through setDefaultValue.
 */
package sk.net.galdeno;

public class Column {
    private boolean primary = false;
    private boolean autoincrement = false;
    /**
     * Zero means no length; SqliteColumnDefBuilder appends "(n)" only when this is above zero.
     */
    private int lenght = 0;
    /**
     * Null means no DEFAULT clause is written for the column.
     */
    private Integer defaultValue = null;
    private String name;
    private DataType type;

    public Column(String name, DataType type) {
        this(name, type, false, 0);
    }

    public Column(String name, DataType type, boolean primary) {
        this(name, type, primary, 0);
    }

    public Column(String name, DataType type, boolean primary, boolean autoincrement) {
        this(name, type, primary, 0, autoincrement);
    }

    public Column(String name, DataType type, int lenght) {
        this(name, type, false, lenght);
    }

    public Column(String name, DataType type, boolean primary, int lenght) {
        this(name, type, primary, lenght, false);
    }

    /**
     * Sole constructor that assigns fields; the others pass false for a missing flag and 0 for a
     * missing length.
     */
    public Column(String name, DataType type, boolean primary, int lenght, boolean autoincrement) {

        this.name = name;
        this.type = type;
        this.lenght = lenght;
        this.primary = primary;
        this.autoincrement = autoincrement;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public Integer getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Integer defaultValue) {
        this.defaultValue = defaultValue;
    }

    public int getLenght() {
        return lenght;
    }

    public boolean isPrimary() {
        return primary;
    }

    public String getName() {
        return name;
    }

    public DataType getType() {
        return type;
    }

    public boolean isAutoincrement() {
        return autoincrement;
    }

    /**
     * The int is boxed to an Integer, so a default of 0 is still non-null and still emits DEFAULT
     * 0.
     */
    public static Column createColumnWithDefault(String name, DataType type, int defaultValue) {
        Column c = new Column(name, type);
        c.setDefaultValue(defaultValue);
        return c;
    }

    public static Column createColumn(String name, DataType type) {
        return new Column(name, type);
    }

    public static Column createColumn(String name, DataType type, boolean primary) {
        return new Column(name, type, primary);
    }

    public static Column createColumn(String name, DataType type, boolean primary, boolean autoincrement) {
        return new Column(name, type, primary, autoincrement);
    }

    public static Column createColumn(String name, DataType type, int lenght) {
        return new Column(name, type, lenght);
    }

    public static Column createColumn(String name, DataType type, boolean primary, int lenght) {
        return new Column(name, type, primary, lenght);
    }
}
