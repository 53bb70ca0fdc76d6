/*
 * Wraps a Cursor and, after every successful move, maps the current row into a T object through a
 * DatabaseStructureProcessor, kept in dataObject. Iteration first resets the cursor to before the
 * first row and then steps through positions with moveToPosition, so each next() moves this shared
 * cursor and returns the freshly mapped object. toList is built on that iterator, so calling it
 * changes the cursor position.
 */
package sk.net.zenvatro;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sk.net.zenvatro.annotations.DatabaseStructureProcessor;

/**
 * Database cursor wrapper which provide object of reflexive data mapping.
 */
public class DatabaseCursor<T> extends CursorWrapper implements Iterable<T> {


    private static final String TAG = DatabaseCursor.class.getSimpleName();
    private final DatabaseStructureProcessor mProcessor;
    /**
     * Null before the first successful move and after a row whose mapping throws.
     */
    private T dataObject;//object data mapped to an object

    public T getDataObject() {
        return dataObject;
    }

    @Override
    public boolean moveToFirst() {
        boolean result = super.moveToFirst();
        // A failed move skips mapping, so dataObject keeps the last mapped row.
        if (result) {
            onCursorChange();
        }
        return result;
    }

    @Override
    public boolean moveToLast() {
        boolean result = super.moveToLast();
        if (result) {
            onCursorChange();
        }
        return result;
    }

    @Override
    public boolean move(int offset) {
        boolean result = super.move(offset);
        if (result) {
            onCursorChange();
        }
        return result;
    }

    @Override
    public boolean moveToPosition(int position) {
        boolean result = super.moveToPosition(position);
        if (result) {
            onCursorChange();
        }
        return result;
    }

    @Override
    public boolean moveToNext() {
        boolean result = super.moveToNext();
        if (result) {
            onCursorChange();
        }
        return result;
    }

    @Override
    public boolean moveToPrevious() {
        boolean result = super.moveToPrevious();
        if (result) {
            onCursorChange();
        }
        return result;

    }

    public DatabaseCursor(Cursor cursor, DatabaseStructureProcessor processor) {
        super(cursor);
        mProcessor = processor;
        dataObject = null;
    }

    /**
     * Convert cursor to data list
     */
    public List<T> toList() {
        List<T> list = new ArrayList<T>();
        // Each step moves this cursor; for 3 rows it collects the objects at positions 0, 1 and 2
        // and leaves the cursor on the last row.
        for (T obejct : this) {
            list.add(obejct);
        }
        return list;
    }

    /**
     * If mapping fails, the exception is only printed and dataObject is null for that row.
     */
    private void onCursorChange() {
        // Cleared first so that a mapping exception leaves null instead of the previous row's
        // object.
        dataObject = null;
        try {
            dataObject = (T) mProcessor.objectFromCursor(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Iterator<T> iterator() {
        // Places the cursor before the first row; that move returns false, so no mapping runs.
        moveToPosition(-1);
        return new CursorIterator<T>(this);
    }

    private class CursorIterator<R> implements Iterator<R> {
        /**
         * Tracks the cursor position independently; -1 means before the first row.
         */
        private int mPosition = -1;
        private final DatabaseCursor<R> mCursor;

        public CursorIterator(DatabaseCursor<R> c) {
            mCursor = c;
        }

        @Override
        public boolean hasNext() {
            // Example: with count 3, true for positions -1, 0 and 1, false at 2.
            return mCursor.getCount() > 0 && mPosition < mCursor.getCount() - 1;
        }

        @Override
        public R next() {
            mPosition++;
            // This goes through the overridden moveToPosition, which remaps dataObject. Callers
            // must check hasNext first, because a move past the end fails and the last object is
            // returned again.
            mCursor.moveToPosition(mPosition);
            return mCursor.getDataObject();
        }

        @Override
        public void remove() {
        }
    }
}
