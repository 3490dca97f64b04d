package com.taltevo.android.message;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.message.client.ClientMessageHandler;
import com.taltevo.rest.rpc.PduFrame;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles user message frames (app 1): a "newMessage" notice has the message receiver fetch the
 * stored messages; every frame is also posted to the default EventBus, and consumed.
 */
public class UserMessageHandler implements ClientMessageHandler {

    private static final String TAG = UserMessageHandler.class.getSimpleName();

    /** Payload {"appId": <app of the new messages>}: stored messages are waiting to be fetched. */
    public static final String NEW_MESSAGE = "newMessage";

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
        if (NEW_MESSAGE.equals(frame.getName())) {
            // A notice only: the messages themselves are fetched from the server's store.
            NewMessage notice = frame.getPayload(NewMessage.class);
            // The appId in the payload takes precedence. Without one, the frame's own app id is
            // fetched.
            Long appId = notice != null && notice.appId != null ? notice.appId : frame.getAppId();
            TaltevoApp.getUserMessageApp().getMessageReceiver().queryMessage(appId);
        }
        // Every frame is posted, newMessage included, after its fetch has been requested.
        // Returning null means later handlers of app 1 never see it.
        EventBus.getDefault().post(frame);
        return null;
    }

    private static final class NewMessage {
        Long appId;
    }
}
