package com.taltevo.android.message;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.message.client.ClientMessageHandler;
import com.taltevo.rest.rpc.PduFrame;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles user message frames (app 1, e.g. "newMessage"): posts each frame to the default
 * EventBus, where a message receiver can subscribe to PduFrame, and consumes it.
 */
public class UserMessageHandler implements ClientMessageHandler {

    private static final String TAG = UserMessageHandler.class.getSimpleName();

    private final Context context;

    public UserMessageHandler(Context context) {
        this.context = context;
    }

    @Override
    public PduFrame onClientMessage(PduFrame frame) {
        if (frame == null) {
            return null;
        }
        Log.d(TAG, "user message " + frame.getName() + ": " + frame.getPayload());
        EventBus.getDefault().post(frame);
        return null;
    }
}
