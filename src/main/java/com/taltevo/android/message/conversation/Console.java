/*
 * Sends text into the session held by the given ConversationConfig: the inner Conversation builds
 * a send command for app 1 from the session's participants and queues it with the request manager.
 * Conversation is an inner class, so it reads the outer console's context and config, and each
 * Console owns exactly one.
 */
package com.taltevo.android.message.conversation;

import android.content.Context;

import com.taltevo.android.message.UserMessageApp;
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.SendMessageRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.user.SendMessageCommand;

import java.util.ArrayList;

/**
 * Drives one conversation (ConversationConfig.messageSession): what it sends goes to every
 * participant of the session.
 */
public class Console {

    private final Context mContext;
    private final ConversationConfig mConfig;
    private final Conversation mConversation = new Conversation();

    public Console(Context context, ConversationConfig config) {
        mContext = context;
        mConfig = config;
    }

    public Conversation getConversation() {
        return mConversation;
    }

    public class Conversation {

        public void sendText(String text) {
            SendMessageCommand cmd = new SendMessageCommand();
            cmd.setAppId(UserMessageApp.USER_MESSAGE_APP_ID);
            // The participants are copied into a new list for the command; a session whose
            // participant list is null would make this copy throw.
            cmd.setChannels(new ArrayList<>(mConfig.messageSession.getParticipants()));
            // The sender uid is read from local preferences on each send, so it follows whichever
            // account is stored at that moment.
            cmd.setSenderUid(LocalPreferences.getUid(mContext));
            cmd.setBody(text);
            cmd.setBodyType(BodyType.TEXT.getCode());
            // Console.this is handed over with the request rather than the Conversation, so every
            // send of one console is registered under the same outer object.
            RestRequestManager.addRequest(new SendMessageRequest(mContext, cmd).call(), Console.this);
        }
    }
}
