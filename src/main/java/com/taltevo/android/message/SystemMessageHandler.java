package com.taltevo.android.message;

import android.content.Context;
import android.util.Log;

import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.message.client.ClientMessageHandler;
import com.taltevo.android.push.websocket.WebSocketClient;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.rest.rpc.PduFrame;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the push channel's own frames (app 0): the answer to the connection registration and
 * the server's kick-off notice. Other frames are passed on.
 */
public class SystemMessageHandler implements ClientMessageHandler {

    /**
     * The payload is {"result": n}. Only a result of 0 counts as registered.
     */
    public static final String REGISTER_CONNECTION_RESPONSE = "registerConnectionResponse";
    /** Payload {"reason":"..."}; the user was signed out by the server (e.g. signed in elsewhere). */
    public static final String KICK_OFF = "kickOff";

    private static final String TAG = SystemMessageHandler.class.getSimpleName();

    /** Result of the most recent registerConnectionResponse; false until one says result 0. */
    private static volatile boolean registered;

    private final Context context;
    private final WebSocketClient client;

    public SystemMessageHandler(Context context, WebSocketClient client) {
        this.context = context;
        this.client = client;
    }

    /**
     * Static, so every handler instance shares one state. Volatile, so a reader on another thread
     * sees the latest write.
     */
    public static boolean isRegistered() {
        return registered;
    }

    @Override
    public PduFrame onClientMessage(PduFrame frame) {
        if (frame == null) {
            return null;
        }
        if (REGISTER_CONNECTION_RESPONSE.equals(frame.getName())) {
            RegisterResult r = frame.getPayload(RegisterResult.class);
            // A missing payload, a missing result or any nonzero code counts as refused, and it
            // also clears an earlier success.
            registered = r != null && r.result != null && r.result == 0;
            if (registered) {
                Log.i(TAG, "push connection registered");
            } else {
                Log.w(TAG, "push connection registration refused: " + frame.getPayload());
            }
            return null;
        }
        if (KICK_OFF.equals(frame.getName())) {
            KickOff k = frame.getPayload(KickOff.class);
            String desc = k == null ? null : k.reason;
            // Cleared before the event is posted, so a listener that checks isRegistered already
            // gets false.
            registered = false;
            Log.w(TAG, "kicked off: " + desc);
            // desc is null when the payload or its reason is missing.
            EventBus.getDefault().post(new AuthChangedEvent(AuthorizationState.KICK_OFF.code, desc));
            return null;
        }
        // Frames with any other name go on to the next handler of app 0.
        return frame;
    }

    private static final class RegisterResult {
        Integer result;
    }

    private static final class KickOff {
        String reason;
    }
}
