/*
 * Reads and creates rows of the message snapshot table through the content resolver.
 * generateDefaultSnapshot looks the system session up with getMessageSnapshots first and inserts
 * only when nothing is found, so repeated calls add no second row through this path.
 * SYSTEM_SESSION is derived with one user channel and no context, so it is just the user code, a
 * colon and 0.
 */
package com.taltevo.android.message.conversation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.client.MessageSession;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;

import java.util.Collections;

/** Conversation snapshots of the signed-in user (CacheProvider MESSAGE_SNAPSHOT). */
public class ConversationUtils {

    /** The system's own session: messages without a sender come from user channel "0". */
    public static final String SYSTEM_SESSION = MessageSession.deriveSessionIdentifier(
            Collections.singletonList(new MessageChannel(ChannelType.USER.getCode(), "0")), null, null);

    /**
     * Returns the first matching row with only its identifier and mute flag filled (lastMessage
     * and lastTime keep their defaults), or null when no row matches; the cursor is closed on
     * every path.
     */
    public static MessageSnapshot getMessageSnapshots(Context context, String sessionIdentifier) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                    new String[] {"session_identifier", "is_mute"}, "session_identifier = ?",
                    new String[] {String.valueOf(sessionIdentifier)}, null);
            if (cursor != null && cursor.moveToNext()) {
                MessageSnapshot snapshot = new MessageSnapshot();
                snapshot.sessionIdentifier = cursor.getString(0);
                // Any non-zero is_mute reads as muted.
                snapshot.isMute = cursor.getInt(1) != 0;
                return snapshot;
            }
        } finally {
            Utils.close(cursor);
        }
        return null;
    }

    /** Makes sure the system session has a snapshot (not muted) for the current account. */
    public static void generateDefaultSnapshot(Context context) {
        // A null context does nothing, as does an existing snapshot for the system session.
        if (context == null || getMessageSnapshots(context, SYSTEM_SESSION) != null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("session_identifier", SYSTEM_SESSION);
        // 0 stores the session as not muted, matching the non-zero test in getMessageSnapshots.
        values.put("is_mute", 0);
        context.getContentResolver().insert(CacheProvider.CacheUri.MESSAGE_SNAPSHOT, values);
    }
}
