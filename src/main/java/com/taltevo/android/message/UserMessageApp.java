package com.taltevo.android.message;

import android.content.Context;

import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.data.AssistInfoProvider;
import com.taltevo.android.push.PushNotification;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.List;

/**
 * The user's messaging: the sessions of the signed-in user and the receiver of their stored
 * messages.
 */
public class UserMessageApp {

    /** App id of the user's own messages (conversations, notices). */
    public static final long USER_MESSAGE_APP_ID = 1L;

    private final MessageSessionManager mMessageSessionManager;
    private final AssistInfoProvider mAssistInfoProvider;
    private final MessageReceiver mMessageReceiver;

    /**
     * The notification listener is attached as soon as the receiver exists. Fetched user messages
     * therefore raise notifications whether or not a conversation screen is open.
     */
    public UserMessageApp(Context context) {
        mMessageSessionManager = new MessageSessionManager(context);
        mAssistInfoProvider = new AssistInfoProvider(context);
        mMessageReceiver = new MessageReceiver(context);
        // Newly fetched messages of the user message app are announced as notifications.
        final Context appContext = context.getApplicationContext();
        mMessageReceiver.addMessageListener(USER_MESSAGE_APP_ID, new AppMessageListener() {
            @Override
            public void onMessage(List<MessageDTO> messages) {
                // One notification per message, in the order the receiver delivered them.
                for (MessageDTO message : messages) {
                    PushNotification.getInstance(appContext).sendNotification(message);
                }
            }
        });
    }

    public MessageSessionManager getMessageSessionManager() {
        return mMessageSessionManager;
    }

    public AssistInfoProvider getAssistInfoProvider() {
        return mAssistInfoProvider;
    }

    public MessageReceiver getMessageReceiver() {
        return mMessageReceiver;
    }
}
