/*
 * Exercises the message receiver against the class rule's server. Each test signs in through
 * Messages, registers a listener per app id, connects the client and waits until the server lists
 * user 10001 as connected. Messages are then sent as another client would send them. The test
 * checks what the listeners got, how often the client called the fetch endpoint, and what cache
 * rows exist per app id. Each test disconnects at the end and waits for the server to drop the
 * user, so the next test starts unconnected.
 */
package com.taltevo.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.StandInRule;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.rest.messaging.MessageDTO;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A message the server pushes is fetched from its store, cached for the account and handed on. */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Test
    public void pushedMessageIsFetchedCachedAndHandedToTheListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String token = Messages.signIn(context);
        // Listeners may be called from another thread, so a copy-on-write list lets await read it
        // safely while it grows.
        List<MessageDTO> received = new CopyOnWriteArrayList<>();
        MessageReceiver receiver = TaltevoApp.getUserMessageApp().getMessageReceiver();
        receiver.addMessageListener(1L, received::addAll);
        TaltevoApp.getClientController().connect();
        // Waiting here means every following send happens while the client is connected.
        StandInRule.await(() -> standIn.server.connectedUids().contains(10001L));

        // Counts are compared as a difference because the server's call log also holds fetches
        // from earlier tests in the class.
        int fetchesBefore = fetches();
        Messages.send(standIn.server, token, 1L, "Parcel at the gate", null);
        StandInRule.await(() -> received.size() == 1);
        assertEquals("Parcel at the gate", received.get(0).getBody());

        // the next notice fetches only what came after the last stored message
        Messages.send(standIn.server, token, 1L, "Water off at 3pm", null);
        StandInRule.await(() -> received.size() == 2);
        assertEquals("Water off at 3pm", received.get(1).getBody());
        // Each pushed message is expected to cause at least one fetch, so two or more, not an
        // exact number.
        assertTrue(fetches() - fetchesBefore >= 2);
        // Checked again after the fetch count, so a late duplicate delivery of either message
        // would fail here.
        assertEquals(2, received.size());

        // Rows for app 1 sorted by store_sequence, so moveToLast lands on the newest stored
        // message.
        try (Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.BASE_MESSAGE,
                new String[] {"json"}, "app_id = ?", new String[] {"1"}, "store_sequence")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToLast();
            assertTrue(cursor.getString(0).contains("Water off at 3pm"));
        }
        TaltevoApp.getClientController().disconnect(true);
        // A slow disconnect does not fail a test whose assertions already passed.
        awaitQuietly(() -> !standIn.server.connectedUids().contains(10001L));
    }

    @Test
    public void messagesBeyondOnePageAreFetchedPageByPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String token = Messages.signIn(context);
        // Fifty-two messages wait on the server before the client connects, more than the page of
        // 50 the later comment counts on.
        for (int i = 1; i <= 52; i++) { // stored while the app is away
            Messages.send(standIn.server, token, 2L, "notice " + i, null);
        }
        List<MessageDTO> received = new CopyOnWriteArrayList<>();
        TaltevoApp.getUserMessageApp().getMessageReceiver().addMessageListener(2L, received::addAll);
        int fetchesBefore = fetches();
        TaltevoApp.getClientController().connect();
        StandInRule.await(() -> standIn.server.connectedUids().contains(10001L));

        // This push makes the client catch up on everything stored. The listener should then get
        // all 53 in sending order.
        Messages.send(standIn.server, token, 2L, "notice 53", null);
        // A shortfall is left to the exact count assert below, which reports the size actually
        // reached.
        awaitQuietly(() -> received.size() >= 53);
        assertEquals(53, received.size());
        assertEquals("notice 1", received.get(0).getBody());
        assertEquals("notice 53", received.get(52).getBody());
        assertTrue(fetches() - fetchesBefore >= 2); // a full page of 50, then the rest
        TaltevoApp.getClientController().disconnect(true);
        awaitQuietly(() -> !standIn.server.connectedUids().contains(10001L));
    }

    @Test
    public void anotherAppsMessageInTheSameRangeStaysAndIsNotCounted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String token = Messages.signIn(context);
        Messages.send(standIn.server, token, 3L, "meeting moved", null); // app 3, while the app is away
        List<MessageDTO> app4 = new CopyOnWriteArrayList<>();
        List<MessageDTO> app3 = new CopyOnWriteArrayList<>();
        MessageReceiver receiver = TaltevoApp.getUserMessageApp().getMessageReceiver();
        receiver.addMessageListener(4L, app4::addAll);
        receiver.addMessageListener(3L, app3::addAll);
        TaltevoApp.getClientController().connect();
        StandInRule.await(() -> standIn.server.connectedUids().contains(10001L));

        Messages.send(standIn.server, token, 4L, "hello", null); // app 4, cached between the two of app 3
        StandInRule.await(() -> app4.size() == 1);
        // The client's fetch for this app-3 message covers a range that also holds the app-4
        // message. That message must not reach app 3's list or be cached for app 4 a second time.
        Messages.send(standIn.server, token, 3L, "room 4 instead", null);
        awaitQuietly(() -> app3.size() >= 2);
        assertEquals(2, app3.size());
        assertEquals("meeting moved", app3.get(0).getBody());
        try (Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.BASE_MESSAGE,
                new String[] {"json"}, "app_id = ?", new String[] {"4"}, null)) {
            // A single row means the app-4 message was cached once, not again during app 3's
            // fetch.
            assertEquals(1, cursor.getCount());
        }
        TaltevoApp.getClientController().disconnect(true);
        awaitQuietly(() -> !standIn.server.connectedUids().contains(10001L));
    }

    /**
     * Counts fetch-endpoint calls in the server's log, including those from every test run so far
     * in the class.
     */
    private static int fetches() {
        return (int) standIn.server.calls().stream().filter("/user/fetchPastToRecentMessages"::equals).count();
    }

    /**
     * Same wait as StandInRule.await, but a timeout is swallowed instead of failing here.
     */
    private static void awaitQuietly(java.util.function.BooleanSupplier condition) {
        try {
            StandInRule.await(condition);
        } catch (AssertionError timedOut) {
            // the assertion that follows tells what was found
        }
    }
}
