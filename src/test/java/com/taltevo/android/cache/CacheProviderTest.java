/*
 * Checks the entity cache through its static helpers in a Robolectric application context. Rows
 * are keyed to the account whose uid is stored as the last logon uid. A ChangeNotifier registered
 * on the entity table URI is called on inserts and updates until it is unregistered. updateAll
 * replaces every row of one entity type. setUp signs in uid 10001 before each test, so a test that
 * switches accounts has to switch back itself before it expects that account's rows again.
 */
package com.taltevo.android.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.StandInRule;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.entity.Entity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.user.UserCurrentEntityType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The cache provider: rows belong to the signed-in account, and observers hear of changes. */
@RunWith(RobolectricTestRunner.class)
public class CacheProviderTest {

    /**
     * The entity type code that every row in these tests is stored and queried under.
     */
    private static final String COMMUNITY = UserCurrentEntityType.COMMUNITY.getCode();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Account switches in these tests are done only by rewriting this preference, so the cache
        // reads the stored uid to decide which rows are visible.
        signIn(10001L);
    }

    private void signIn(long uid) {
        LocalPreferences.saveLong(context, LocalPreferences.PREF_KEY_LAST_LOGON_UID, uid);
    }

    private static Entity community(long id, String name) {
        // Builds a row of the community type; the tests read back only its id and its display
        // name.
        return new Entity(id, name, null, COMMUNITY, "{}", (byte) 0, name, id, "city", 1L, 11L, 12L);
    }

    @Test
    public void rowOfOneAccountIsNotReturnedForAnother() {
        EntityCache.update(context, community(7L, "Garden"));
        assertEquals("Garden", EntityCache.get(context, COMMUNITY, 7L).getDisplayName());

        signIn(10002L);
        // Row 7 was written as 10001, so account 10002 sees neither that row nor any row of the
        // type.
        assertNull(EntityCache.get(context, COMMUNITY, 7L));
        assertTrue(EntityCache.getByEntityType(context, COMMUNITY).isEmpty());
        // a delete by the other account leaves the first account's row alone
        EntityCache.delete(context, COMMUNITY, 7L);

        signIn(10001L);
        // Back as 10001 the row is still there, which shows that the delete issued as 10002 did
        // not remove it.
        assertNotNull(EntityCache.get(context, COMMUNITY, 7L));
    }

    @Test
    public void observerOnTableUriIsToldOfInsertAndUpdate() {
        final List<Uri> dirty = new ArrayList<>();
        final List<String> seen = new ArrayList<>();
        // The callback records each URI it receives and reads row 8 at that moment. seen.get(1)
        // therefore shows whether the update was already readable when the second change arrived.
        ChangeNotifier notifier = new ChangeNotifier(context, CacheProvider.CacheUri.ENTITY, uri -> {
            dirty.add(uri);
            Entity e = EntityCache.get(context, COMMUNITY, 8L);
            seen.add(e == null ? null : e.getDisplayName());
        }).register();

        EntityCache.update(context, community(8L, "Before")); // insert: notifies the row URI
        StandInRule.await(() -> dirty.size() == 1);
        // The callback is handed the very CacheUri.ENTITY object the notifier was registered with,
        // not a copy built for the row.
        assertSame(CacheProvider.CacheUri.ENTITY, dirty.get(0));

        EntityCache.update(context, community(8L, "After")); // update of the existing row
        StandInRule.await(() -> dirty.size() == 2);
        assertEquals("After", seen.get(1));

        notifier.unregister();
        EntityCache.updateAll(context, COMMUNITY, Collections.singletonList(community(9L, "Other")));
        // After unregister, the updateAll must not reach the callback, so the count stays at the
        // two earlier changes.
        StandInRule.await(() -> true);
        assertEquals(2, dirty.size());
    }

    @Test
    public void replaceKeepsOnlyTheNewRowsOfTheType() {
        EntityCache.updateAll(context, COMMUNITY, java.util.Arrays.asList(community(1L, "A"), community(2L, "B")));
        EntityCache.updateAll(context, COMMUNITY, Collections.singletonList(community(3L, "C")));
        List<Entity> rows = EntityCache.getByEntityType(context, COMMUNITY);
        assertEquals(1, rows.size());
        assertEquals(3L, rows.get(0).getId());
    }
}
