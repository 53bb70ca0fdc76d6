/*
 * Builds a FROM-clause fragment: the base table followed by one LEFT JOIN per joinTable call, in
 * call order, each matching a column of the base table to a column of the joined table.
 */
package sk.net.galdeno;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SqliteLeftJoindBuilder {

	String tableName = "";

	List<Join> joins = new ArrayList<Join>();

	public SqliteLeftJoindBuilder(String tableName) {
		this.tableName = tableName;
	}

	public SqliteLeftJoindBuilder joinTable(String tableName, String column,
			String joinColumn) {
		joins.add(new Join(tableName, column, joinColumn));
		return this;
	}

	public String build() {
		StringBuilder builder = new StringBuilder();
		builder.append(tableName);
		Iterator<Join> i = joins.iterator();
		while (i.hasNext()) {
			Join c = i.next();
			// Example: base a with joinTable("b", "bid", "id") gives "a LEFT JOIN b ON (a.bid ==
			// b.id)".
			builder.append(String
					.format(" LEFT JOIN %1$s ON (%2$s.%3$s == %4$s.%5$s)",
							c.getTable(), tableName, c.column, c.getTable(),
							c.joinColumn));
		}
		return builder.toString();
	}

	private class Join {
		private String table;
		private String column;
		private String joinColumn;

		private Join(String table, String column, String joinColumn) {
			this.table = table;
			this.column = column;
			this.joinColumn = joinColumn;
		}

		public String getTable() {
			return table;
		}
	}
}
