/*
 * Helpers for query arguments and stored values: varargs to strings, a column-equals placeholder
 * clause, date parsing and decimal numbers pulled out of text.
 */
package sk.net.beldelix;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DatabaseUtils {

	private static final String LOGTAG = DatabaseUtils.class.getSimpleName();

	public static final SimpleDateFormat ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
	
	/**
	 * Converts each object with String.valueOf()
	 * 
	 * @return Array of string represents objects
	 */
	public static String[] objectsToStringArray(Object ...objects) {
		final String[] array;
		if(objects == null || objects.length == 0) {
			array = new String[0];
		} else {
			array = new String[objects.length];
			int i=0;
			for (Object o : objects) {
				// A null element becomes the string "null".
				array[i] = String.valueOf(o);
				i++;
			}
		}
		return array;
	}

	public static String columnToEqualSelection(String column) {
		// For example "name" gives "name=?", a selection clause with one placeholder.
		return column + "=?";
	}

	public static Date fromDateISOString(String date) {
		Date d;
		try {
			d = ISO_FORMAT.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			// An unparsable date yields Date(0), the epoch, instead of an exception.
			d = new Date(0);
		}
		return d;
	}
	
	public static Float[] stringToFloat(String def) {
		// Only digits on both sides of a dot match: "1.5, 2, -3.25" gives [1.5, 3.25], skipping
		// integers and dropping signs.
		Pattern p = Pattern.compile("\\d+\\.\\d+");
		Matcher m = p.matcher(def);
		Float[] array = new Float[0];
		while (m.find()) {
		    String s = m.group(0);
		    try {
				Float f = Float.valueOf(s);
				array = Arrays.copyOf(array, array.length + 1);
				array[array.length -1] = f;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		
		return array;
	}
}
