package com.taltevo.android.message;

import android.content.Context;

import com.taltevo.android.message.conversation.MessageSessionManager;

/**
 * The user's messaging: the sessions of the signed-in user.
 */
public class UserMessageApp {

    private final MessageSessionManager mMessageSessionManager;

    public UserMessageApp(Context context) {
        mMessageSessionManager = new MessageSessionManager(context);
    }

    public MessageSessionManager getMessageSessionManager() {
        return mMessageSessionManager;
    }
}
