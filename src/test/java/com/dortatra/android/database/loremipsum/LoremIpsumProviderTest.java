/*
 * Declares a throwaway database provider through annotations, with one lorem-ipsum entity, and
 * checks the entity's round trip. The entity starts with seeded rows, an inserted model keeps the
 * id it was generated with, every field reads back equal, and a delete by ids returns how many
 * rows it removed.
 */
package com.dortatra.android.database.loremipsum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.net.Uri;

import com.dortatra.android.database.DatabaseAssistant;
import com.dortatra.android.database.DatabaseProvider;
import com.dortatra.android.database.annotation.Database;
import com.dortatra.android.database.annotation.DatabaseEntities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoremIpsumProviderTest {

    /**
     * The entity, the provider annotation and the provider registration all use this one
     * authority.
     */
    static final String AUTHORITY = "com.dortatra.test.lorem";

    public static class LoremEntity extends BaseLoremIpsumEntity {
        public LoremEntity() {
            super(AUTHORITY);
        }
    }

    @Database(name = "lorem.db", version = 1, authority = AUTHORITY)
    @DatabaseEntities(LoremEntity.class)
    public static class LoremProvider extends DatabaseProvider {
    }

    @Test
    public void entityIsCreatedFilledWrittenAndReadBack() {
        Robolectric.setupContentProvider(LoremProvider.class, AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        LoremEntity entity = DatabaseAssistant.obtainEntity(LoremEntity.class, AUTHORITY, context);
        assertNotNull(entity);
        // A new entity already holds 100 rows, and ids 0 and 1 are among them, since the delete
        // below removes both.
        assertEquals(100, entity.count());

        LoremIpsum written = LoremIpsum.generate(500L);
        Uri uri = entity.insertModel(written);
        // The uri ends with 500, so the model keeps the id it was generated with rather than
        // getting a new one.
        assertEquals(500L, Long.parseLong(uri.getLastPathSegment()));

        LoremIpsum read = entity.queryModel(null, BaseLoremIpsumEntity.ID + "=?", new String[]{"500"}, null);
        assertEquals(500L, read.getId());
        assertEquals(written.getTitle(), read.getTitle());
        assertEquals(written.getName(), read.getName());
        assertEquals(written.getNote(), read.getNote());
        assertEquals(written.getText(), read.getText());
        assertEquals(written.getDescription(), read.getDescription());
        assertEquals(written.getDate(), read.getDate());
        assertEquals(written.isEnabled(), read.isEnabled());
        assertEquals(written.isEditable(), read.isEditable());
        assertEquals(written.isEmpty(), read.isEmpty());

        // Three rows go, the two seeded ones and the inserted one, so 100 + 1 - 3 leaves 98.
        assertEquals(3, entity.delete(new long[]{0L, 1L, 500L}));
        assertEquals(98, entity.count());
    }
}
