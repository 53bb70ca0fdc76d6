package com.bellavio.fuelest.services;

import static com.bellavio.fuelest.AppTestKit.installDatabase;
import static com.bellavio.fuelest.AppTestKit.startBackend;
import static org.junit.Assert.assertEquals;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;

import com.bellavio.fuelest.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sk.net.zenvatro.BaseDatabase;

@RunWith(RobolectricTestRunner.class)
public class SyncAdapterTest {

    private BackendStandIn mBackend;
    private ContentResolver mResolver;

    @Before
    public void setUp() throws Exception {
        mBackend = startBackend();
        installDatabase();
        mResolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    /**
     * Each call gets its own SyncResult, so the counts it returns cover this one sync only.
     */
    private SyncResult sync() {
        final SyncResult result = new SyncResult();
        final ContentProviderClient client = mResolver.acquireContentProviderClient(SyncUtils.CONTENT_AUTHORITY);
        new SyncAdapter(RuntimeEnvironment.getApplication(), true)
                .onPerformSync(SyncUtils.getAccount(), new Bundle(), SyncUtils.CONTENT_AUTHORITY, client, result);
        client.release();
        return result;
    }

    /**
     * Returns the column from the first row matching the raw where clause, or null when no row
     * matches; the cursor is closed even if reading throws.
     */
    private String column(String table, String column, String where) {
        final Cursor cursor = mResolver.query(BaseDatabase.createTableUri(table), new String[]{column}, where, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private int count(String table) {
        final Cursor cursor = mResolver.query(BaseDatabase.createTableUri(table), null, null, null, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    @Test
    public void oneSyncFillsTheContentTables() {
        assertEquals(0, sync().stats.numIoExceptions);

        assertEquals("Win a year of free fuel", column("Competition", "title", "_id=7"));
        assertEquals("About Fuelest", column("View", "title", "_id=0"));
        assertEquals("How it works", column("View", "title", "_id=1"));
        assertEquals(3, count("EfficiencyTip"));
        assertEquals("Excellent driving", column("ResultBand", "title", "rangeMin>0"));
    }

    @Test
    public void aFailedSyncKeepsTheRowsItHad() {
        sync();
        mBackend.stop();

        // With the server gone the sync records four I/O exceptions, as many as the content tables
        // checked above, yet the tables keep their rows, so a failed fetch does not empty its
        // table.
        assertEquals(4, sync().stats.numIoExceptions);
        assertEquals(3, count("EfficiencyTip"));
        // A null where takes the first row of the table.
        assertEquals("Win a year of free fuel", column("Competition", "title", null));
    }
}
