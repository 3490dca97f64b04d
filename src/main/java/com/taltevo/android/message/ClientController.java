/*
 * Keeps one WebSocket push connection, passes each incoming frame through the handlers registered
 * for its app id, and schedules when the connection stops. The constructor builds the client
 * first, then registers the system handler with that client for app id 0 and the user handler for
 * app id 1. Once connected, it broadcasts an interactive state and, if logged in, sends a register
 * frame carrying the stored token; otherwise it stops at once. Every stop goes through a
 * MSG_STOP_CONNECT message on mainHandler, so connect() can cancel a stop still waiting to run.
 */
package com.taltevo.android.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.message.client.ClientMessageHandler;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushService;
import com.taltevo.android.push.websocket.AccessPointChecker;
import com.taltevo.android.push.websocket.TlsCompat;
import com.taltevo.android.push.websocket.WebSocketClient;
import com.taltevo.rest.rpc.PduFrame;
import com.taltevo.rest.rpc.client.RegisterConnectionRequestPdu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientController {

    private static final String TAG = ClientController.class.getName();
    private static final int MSG_STOP_CONNECT = 1;
    /**
     * Delay in milliseconds (30 seconds) before the stop posted by disconnect(false) runs.
     */
    private static final int DISCONNECT_DELAY = 30000;

    private final Context context;

    private WebSocketClient client;

    /**
     * Maps an app id to its handlers in registration order, which is also the order of the chain
     * in onMessage.
     */
    private Map<Long, List<ClientMessageHandler>> messageHandlers;

    /**
     * Starts at 0, so the first access-point error always passes the five-minute check.
     */
    private long lastCheckTime;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this controller, and
     * stop messages run on that thread.
     */
    private Handler mainHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STOP_CONNECT:
                    ELog.d(Log.DEBUG, TAG, "message channel stop, ......................... ");
                    client.stopListener();
                    break;
                default:
                    break;
            }
        }

    };

    public ClientController(Context context) {
        this.context = context;
        this.messageHandlers = new HashMap<>();
        initClient();
        registerMessageHandler(0L, new SystemMessageHandler(context, client));
        registerMessageHandler(1L, new UserMessageHandler(context));
    }

    private void initClient() {

        this.client = new WebSocketClient(context, ClientController.class.getSimpleName());
        this.client.setClientListener(clientListener);
        this.client.setAccessPointProvider(new WebSocketClient.AccessPointProvider() {

            @Override
            public String onSuccess() {
                // The connection target is built from the stored access points, passed through
                // TlsCompat.degrade with 0.
                return TlsCompat.degrade(0, LocalPreferences.getAccessPoints(context));
            }

            @Override
            public void onError(String error) {
                // Re-check access points at most once every five minutes, and only while online
                long now = System.currentTimeMillis();
                // 5 * 60 * 1000 = 300000 ms: after a check at time t, an error at t + 4 min
                // returns here, and one at t + 5 min goes on.
                if (now - lastCheckTime < 5 * 60 * 1000) {
                    return;
                }

                if(!TaltevoApp.getNetHelper().isConnected()){
                    return;
                }

                // Stamped before the job is submitted, so errors that arrive while the check runs
                // do not start a second one.
                lastCheckTime = now;
                TaltevoApp.getThreadPool().submit(new ThreadPool.Job<Void>() {
                    @Override
                    public Void run(ThreadPool.JobContext jc) {

                        AccessPointChecker checker = new AccessPointChecker(context);
                        checker.startCheck();

                        return null;
                    }
                });
            }
        });
    }

    private WebSocketClient.ClientListener clientListener = new WebSocketClient.ClientListener() {
        @Override
        public void onConnecting(int currentAttempt) {
            ELog.d(Log.INFO, TAG, "onConnecting, currentAttempt = " + currentAttempt + ".........................");
        }

        @Override
        public void onConnected() {
            ELog.d(Log.INFO, TAG,
                    "onConnected \u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a\u221a");
            Intent intent = new Intent("com.taltevo.pushserver.action");
            intent.putExtra("action_type", PushService.ActionType.appInteractive);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            // The register frame goes out with app id 0 and version "1.0", wrapping the stored
            // token.
            if (LocalPreferences.isLoggedIn(context)) {
                RegisterConnectionRequestPdu pduBase = new RegisterConnectionRequestPdu(LocalPreferences.getToken(context));
                PduFrame pduFrame = new PduFrame();
                pduFrame.setVersion("1.0");
                pduFrame.setAppId(0L);
                pduFrame.setPayload(pduBase);
                ClientController.this.client.sendPduFrame(pduFrame);
            } else {
                // A pending delayed stop is dropped first, so only one stop runs, and it runs now.
                if(mainHandler != null) {
                    mainHandler.removeMessages(MSG_STOP_CONNECT);
                    mainHandler.sendEmptyMessage(MSG_STOP_CONNECT);
                }
            }
        }

        @Override
        public void onDisconnected() {
            ELog.d(Log.INFO, TAG, "******************************************** onDisconnected");
            Intent intent = new Intent("com.taltevo.pushserver.action");
            intent.putExtra("action_type", PushService.ActionType.appInactive);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        @Override
        public void onMessage(String message) {
            ELog.e(Log.INFO, TAG, "onMessage:" + message);

            try {
                PduFrame pduFrame = PduFrame.fromJson(message);
                if (pduFrame != null) {

                    // A frame without an app id is routed to the app id 0 handlers.
                    long appId = pduFrame.getAppId() != null ? pduFrame.getAppId() : 0;
                    List<ClientMessageHandler> handlers = messageHandlers.get(appId);
                    if (handlers != null) {

                        // Each handler may consume the frame by returning null
                        for (ClientMessageHandler handler : handlers) {
                            if (pduFrame != null) {
                                // Whatever a handler returns, changed or not, is the frame the
                                // next handler receives.
                                pduFrame = handler.onClientMessage(pduFrame);
                            } else {
                                break;
                            }
                        }
                    } else {
                        ELog.w(TAG, "Unsupported json message: " + message);
                    }
                } else {
                    ELog.w(TAG, "Unrecoginized json message: " + message);
                }
            } catch (Throwable ex) {
                // Parse and handler failures are only logged, so one bad message does not escape
                // the listener callback.
                ELog.e(TAG, "Unexpected exception", ex);
            }

        }
    };

    public void registerMessageHandler(long appId, ClientMessageHandler handler) {
        registerMessageHandler(new long[]{appId}, handler);
    }

    /**
     * The assert is checked only when assertions are enabled. There is no duplicate check, so
     * registering the same handler twice for one id makes it run twice per frame.
     */
    public void registerMessageHandler(long[] appIds, ClientMessageHandler handler) {
        assert (appIds != null);
        for (long appId : appIds) {
            List<ClientMessageHandler> handlers = messageHandlers.get(appId);
            if (handlers == null) {
                handlers = new ArrayList<>();
                messageHandlers.put(appId, handlers);
            }

            handlers.add(handler);
        }
    }

    /**
     * Cancelling the pending stop first means a disconnect(false) followed by connect() within 30
     * seconds keeps the connection open. The listener starts only when logged in and not already
     * connected.
     */
    public void connect() {
        if(mainHandler != null) {
            mainHandler.removeMessages(MSG_STOP_CONNECT);
        }

        if (LocalPreferences.isLoggedIn(context)) {
            if (!client.isConnected()) {
                client.startListener();
            }
        }
    }

    /**
     * Either way, any pending stop is replaced. For example, disconnect(false) at 0 s and again at
     * 20 s stops the connection at 50 s, while disconnect(true) stops it now.
     */
    public void disconnect(boolean immediately) {
        if(mainHandler != null) {
            if (immediately) {
                mainHandler.removeMessages(MSG_STOP_CONNECT);
                mainHandler.sendEmptyMessage(MSG_STOP_CONNECT);
            } else {
                mainHandler.removeMessages(MSG_STOP_CONNECT);
                mainHandler.sendEmptyMessageDelayed(MSG_STOP_CONNECT, DISCONNECT_DELAY);
            }
        }
    }
}
