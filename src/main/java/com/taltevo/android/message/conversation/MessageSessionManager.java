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
        String sender = message.getSenderUid() == null ? "0" : String.valueOf(message.getSenderUid());
        boolean hasSender = false;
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
}
