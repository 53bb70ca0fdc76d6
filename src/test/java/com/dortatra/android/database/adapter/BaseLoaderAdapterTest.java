/*
 * Checks BaseLoaderAdapter end to end with a small journeys adapter. Rows inserted through the
 * gateway are loaded by a loader and wrapped as JourneysCursor rows. An action reported on a
 * position then reaches the listener with that row's id. The subclass supplies only the loader and
 * the cursor wrapping, and loading, counting, item access and action dispatch come from the base
 * class.
 */
package com.dortatra.android.database.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import com.bellavio.fuelest.database.FuelestDatabase;
import com.bellavio.fuelest.database.JourneysGateway;
import com.bellavio.fuelest.database.cursor.JourneysCursor;
import com.bellavio.fuelest.database.model.Journey;
import com.dortatra.android.database.annotation.LoaderId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseLoaderAdapterTest {

    @LoaderId(4097)
    static class JourneysTestAdapter extends BaseLoaderAdapter<JourneysCursor> {
        JourneysTestAdapter(Context context) {
            super(context);
        }

        @Override
        public Loader<Cursor> createLoader(Bundle loaderArgs) {
            // mContext comes from the base class, which is given the context in the constructor.
            return JourneysGateway.createCollectionLoader(mContext);
        }

        @Override
        protected JourneysCursor onWrapCursor(Cursor cursor) {
            return new JourneysCursor(cursor);
        }
    }

    @Test
    public void loadsWrappedRowsAndReportsActionsWithTheRowId() throws InterruptedException {
        // Registering the provider under its authority lets both the inserts and the loader's
        // query reach the same database.
        Robolectric.setupContentProvider(FuelestDatabase.class, "com.bellavio.fuelest.database.FuelestDatabase");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String name : new String[]{"First", "Second"}) {
            Journey journey = new Journey();
            journey.setName(name);
            JourneysGateway.insertValue(activity, journey);
        }
        JourneysTestAdapter adapter = new JourneysTestAdapter(activity);
        // The anonymous listener cannot assign locals, so it records its four arguments in this
        // array.
        final Object[] reported = new Object[4];
        adapter.setOnDataSetActionListener(new OnCursorDataSetActionListener<JourneysTestAdapter>() {
            @Override
            public void onCursorDataSetActionSelected(JourneysTestAdapter a, int action, int position, long rowId, Object data) {
                reported[0] = action;
                reported[1] = position;
                reported[2] = rowId;
                reported[3] = data;
            }
        });

        assertTrue(adapter.startLoader(activity));
        // The loader delivers on the main looper, so the loop idles it between short sleeps until
        // rows arrive, for at most about ten seconds (1000 times 10 ms).
        for (int i = 0; i < 1000 && adapter.getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, adapter.getCount());
        // Position 1 holds the second inserted journey, so here the loader returns rows in the
        // order they were inserted.
        assertEquals("Second", adapter.getItem(1).getJourney().getName());
        long secondId = adapter.getItem(1).getJourney().getId();

        // The arguments are action 1, position 1 and the data; the listener must get the row id
        // the adapter finds at position 1, which is the second journey's id.
        adapter.notifyDataSetActionSelected(1, 1, "tag");
        assertEquals(1, reported[0]);
        assertEquals(1, reported[1]);
        assertEquals(secondId, reported[2]);
        assertEquals("tag", reported[3]);
    }
}
