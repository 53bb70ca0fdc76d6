/*
 * Wraps a cursor so that each successful move first reads the current row's primary key into a
 * cached id and then lets the subclass bind that row through onBindData. The primary key column
 * comes either from the constructor argument or from a PrimaryKey annotation looked up on the
 * subclass. The typed getters read from the wrapped cursor through CursorProcessor.
 */
package com.dortatra.android.database;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dortatra.android.database.annotation.PrimaryKey;
import com.dortatra.android.database.model.CursorProcessor;
import com.dortatra.android.database.util.DatabaseAnnotations;

/**
 * This class is a custom cursor and provides some methods to get specific data type from a
 * cursor easily.
 *
 * @see CursorWrapper
 * @see CursorProcessor
 */
public abstract class BaseCursorWrapper extends CursorWrapper {

	/**
	 * Kept so that the typed getters can hand the wrapped cursor to CursorProcessor.
	 */
	protected final Cursor mCursor;

	private String mPrimaryColumn;
	/**
	 * Stays -1 until a move binds a row, and stays -1 whenever no primary column is set.
	 */
	private long mId = -1;

    public BaseCursorWrapper(@NonNull Cursor cursor) {
    	this(cursor, null);
        // If no annotation is found, the column stays null, so getId keeps returning -1.
        PrimaryKey key = DatabaseAnnotations.obtainAnnotationFrom(getClass(), PrimaryKey.class, BaseCursorWrapper.class);
        if (key != null) {
        	mPrimaryColumn = key.value();
        }
    }

    public BaseCursorWrapper(@NonNull Cursor cursor, @Nullable String primaryColumn) {
        super(cursor);
        mCursor = cursor;
        mPrimaryColumn = primaryColumn;
    }

    @Override
    public boolean move(int offset) {
        // Because of the short-circuit, binding runs only after a move succeeds. If onBindData
        // returns false, the move reports false even though the position has already changed.
        return super.move(offset) && performBindData();
    }

    @Override
    public boolean moveToFirst() {
        return super.moveToFirst() && performBindData();
    }

    @Override
    public boolean moveToLast() {
        return super.moveToLast() && performBindData();
    }

    @Override
    public boolean moveToNext() {
        return super.moveToNext() && performBindData();
    }

    @Override
    public boolean moveToPosition(int position) {
        return super.moveToPosition(position) && performBindData();
    }

    @Override
    public boolean moveToPrevious() {
        return super.moveToPrevious() && performBindData();
    }

    public long getId() {
    	return mId;
    }

    @Nullable
    public String getPrimaryColumn() {
    	return mPrimaryColumn;
    }

    @NonNull
    public Short getShort(@NonNull String columnName) {
    	return CursorProcessor.obtainShort(mCursor, columnName);
    }

    @NonNull
    public String getString(@NonNull String columnName) {
    	return CursorProcessor.obtainString(mCursor, columnName);
    }

    public int getInt(@NonNull String columnName) {
    	return CursorProcessor.obtainInt(mCursor, columnName);
    }

    public float getFloat(@NonNull String columnName) {
    	return CursorProcessor.obtainFloat(mCursor, columnName);
    }

    public long getLong(@NonNull String columnName) {
    	return CursorProcessor.obtainLong(mCursor, columnName);
    }

    public double getDouble(@NonNull String columnName) {
    	return CursorProcessor.obtainDouble(mCursor, columnName);
    }

    public boolean getBoolean(@NonNull String columnName) {
    	return CursorProcessor.obtainBoolean(mCursor, columnName);
    }

    public boolean getIntBoolean(@NonNull String columnName) {
    	return CursorProcessor.obtainIntBoolean(mCursor, columnName);
    }

    private boolean performBindData() {
    	// For example, with column "_id" holding 7, mId becomes 7. With a null or empty column
    	// name, mId resets to -1 instead of keeping the previous row's id.
    	mId = !TextUtils.isEmpty(mPrimaryColumn) ? getLong(mPrimaryColumn) : -1;
        return onBindData();
    }

    /**
     * Runs after mId is updated, so subclasses can call getId here.
     */
    protected abstract boolean onBindData();

}
