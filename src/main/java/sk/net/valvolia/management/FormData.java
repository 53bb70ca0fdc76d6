package sk.net.valvolia.management;

import android.net.Uri;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FormData {

	public String toQuery(InputObject io) {
		Uri.Builder builder = getBuilder(io);
		return builder.build().getQuery();
	}

	public String toEncodedQuery(InputObject io) {
		Uri.Builder builder = getBuilder(io);
		return builder.build().getEncodedQuery();
	}

	private Uri.Builder getBuilder(InputObject io) {
		// Only the query part of this URI is returned, so the host never appears in the result.
		Uri.Builder builder = Uri.parse("http://test.sk").buildUpon();
		// getFields() returns only public fields, including inherited ones.
		Field[] fields = io.getClass().getFields();
		List<Field> fieldstoAdd = new ArrayList<Field>(fields.length);
		for (Field f : fields) {
			if (f.isAccessible() == false)
				f.setAccessible(true);
			try {
				// Primitives and strings are added as text and other types as JSON. A null String
				// value is added as the text "null", as Gson does for other types.
				if (f.getType().isPrimitive()
						|| f.getType() == String.class) {
					builder.appendQueryParameter(f.getName(), String.valueOf(f.get(io)));
				} else {
					builder.appendQueryParameter(f.getName(), new Gson()
							.toJson(f.get(io)));
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return builder;
	}

}
