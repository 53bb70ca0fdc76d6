/*
 * Shared type constants used when declaring columns; INT and LONG are both built from INTEGER.
 */
package sk.net.galdeno;

public class DataTypes {

	public static final DataType INT = new DataType("INTEGER");

	public static final DataType LONG = new DataType("INTEGER");

	public static final DataType DOUBLE = new DataType("DOUBLE");

	public static final DataType FLOAT = new DataType("FLOAT");

	public static final DataType TEXT = new DataType("TEXT");

	public static final DataType CHARACTER = new DataType("CHARACTER");

	public static final DataType VARCHAR = new DataType("VARCHAR");
}
