/*
 * Builds a URL-encoded query string from an InputObject's public fields, one parameter per field.
 */
package sk.net.nortatec.services.management;

import android.net.Uri;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FormData {
	public String toQuery(InputObject inputObject) {
		// the base URI only serves to build the encoded query string
		Uri.Builder builder = Uri.parse("http://query.example").buildUpon();
		// getFields() returns public fields only, inherited ones included, and in no guaranteed
		// order.
		Field[] fields = inputObject.getClass().getFields();
		List<String> parameters = new ArrayList<String>(fields.length);
		for (Field field : fields) {
			if (!field.isAccessible()) {
				field.setAccessible(true);
			}
			try {
				// Primitives and strings go through String.valueOf, so a null String becomes
				// "null"; any other field is serialized to JSON by Gson, for example a List of 1
				// and 2 becomes [1,2].
				if (field.getType().isPrimitive() || field.getType() == String.class)
					builder.appendQueryParameter(field.getName(), String.valueOf(field.get(inputObject)));
				else
					builder.appendQueryParameter(field.getName(), new Gson().toJson(field.get(inputObject)));
				
			} catch (IllegalAccessException e) {

				e.printStackTrace();
			}
		}

		// For fields a=1 and b="x y" this yields "a=1&b=x%20y", with no leading '?'.
		return builder.build().getEncodedQuery();

	}
}
