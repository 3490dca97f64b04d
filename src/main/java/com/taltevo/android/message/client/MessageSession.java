package com.taltevo.android.message.client;

import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A conversation: its participants' channels and the identifier derived from them. */
public class MessageSession {

    private String sessionIdentifier;
    private List<MessageChannel> participants;

    /**
     * The same participants give the same identifier whatever their order: the sorted
     * "type:token" list, behind the optional context ("type:token|").
     */
    public static String deriveSessionIdentifier(List<MessageChannel> participants, String contextType, String contextToken) {
        List<String> parts = new ArrayList<>();
        for (MessageChannel channel : participants) {
            parts.add(channel.getChannelType() + ":" + channel.getChannelToken());
        }
        // Sorting makes the result independent of participant order. Duplicates are kept, so a
        // repeated channel changes the identifier.
        Collections.sort(parts);
        StringBuilder sb = new StringBuilder();
        // Only contextType decides whether the prefix is written. A null contextToken is appended
        // as the text "null".
        if (contextType != null) {
            sb.append(contextType).append(':').append(contextToken).append('|');
        }
        for (int i = 0; i < parts.size(); i++) {
            sb.append(i == 0 ? "" : ",").append(parts.get(i));
        }
        return sb.toString();
    }

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public void setSessionIdentifier(String sessionIdentifier) {
        this.sessionIdentifier = sessionIdentifier;
    }

    public List<MessageChannel> getParticipants() {
        return participants;
    }

    public void setParticipants(List<MessageChannel> participants) {
        this.participants = participants;
    }

    /** The token of the first user channel other than the given user; null if there is none. */
    public String getSessionPeerMemberId(long myUid) {
        // Self is recognised by exact match against the decimal text of myUid. Any other user
        // token counts as the peer.
        if (participants != null) {
            for (MessageChannel channel : participants) {
                if (ChannelType.USER.getCode().equals(channel.getChannelType())
                        && !String.valueOf(myUid).equals(channel.getChannelToken())) {
                    return channel.getChannelToken();
                }
            }
        }
        return null;
    }

    /** The kind of the session: user to user, a user in a group, or a group alone. */
    public MessageSessionType getSessionType() {
        int users = 0;
        int others = 0;
        if (participants != null) {
            for (MessageChannel channel : participants) {
                if (ChannelType.USER.getCode().equals(channel.getChannelType())) {
                    users++;
                } else {
                    others++;
                }
            }
        }
        // Only user channels, or none at all, gives U2U, whatever the number of users.
        // U2U_CONTEXT_SESSION is never returned.
        if (others == 0) {
            return MessageSessionType.U2U_SESSION;
        }
        // Users together with other channels give U2G. Non-user channels alone give GROUP.
        return users > 0 ? MessageSessionType.U2G_SESSION : MessageSessionType.GROUP_SESSION;
    }
}
