/*
 * Holds one foreign-key link: a local column and the table and column it points to.
 * SqliteCreateBuilder turns each one into a FOREIGN KEY clause.
 */
package sk.net.galdeno;

public class Reference {
    public String getColumn() {
        return column;
    }

    public String getReferenceTableName() {
        return referenceTableName;
    }

    public String getReferenceColumnName() {
        return referenceColumnName;
    }

    private String column;
    private String referenceTableName;
    private String referenceColumnName;

    public Reference(String column, String referenceTableName, String referenceColumnName) {
        this.column = column;
        this.referenceTableName = referenceTableName;
        this.referenceColumnName = referenceColumnName;
    }
}
