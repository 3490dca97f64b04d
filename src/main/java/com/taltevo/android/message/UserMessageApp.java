package com.taltevo.android.message;

import android.content.Context;

import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.data.AssistInfoProvider;

/**
 * The user's messaging: the sessions of the signed-in user and the receiver of their stored
 * messages.
 */
public class UserMessageApp {

    private final MessageSessionManager mMessageSessionManager;
    private final AssistInfoProvider mAssistInfoProvider;
    private final MessageReceiver mMessageReceiver;

    public UserMessageApp(Context context) {
        mMessageSessionManager = new MessageSessionManager(context);
        mAssistInfoProvider = new AssistInfoProvider(context);
        mMessageReceiver = new MessageReceiver(context);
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
