package sk.net.galdeno;

/**
 * An SQLite column type, by its declared name. DataTypes holds the instances, and they are
 * compared by identity: INT and LONG share the name INTEGER yet stay distinct types.
 */
public class DataType {

	private final String name;

	public DataType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
