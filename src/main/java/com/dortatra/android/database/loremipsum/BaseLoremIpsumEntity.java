/*
 * Defines a sample "lorem_ipsum" table through annotated column-name constants and offers two
 * cursor loaders over it, a list projection for all rows and a detail projection for one row
 * chosen by id. It asks for default content and fills the table with generated LoremIpsum rows,
 * 100 of them unless setDefaultContentSize changed the count first.
 */
package com.dortatra.android.database.loremipsum;

import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dortatra.android.database.IdSelection;
import com.dortatra.android.database.LoaderOptions;
import com.dortatra.android.database.annotation.Column;
import com.dortatra.android.database.annotation.PrimaryColumn;
import com.dortatra.android.database.entity.EditableEntity;
import com.dortatra.android.database.entity.EditableTransactions;
import com.dortatra.android.database.entity.EntityColumnType;

/**
 * Lorem ipsum entity base.
 */
public class BaseLoremIpsumEntity extends EditableEntity<LoremIpsum, EditableTransactions<LoremIpsum>> {

    /**
     * Used both as the entity name given to super and as the table name in the inserts of
     * onCreateDefaultContent.
     */
    public static final String ENTITY_NAME = "lorem_ipsum";

    /**
     * Equal to the names of the two loader methods below, so renaming a method means changing its
     * constant too.
     */
    public static final String ACCESS_POINT_COLLECTION = "createCollectionLoader";
    public static final String ACCESS_POINT_DETAIL = "createDetailLoader";

    // Basic columns
    @PrimaryColumn
    public static final String ID = "_id";
    @Column
    public static final String TITLE = "title";
    @Column
    public static final String NAME = "name";
    @Column
    public static final String NOTE = "note";
    @Column
    public static final String TEXT = "text";
    @Column
    public static final String DESCRIPTION = "description";
    /**
     * Same layout as LoremIpsum.DATE_FORMAT, which produces the generated dates.
     */
    @Column(defaultValue = "0000-00-00 00:00:00")
    public static final String DATE = "date";
    @Column(type = EntityColumnType.INTEGER)
    public static final String COUNT = "count";

    // Flag columns
    @Column(type = EntityColumnType.BOOLEAN)
    public static final String ENABLED = "enabled";
    @Column(type = EntityColumnType.BOOLEAN)
    public static final String EDITABLE = "editable";
    @Column(type = EntityColumnType.BOOLEAN)
    public static final String EMPTY = "empty";

    /**
     * Row count for onCreateDefaultContent; setDefaultContentSize keeps it non-negative.
     */
    private int mDefaultContentSize = 100;

    /**
     * Default constructor.
     */
    public BaseLoremIpsumEntity() {

    }

    /**
     * Constructor to be used when creating same entity with different authority.
     *
     * @param authority Entity's authority.
     */
    @SuppressWarnings({"unchecked"})
    protected BaseLoremIpsumEntity(@NonNull String authority) {
        super(ENTITY_NAME, authority, LoremIpsum.class);
    }

    @NonNull
    public Loader<Cursor> createCollectionLoader() {
        // The list projection omits NAME, TEXT, DESCRIPTION and EDITABLE, so a LoremIpsum filled
        // from this cursor lacks those values.
        return LoaderOptions.createLoader(getContext(), getContentUri(), new String[]{
                ID,
                TITLE,
                NOTE,
                DATE,
                COUNT,
                ENABLED,
                EMPTY
        });
    }

    @NonNull
    public Loader<Cursor> createDetailLoader(@Nullable Bundle loaderArgs) {
        // The id is read under the key "_id"; null args or a missing key give 0, so the selection
        // then targets id 0.
        IdSelection selection = new IdSelection(ID, loaderArgs != null ? loaderArgs.getLong(ID) : 0L);

        return LoaderOptions.createLoader(getContext(), getContentUri(), new String[]{
                        ID,
                        TITLE,
                        NAME,
                        DESCRIPTION,
                        DATE,
                        EDITABLE,
                        EMPTY
                },
                selection.build(),
                selection.buildArgs()
        );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean requiresDefaultContent() {
        return true;
    }

    /**
     * Set default content size to be created. The default value is 100.
     *
     * @param size Content size. Must be >= 0.
     */
    public void setDefaultContentSize(int size) {
        // A negative size is ignored and the previous value kept, e.g. -5 leaves 100; 0 creates no
        // rows.
        if (size >= 0) {
            mDefaultContentSize = size;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreateDefaultContent(@NonNull SQLiteDatabase db, @NonNull Context context) {
        // Builds each row with LoremIpsum(i), so the ids handed over run from 0 to size-1, e.g. 0
        // through 99 for the default.
        for (int i = 0; i < mDefaultContentSize; i++) {
            db.insert(ENTITY_NAME, null, new LoremIpsum(i).toContentValues());
        }
    }
}
