package com.dortatra.android.database.loremipsum;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.dortatra.android.database.ModelCursorWrapper;
import com.dortatra.android.database.annotation.Model;
import com.dortatra.android.database.annotation.PrimaryKey;

/**
 * Lorem ipsum cursor.
 */
@Model(LoremIpsum.class)
@PrimaryKey
public final class LoremIpsumCursor extends ModelCursorWrapper<LoremIpsum> {
    /**
     * Constructor.
     *
     * @param data Instance of Cursor, which data will be wrapped by this instance.
     */
    public LoremIpsumCursor(@NonNull Cursor data) {
        // The cursor is wrapped as is. The model class is named by the @Model annotation rather
        // than passed in here.
        super(data);
    }
}
