/*
 * Builds MessageSession objects, each with its participant channels and the identifier derived
 * from them. A session built to open a chat and one rebuilt from a received message get equal
 * identifiers when they hold the same channels, whatever their order. getUserToUserSession reads
 * the uid stored by setUid, so setUid must run first; the other builders take their ids as
 * arguments. No builder keeps the sessions it returns.
 */
package com.taltevo.android.message.conversation;

import android.content.Context;

import com.taltevo.android.message.client.MessageSession;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The message sessions of the signed-in user.
 */
public class MessageSessionManager {

    private final Context mContext;
    /**
     * Stays 0 until setUid is called.
     */
    private long mUid;

    public MessageSessionManager(Context context) {
        mContext = context;
    }

    /** The signed-in user; 0 after signing out. */
    public void setUid(long uid) {
        mUid = uid;
    }

    public long getUid() {
        return mUid;
    }

    /** The session a received message belongs to: its channels plus the sender's user channel. */
    public MessageSession getSessionFromRemoteMessage(MessageDTO message) {
        List<MessageChannel> participants = new ArrayList<>();
        if (message.getChannels() != null) {
            participants.addAll(message.getChannels());
        }
        // A message without a sender uid is put on user "0", so it lands in the system session.
        String sender = message.getSenderUid() == null ? "0" : String.valueOf(message.getSenderUid());
        boolean hasSender = false;
        // The sender's user channel is appended only when absent. Example: a message whose
        // channels hold user 7, sent by user 9, gets users 7 and 9, the same identifier as
        // getUserToUserSession(7) while signed in as 9.
        for (MessageChannel channel : participants) {
            hasSender |= ChannelType.USER.getCode().equals(channel.getChannelType()) && sender.equals(channel.getChannelToken());
        }
        if (!hasSender) {
            participants.add(new MessageChannel(ChannelType.USER.getCode(), sender));
        }
        MessageSession session = new MessageSession();
        session.setParticipants(participants);
        session.setSessionIdentifier(MessageSession.deriveSessionIdentifier(participants, null, null));
        return session;
    }

    /** The session of the signed-in user with another user. */
    public MessageSession getUserToUserSession(long peerUid) {
        // With mUid still 0, the peer is paired with user 0, the system's channel.
        return session(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(peerUid)),
                new MessageChannel(ChannelType.USER.getCode(), String.valueOf(mUid)));
    }

    /** The session of a user in a group. */
    public MessageSession getUserToGroupSession(long uid, long groupId) {
        // GROUP is a plain string, not a ChannelType code; getSessionType counts every non-user
        // channel as a group, so this session is U2G.
        return session(new MessageChannel(GROUP, String.valueOf(groupId)),
                new MessageChannel(ChannelType.USER.getCode(), String.valueOf(uid)));
    }

    /** The session of a group. */
    public MessageSession getGroupSession(long groupId) {
        // With no user channel, getSessionType gives GROUP_SESSION.
        return session(new MessageChannel(GROUP, String.valueOf(groupId)));
    }

    private static final String GROUP = "group";

    private static MessageSession session(MessageChannel... channels) {
        // Arrays.asList is fixed-size, so it is copied into a resizable list for the session.
        List<MessageChannel> participants = new ArrayList<>(java.util.Arrays.asList(channels));
        MessageSession session = new MessageSession();
        session.setParticipants(participants);
        session.setSessionIdentifier(MessageSession.deriveSessionIdentifier(participants, null, null));
        return session;
    }
}
