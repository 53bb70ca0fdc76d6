package com.dortatra.android.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dortatra.android.database.annotation.Database;
import com.dortatra.android.database.annotation.DatabaseEntities;
import com.dortatra.android.database.entity.EntityColumn;
import com.dortatra.android.database.util.DatabaseAnnotations;
import com.dortatra.android.database.util.DatabaseUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A content provider over one SQLite database, described by the {@link Database} annotation of
 * the subclass, with one table for each entity named by its {@link DatabaseEntities}. The first
 * path segment of a content URI is the entity's name, as made by
 * {@link DatabaseUtils#createEntityUri(String, String)}.
 */
public abstract class DatabaseProvider extends ContentProvider {

	private final Map<String, DatabaseEntity> mEntities = new LinkedHashMap<>();
	private String mAuthority;
	private String mDatabaseName;
	private SQLiteOpenHelper mOpenHelper;

	@Override
	public boolean onCreate() {
		final Database database = DatabaseAnnotations.obtainAnnotationFrom(getClass(), Database.class, DatabaseProvider.class);
		if (database == null) {
			throw new MissingDatabaseAnnotationException("@" + Database.class.getSimpleName()
					+ " annotation for the database provider class(" + getClass().getSimpleName() + ") is missing.");
		}
		mAuthority = database.authority();
		mDatabaseName = database.name();
		final DatabaseEntities entities = DatabaseAnnotations.obtainAnnotationFrom(getClass(), DatabaseEntities.class, DatabaseProvider.class);
		if (entities != null) {
			for (Class<? extends DatabaseEntity> classOfEntity : entities.value()) {
				final DatabaseEntity entity;
				try {
					entity = classOfEntity.newInstance();
				} catch (InstantiationException | IllegalAccessException e) {
					throw new IllegalStateException("Cannot instantiate database entity("
							+ classOfEntity.getSimpleName() + ").", e);
				}
				entity.attach(this);
				mEntities.put(entity.getEntityName(), entity);
			}
		}
		mOpenHelper = new SQLiteOpenHelper(getContext(), mDatabaseName, null, database.version()) {

			@Override
			public void onCreate(SQLiteDatabase db) {
				for (DatabaseEntity entity : mEntities.values()) {
					entity.onCreate(db);
					if (entity.requiresDefaultContent()) {
						entity.onCreateDefaultContent(db, getContext());
					}
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				for (DatabaseEntity entity : mEntities.values()) {
					entity.onUpgrade(db, oldVersion, newVersion);
				}
			}
		};
		if (database.createOnStartup()) {
			mOpenHelper.getWritableDatabase();
		}
		return true;
	}

	public SQLiteDatabase getReadableDatabase() {
		return mOpenHelper.getReadableDatabase();
	}

	public SQLiteDatabase getWritableDatabase() {
		return mOpenHelper.getWritableDatabase();
	}

	public boolean databaseExists() {
		return getContext().getDatabasePath(mDatabaseName).exists();
	}

	public boolean databaseTableExists(@NonNull String tableName) {
		final Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});
		try {
			return cursor.getCount() > 0;
		} finally {
			cursor.close();
		}
	}

	/**
	 * @return The provider's entity of the given class, or null when it has none.
	 */
	@Nullable
	@SuppressWarnings("unchecked")
	public <E extends DatabaseEntity> E getDatabaseEntity(@NonNull Class<E> classOfEntity) {
		for (DatabaseEntity entity : mEntities.values()) {
			if (classOfEntity.isInstance(entity)) {
				return (E) entity;
			}
		}
		return null;
	}

	@NonNull
	public String getDatabaseAuthority() {
		return mAuthority;
	}

	@Override
	public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		final Cursor cursor = getReadableDatabase().query(entityOf(uri).getEntityName(), projection,
				selection, selectionArgs, null, null, sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public String getType(@NonNull Uri uri) {
		return DatabaseUtils.createEntityMimeType("vnd.android.cursor.dir", mAuthority, entityOf(uri).getEntityName());
	}

	@Override
	public Uri insert(@NonNull Uri uri, ContentValues values) {
		final long id = getWritableDatabase().insert(entityOf(uri).getEntityName(), null, values);
		if (id < 0) {
			return null;
		}
		notifyChange(uri);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		final int count = getWritableDatabase().update(entityOf(uri).getEntityName(), values, selection, selectionArgs);
		if (count > 0) {
			notifyChange(uri);
		}
		return count;
	}

	@Override
	public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
		final int count = getWritableDatabase().delete(entityOf(uri).getEntityName(), selection, selectionArgs);
		if (count > 0) {
			notifyChange(uri);
		}
		return count;
	}

	private DatabaseEntity entityOf(Uri uri) {
		final List<String> segments = uri.getPathSegments();
		final DatabaseEntity entity = segments.isEmpty() ? null : mEntities.get(segments.get(0));
		if (entity == null) {
			throw new IllegalArgumentException("Unknown entity uri(" + uri + ").");
		}
		return entity;
	}

	private void notifyChange(Uri uri) {
		getContext().getContentResolver().notifyChange(uri, null);
	}

	/**
	 * One table of a {@link DatabaseProvider}. Its columns are the String fields of the class and
	 * its superclasses that carry Column, PrimaryColumn or ForeignColumn, each holding its column's
	 * name. The entity's name is its simple class name unless a subclass sets it.
	 */
	public static abstract class DatabaseEntity {

		protected String mEntityName;
		protected String mDatabaseAuthority;
		private DatabaseProvider mProvider;

		protected DatabaseEntity() {
		}

		@NonNull
		public String getEntityName() {
			return mEntityName != null ? mEntityName : getClass().getSimpleName();
		}

		public String getDatabaseAuthority() {
			return mDatabaseAuthority;
		}

		/**
		 * Binds the entity to its provider, whose authority it takes when it names none itself.
		 */
		public void attach(@NonNull DatabaseProvider provider) {
			mProvider = provider;
			if (mDatabaseAuthority == null) {
				mDatabaseAuthority = provider.getDatabaseAuthority();
			}
		}

		@Nullable
		protected DatabaseProvider getDatabaseProvider() {
			return mProvider;
		}

		/**
		 * The provider's context, or null while the entity is not attached.
		 */
		public Context getContext() {
			return mProvider != null ? mProvider.getContext() : null;
		}

		@NonNull
		public Uri getContentUri() {
			return DatabaseUtils.createEntityUri(getDatabaseAuthority(), getEntityName());
		}

		/**
		 * @return true to have {@link #onCreateDefaultContent} fill the table once it is created.
		 */
		public boolean requiresDefaultContent() {
			return false;
		}

		protected void onCreateDefaultContent(@NonNull SQLiteDatabase db, @NonNull Context context) {
		}

		/**
		 * Creates the entity's table, if it doesn't exist, from the annotated column fields.
		 */
		public void onCreate(@NonNull SQLiteDatabase db) {
			final List<Class<?>> hierarchy = new ArrayList<>();
			for (Class<?> type = getClass(); type != DatabaseEntity.class; type = type.getSuperclass()) {
				hierarchy.add(0, type);
			}
			final EntityColumn.ColumnCreator creator = new EntityColumn.ColumnCreator();
			final List<EntityColumn> columns = new ArrayList<>();
			for (Class<?> type : hierarchy) {
				for (Field field : type.getDeclaredFields()) {
					if (creator.canCreateFromAnnotatedField(field)) {
						columns.add(creator.createFromAnnotatedField(field, this));
					}
				}
			}
			new Query().create(getEntityName())
					.columns(columns.toArray(new EntityColumn[columns.size()]))
					.executeSQL(db);
		}

		/**
		 * Creates the table where the earlier version lacked it; an existing table is kept.
		 */
		public void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
			onCreate(db);
		}
	}
}
