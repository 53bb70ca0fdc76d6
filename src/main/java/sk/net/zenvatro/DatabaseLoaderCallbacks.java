/*
 * Adapts raw Cursor loader results into typed DatabaseCursor objects for subclasses, which
 * implement the loaderId/DatabaseCursor form of onLoadFinished. Null or empty results are passed
 * on as null. Otherwise a processor is built and preprocessed from the data class on every load.
 */
package sk.net.zenvatro;

import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;

import sk.net.zenvatro.annotations.DatabaseStructureProcessor;

public abstract class DatabaseLoaderCallbacks<T> implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String TAG = DatabaseLoaderCallbacks.class.getSimpleName();
    private final Class<?> mClass;

    protected DatabaseLoaderCallbacks(Class<T> dataClass) {
        mClass = dataClass;
    }

    /**
     * Wrap cursor for loader start finished response
     */
    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // An empty but valid cursor also reaches the subclass as null, so subclasses cannot tell
        // it apart from a missing cursor.
        if (cursor == null || cursor.getCount() == 0) {
            onLoadFinished(loader.getId(), null);
        } else {
            // Built fresh for each load instead of being taken from DatabaseRecordTableGateway's
            // processor cache.
            DatabaseStructureProcessor processor = new DatabaseStructureProcessor(mClass);
            processor.preprocess(mClass);
            onLoadFinished(loader.getId(), new DatabaseCursor<T>(cursor, processor));
        }

    }

    /**
     * Abstract load callbacks
     *
     * @param loaderId loader id
     * @param cursor   wrapped cursor, null when there is no data
     */
    public abstract void onLoadFinished(int loaderId, DatabaseCursor<T> cursor);

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
