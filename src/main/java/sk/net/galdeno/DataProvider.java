/*
 * Abstract SQLite-backed ContentProvider: a subclass supplies the configuration, schema creation
 * and the table-specific insert, update, delete and query work, while this class owns the database
 * helper. On start it copies a prepared database file of the same name from the app's assets when
 * none exists yet. It then builds the helper, which calls back into createDatabase and onUpgrade.
 * The final insert, bulkInsert, update and delete wrap the subclass overloads in a transaction and
 * notify observers of the uri only when something changed; query passes the limit and group-by uri
 * parameters through.
 */
package sk.net.galdeno;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 
 * Genericka trieda pre vytvorenie instancie triedy ContentProvider()
 * 
 * Je mozne zaregistrovat konfiguraciu pre databazu definovanu lubovolnou
 * vychodzou databazou
 * 
 * Pri prvom spusteni aplikacie z pripravenej vstavanej DB v adresari "assets"
 * sa automaticky vytvori databaza
 * 
 * 
 */
public abstract class DataProvider extends ContentProvider {

	/**
	 * Plain holder filled by getConfig; DATABASE_NAME names both the database file and the asset
	 * copied on first start.
	 */
	public static class Configuration {
		/**
		 * jedinecny autority pre provider
		 */
		public String AUTHORITY;
		/**
		 * nazov databazoveho suboru
		 */
		public String DATABASE_NAME;
		/**
		 * verzia databazy
		 */
		public int DATABASE_VERSION;
		/**
		 * locale databazy, nastavi sa iba ak != null
		 */
		public Locale LOCALE;
	}

	private static final String TAG = DataProvider.class.getSimpleName();

	public static final String URI_QUERY_PARAMETER_LIMIT = "query_parameter_limit";

	public static final String URI_QUERY_PARAMETER_GROUPBY = "query_parameter_groupby";

	private SQLiteOpenHelper dbHelper;

	private Configuration config;

	@Override
	public final boolean onCreate() {
		// Must run first: every later step reads the file name, version and locale from config.
		config = getConfig(getContext());
		File dbFile = getContext().getDatabasePath(config.DATABASE_NAME);
		if (!dbFile.exists()) {
			InputStream is = null;
			OutputStream os = null;
			try {
				Log.d(TAG,
						"onCreate - will copy built-in database");
				File parentFile = dbFile.getParentFile();
				if (!parentFile.exists()) {
					Log.d(TAG,
							"onCreate - creating parent 'database' directory");
					parentFile.mkdirs();
				}
				is = getContext().getAssets().open(
						config.DATABASE_NAME);
				os = new FileOutputStream(dbFile);
				byte[] buffer = new byte[1024];
				int read;
				// Copies in 1024-byte chunks until read reports no more bytes.
				while ((read = is.read(buffer)) > 0) {
					os.write(buffer, 0, read);
				}
				os.flush();
				os.close();
				is.close();
				Log.d(TAG, "onCreate - copy success !");
			} catch (Exception e) {
				Log.d(TAG,
						"onCreate - error copying built-in database !!!", e);
				closeQuietly(os);
				closeQuietly(is);
				// A partial copy is removed so the helper starts from an empty file and builds the
				// schema with createDatabase.
				dbFile.delete();
			}
		}

		dbHelper = new SQLiteOpenHelper(getContext(), config.DATABASE_NAME,
				null, config.DATABASE_VERSION) {

			@Override
			public void onCreate(SQLiteDatabase db) {
				DataProvider.this.createDatabase(db);
				Log.d(TAG, "database created. Name: " + db.getPath());
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion,
					int newVersion) {
				DataProvider.this.onUpgrade(db, oldVersion, newVersion);
			}

		};

		if (config.LOCALE != null) {
			// Opening the writable database here makes the helper create or upgrade it during
			// startup rather than on the first data call.
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			try {
				db.setLocale(config.LOCALE);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return true;
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}

	// prazdne telo pre override, ak je potrebne nieco pri update napr. nove tabulky
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public final int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int counter = 0;
		db.beginTransaction();
		try {
			// A SQLException from the subclass skips setTransactionSuccessful, so endTransaction
			// rolls the work back and 0 is returned without notifying.
			counter = delete(uri, selection, selectionArgs, db);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		if (counter > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}

		return counter;
	}

	@Override
	public final int bulkInsert(Uri uri, ContentValues[] values) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int counter = 0;
		db.beginTransaction();
		try {
			for (ContentValues cv : values) {
				long insert = insert(uri, cv, db);
				// Only ids above zero are counted; a row returning -1 does not stop the loop, but
				// any SQLException rolls back every row and resets the count to 0.
				if (insert > 0) {
					counter++;
				}
			}

			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			counter = 0;
		} finally {
			db.endTransaction();
		}
		if (counter > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}

		return counter;
	}

	@Override
	public final String getType(Uri uri) {
		// Every uri gets the same directory MIME type, built from the authority.
		return "vnd.android.cursor.dir/" + config.AUTHORITY + "/table";
	}

	@Override
	public final int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int counter = 0;
		db.beginTransaction();
		try {
			counter = update(uri, values, selection, selectionArgs, db);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		if (counter > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}

		return counter;
	}

	@Override
	public final Uri insert(Uri uri, ContentValues values) {
		Uri uri2 = null;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long result = -1;
		db.beginTransaction();
		try {
			result = insert(uri, values, db);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		if (result != -1) {
			getContext().getContentResolver().notifyChange(uri, null);
			uri2 = uri.buildUpon().appendPath("id")
					.appendPath(String.valueOf(result)).build();
		}

		return uri2;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		SQLiteQueryBuilder qbd = new SQLiteQueryBuilder();
		// Each is null when the uri lacks that parameter; both go unchanged to the subclass query.
		String limit = uri.getQueryParameter(URI_QUERY_PARAMETER_LIMIT);
		String groupby = uri.getQueryParameter(URI_QUERY_PARAMETER_GROUPBY);

		return query(uri, projection, selection, selectionArgs, sortOrder, db,
				qbd, limit, groupby);
	}

	public void onFinish() {
		dbHelper.close();
	}

	/**
	 * Called from the helper's onCreate to build the schema in a fresh database.
	 */
	public abstract void createDatabase(SQLiteDatabase db);

	public abstract Configuration getConfig(Context context);

	public abstract int update(Uri uri, ContentValues values,
			String selection, String[] selectionArgs,
			SQLiteDatabase database);

	/**
	 * Return the new row id; -1 makes the wrapping insert return null and send no notification.
	 */
	public abstract long insert(Uri uri, ContentValues values,
			SQLiteDatabase database);

	public abstract int delete(Uri uri, String selection,
			String[] selectionArgs, SQLiteDatabase database)
			throws SQLException;

	public abstract Cursor query(Uri uri, String[] projection,
			String selection, String[] selectionArgs, String sortOrder,
			SQLiteDatabase database, SQLiteQueryBuilder queryBuilder,
			String limit, String groupby);
}
